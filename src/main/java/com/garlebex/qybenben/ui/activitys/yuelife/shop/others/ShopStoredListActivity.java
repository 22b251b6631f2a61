/*
 * Shows a shop's stored-value offers in a paged, pull-to-refresh list and opens a detail screen
 * for a tapped entry. initView reads the shop id from the intent, wires up the list, its footers
 * and the error view, then calls onRefresh to load the first page. onRefresh and onLoadMore set
 * the shared page counter and ask the presenter for that page. The presenter answers through
 * handleMsg, which reads the same counter to decide whether to replace the rows or append to them.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.others;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import org.parceler.Parcels;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.yuelife.StoredValueAdapter;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.domain.yuelife.ShopStoredModel;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.contract.OilCardContract;

import java.util.List;

/**
 * 店铺储值活动列表页
 */
public class ShopStoredListActivity extends BaseActivity<OilCardContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnItemClickListener, RecyclerArrayAdapter.OnLoadMoreListener, OilCardContract.View2 {


    /**
     * Page counter for the list; onRefresh resets it to 1 and onLoadMore() advances it before each request,
     * so handleMsg reads it to tell a first page from a later one.
     */
    private StoredValueAdapter adapter;
    /**
     * Shop id from the "sh_id" extra, sent with every page request; Bundle.getInt gives 0 when the
     * key is absent.
     */
    private int shopId;

    @BindView(R.id.erv_shopstoredlist_list)EasyRecyclerView erv_list;
    private Bundle extras;

    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
        // attachPresenter has an empty body, so the presenter this screen actually uses is the
        // YueLifePresenter created in initView.
        attachPresenter((OilCardContract.Presenter) presenter);
    }

    @Override
    protected String initTitle() {
        return "店铺储值活动";
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_shopstoredlist;
    }


    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * page is shared by onRefresh, onLoadMore and handleMsg; pageSize is sent unchanged with every
     * request.
     */
    private int page = 1, pageSize = 20;

    @Override
    protected void initView() {
        extras = getIntent().getExtras();
        mPresenter = new YueLifePresenter(this);
        shopId = extras.getInt("sh_id");

        adapter = new StoredValueAdapter(this);
        erv_list.setAdapter(adapter);
        erv_list.setLayoutManager(new LinearLayoutManager(this));
        erv_list.setErrorView(R.layout.include_error);
        erv_list.setRefreshListener(this);
        // Registers this activity as the load-more listener, so scrolling to the footer calls onLoadMore()
        // to fetch the next page.
        adapter.setMore(R.layout.include_loadmore, this);
        // Footer that stopMore switches to once a later page comes back empty.
        adapter.setNoMore(R.layout.include_nomore);
        // Tapping the error view retries from the first page.
        erv_list.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
        adapter.setOnItemClickListener(this);
        onRefresh();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public <V> void handleMsg(int msgType, V msgContent) {
        dismisProgress();
        switch (msgType) {
            // Success code, carrying one page of offers. On page 1 the old rows are cleared first,
            // and on later pages rows are appended. Example: a refresh gets 20 rows, then
            // load-more sets page 2 and gets 20 more, so the list holds 40.
            case 200101:
                List<ShopStoredModel> shopStoredModels = (List<ShopStoredModel>) msgContent;
                if (shopStoredModels != null && shopStoredModels.size() > 0) {
                    if (page == 1) {
                        adapter.clear();
                    }
                    adapter.addAll(shopStoredModels);
                } else {
                    // An empty first page shows the empty view; an empty later page only ends
                    // load-more, so the no-more footer appears below the rows already shown.
                    if (page == 1) {
                        adapter.stopMore();
                        erv_list.showEmpty();
                    } else {
                        adapter.stopMore();
                    }
                }
                break;
            // Failure code, where the message content is the error text; it is shown as a toast
            // over the error view.
            case 200102:
                adapter.stopMore();
                erv_list.showError();
                showToast((String) msgContent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 before the request makes the next success clear the adapter instead of
        // appending.
        page = 1;
        mPresenter.getShopStoredList(shopId, page, pageSize);
    }

    // load the next page
    @Override
    public void onLoadMore() {
        page++;
        mPresenter.getShopStoredList(shopId, page, pageSize);
    }

    // item click: open the stored-value detail
    @Override
    public void onItemClick(int i) {
        ShopStoredModel model = adapter.getItem(i);
        Bundle bundle = new Bundle();
        // The model is passed on wrapped by Parceler under the key "ShopStoredModel".
        bundle.putParcelable("ShopStoredModel", Parcels.wrap(model));
        startActivity(ShopStoredActivity.class, bundle);
    }

    public void attachPresenter(OilCardContract.Presenter presenter) {

    }

}
