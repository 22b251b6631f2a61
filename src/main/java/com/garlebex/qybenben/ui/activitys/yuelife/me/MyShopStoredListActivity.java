/*
 * Lists the member's stored-value records, one per shop, in an EasyRecyclerView with
 * pull-to-refresh. A tap on a record opens that record's shop. Every refresh calls the presenter,
 * whether it is the first load at the end of initView, a pull, or a tap on the error view. The
 * presenter answers through handleMsg with either a list or an error message. A successful answer
 * replaces the whole adapter content and shows the empty view when nothing came back.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.yuelife.MyShopStoredAdapter;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.domain.yuelife.MyShopStoredModel;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.utils.UserSession;

import java.util.List;

/**
 * 我的储值：会员在各店铺的储值卡列表
 */
public class MyShopStoredListActivity extends BaseActivity<OilCardContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnItemClickListener, OilCardContract.View2 {

    @BindView(R.id.erv_myshopstoredlist_list)
    EasyRecyclerView erv_list;

    private MyShopStoredAdapter adapter;

    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
    }

    @Override
    protected String initTitle() {
        return "我的储值";
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_myshopstoredlist;
    }

    @Override
    protected void initView() {
        mPresenter = new YueLifePresenter(this);
        // The adapter, empty view, error view and listeners are all set up before the first
        // onRefresh, so its answer lands in a list that is ready.
        adapter = new MyShopStoredAdapter(this);
        erv_list.setAdapter(adapter);
        erv_list.setLayoutManager(new LinearLayoutManager(this));
        erv_list.setErrorView(R.layout.include_error);
        erv_list.setEmptyView(R.layout.include_nodata);
        erv_list.setRefreshListener(this);
        // The error view doubles as a retry button that runs the same refresh as a pull.
        erv_list.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
        adapter.setOnItemClickListener(this);
        // The initial load takes the same path as pull-to-refresh.
        onRefresh();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onRefresh() {
        mPresenter.getMyShopStoredList();
    }

    @Override
    public <V> void handleMsg(int code, V data) {
        dismisProgress();
        switch (code) {
            case 200103:
                List<MyShopStoredModel> list = (List<MyShopStoredModel>) data;
                // Cleared first, so a refresh never appends to old rows. A null or empty list then
                // shows the empty view instead.
                adapter.clear();
                if (list != null && list.size() > 0) {
                    adapter.addAll(list);
                } else {
                    erv_list.showEmpty();
                }
                break;
            // On failure the list switches to its error view, from which a tap retries, and the
            // message string is shown.
            case 200104:
                erv_list.showError();
                showToast((String) data);
                break;
        }
    }

    // 打开储值所在的店铺
    @Override
    public void onItemClick(int position) {
        MyShopStoredModel model = adapter.getItem(position);
        // The shop is identified by three fields of the record, which are passed unchanged to
        // UserSession.openShopDetail.
        UserSession.openShopDetail(this, model.sh_id, model.tr_id, model.tr_model);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
