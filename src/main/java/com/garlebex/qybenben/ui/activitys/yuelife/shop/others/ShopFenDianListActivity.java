/*
 * Shows a list of shops tied to a given shop id and opens a shop's detail when a row is tapped.
 * initView reads the id from the launching intent, sets up the adapter and list, asks
 * YueLifePresenter for the list with an empty query and then shows a progress indicator. The
 * presenter answers through handleMsg, which hides the indicator and then either shows an error
 * text or appends the received shops to the adapter.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.others;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.yuelife.ShopListAdapter;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.domain.yuelife.ShopModel;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.utils.ToastUtils;
import com.garlebex.qybenben.utils.UserSession;

import java.util.List;

public class ShopFenDianListActivity extends BaseActivity<OilCardContract.Presenter> implements OilCardContract.View2 {

    private int shopId;
    private String query = "";

    @BindView(R.id.lv_shopfendian_list)
    EasyRecyclerView erv_list;
    private ShopListAdapter adapter;

    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
    }

    @Override
    protected String initTitle() {
        return "分店列表";
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_shopfendianlist;
    }

    @Override
    protected void initView() {
        // getExtras must not be null here. If the bundle lacks sh_id, getInt yields 0 and that id
        // is requested.
        shopId = getIntent().getExtras().getInt("sh_id");
        // setPresenter is empty, so the presenter is assigned directly here, before any use below.
        mPresenter = new YueLifePresenter(this);
        erv_list.setAdapter(adapter = new ShopListAdapter(this));
        erv_list.setLayoutManager(new LinearLayoutManager(this));
        // A tap looks up the item by position and casts it to ShopModel, so the adapter must hold
        // only ShopModel entries, which handleMsg ensures. The detail screen gets that shop's
        // sh_id, tr_id and tr_model.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //详情
                ShopModel model = (ShopModel) adapter.getItem(position);
                UserSession.openShopDetail(ShopFenDianListActivity.this, model.sh_id, model.tr_id, model.tr_model);
            }
        });
        mPresenter.getShopFenDianList(shopId, query);
        showProgress();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public <V> void handleMsg(int msgWhat, V msgObj) {
        // Every reply hides the progress indicator first, including codes not handled below.
        dismisProgress();
        List<ShopModel> list;
        switch (msgWhat) {
            case 20026:
                ToastUtils.showToast(this, (String) msgObj);
                break;
            case 20025:
                list = (List<ShopModel>) msgObj;
                // A null or empty list leaves the adapter unchanged. A non-empty list is appended,
                // so repeated replies add rows rather than replace them.
                if (null != list && list.size() > 0) {
                    adapter.addAll(list);
                }
                break;
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
