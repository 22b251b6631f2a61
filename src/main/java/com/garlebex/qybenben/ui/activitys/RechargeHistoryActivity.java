/*
 * Shows one of two paged histories, the stored list or the recharge list, below a shared user-info
 * header, with pull-to-refresh, load-more and tapping an item to open its detail. onRefresh throws
 * away the current adapter, builds a new one for listType and asks the presenter for page 1.
 * onLoadMore asks for the next page. Results come back through handleMsg as message codes, which
 * add rows to the current adapter or stop paging. The popup from the more icon changes listType
 * and refreshes, and the two lists share a single page counter.
 */
package com.garlebex.qybenben.ui.activitys;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.RechargeHistoryAdapter;
import com.garlebex.qybenben.adapter.RechargeOrderAdapter;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.domain.UCcardRechargeOrderInfoModel;
import com.garlebex.qybenben.domain.UCcardStoredOrderInfoModel;
import com.garlebex.qybenben.presenter.UCardPresenter;
import com.garlebex.qybenben.presenter.UserInfoPresenter;
import com.garlebex.qybenben.contract.InstallmentContract;
import com.garlebex.qybenben.ui.views.holder.MeInfoHolder;
import com.garlebex.qybenben.widget.FlipSharePopView.FlipShareItem;
import com.garlebex.qybenben.widget.FlipSharePopView.FlipShareView;

import java.util.List;

/**
 * 充值记录界面
 */
public class RechargeHistoryActivity extends BaseActivity<InstallmentContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, RecyclerArrayAdapter.OnItemClickListener, InstallmentContract.View2 {
    private static final String TAG = RechargeHistoryActivity.class.getSimpleName();

    /**
     * Sets which request onRefresh and onLoadMore send, which adapter is built, and which detail
     * screen a tap opens.
     */
    public enum GetListType {Stored, Recharge}

    MeInfoHolder meInfoHolder;
    /**
     * One header instance that each newly built adapter returns as its header.
     */
    FrameLayout headerView;
    RechargeHistoryAdapter storedAdapter;
    RechargeOrderAdapter rechargeAdapter;

    @BindView(R.id.iv_common_more)
    ImageView iv_more;
    @BindView(R.id.erv_rechargehistory_list)
    EasyRecyclerView erv_list;
    FlipShareView sharePopView;
    GetListType listType = GetListType.Stored;//默认拿取消费记录

    /**
     * Shared by both lists and reset to 1 by onRefresh; onLoadMore increments it before the
     * request, so the first load-more asks for page 2.
     */
    private int page = 1;//默认第1页
    private int pageSize = 20;
    /**
     * Cleared by the first stored result (110017), so later refreshes of that list show no
     * progress dialog; a failure (110018) leaves it set.
     */
    private boolean showStoredProgress = true;//   显示消费记录
    private boolean showRechargeProgress = true;//   显示充值记录


    @Override
    protected String initTitle() {
        return "充值记录";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rechargehistory;
    }

    @Override
    protected void initView() {
        // The presenter is created here directly; setPresenter does nothing.
        mPresenter = new UCardPresenter(this);

        headerView = ((FrameLayout) LayoutInflater.from(this).inflate(R.layout.holder_meinfo, null));
        // Removes the children inflated from the layout, so the header holds only meInfoHolder's
        // root view.
        headerView.removeAllViews();
        meInfoHolder = new MeInfoHolder(this);
        meInfoHolder.bindPresenter(new UserInfoPresenter(meInfoHolder));
        headerView.addView(meInfoHolder.mRootView);
        meInfoHolder.initData();

        erv_list.setLayoutManager(new LinearLayoutManager(this));
        erv_list.setRefreshListener(this);
        erv_list.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        // First load, using the default Stored list.
        onRefresh();
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_common_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_common_more:
                // A new popup is built on every tap of the more icon.
                sharePopView = new FlipShareView.FlipShareBuilder(this, iv_more)
                        .addItem(new FlipShareItem("油卡充值", Color.WHITE,
                                Color.rgb(153, 204, 255),
                                BitmapFactory.decodeResource(this.getResources(), R.mipmap.qy_me_zhichong_icon)))
                        .addItem(new FlipShareItem("油卡直充", Color.WHITE,
                                Color.rgb(153, 153, 255),
                                BitmapFactory.decodeResource(this.getResources(), R.mipmap.qy_me_zhichong2_icon)))
                        .setItemDuration(200)
                        .setBackgroundColor(Color.GRAY)
                        .setAnimType(2)
                        .create();
                sharePopView.setOnFlipClickListener(new FlipShareView.FlipClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Position 0 selects Stored and any other position selects Recharge;
                        // either way the list reloads from page 1.
                        if (position == 0) {
                            listType = GetListType.Stored;
                        } else {
                            listType = GetListType.Recharge;
                        }

                        onRefresh();
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                break;

        }
    }


    @Override
    public <V> void handleMsg(int what, V msg) {
        // The progress dialog is dismissed for every message code, including ones not handled
        // below.
        dismisProgress();
        switch (what) {
            case 110017://  获取消费记录
                showStoredProgress = false;
                // onRefresh nulls whichever adapter is not being shown, so a stored result that
                // arrives after switching to Recharge is dropped here.
                if (storedAdapter == null) {
                    break;
                }
                List<UCcardStoredOrderInfoModel> models = (List<UCcardStoredOrderInfoModel>) msg;
                // For the stored list an empty page only stops load-more, whatever the page
                // number; no empty view is shown.
                if (models != null && models.size() > 0) {
                    storedAdapter.addAll(models);
                } else {
                    if (page == 1) {
                        storedAdapter.stopMore();
                    } else {
                        storedAdapter.stopMore();
                    }
                }
                break;
            case 110018:
                if (storedAdapter == null) {
                    break;
                }
                storedAdapter.stopMore();
                // The error view's click listener, set in initView, calls onRefresh, so tapping it
                // retries from page 1.
                erv_list.showError();
                Toast.makeText(this, (String) msg, Toast.LENGTH_SHORT).show();
                break;

            case 110027:// 获取充值记录
                showRechargeProgress = false;
                if (rechargeAdapter == null) {
                    break;
                }
                List<UCcardRechargeOrderInfoModel> rechargeModels = (List<UCcardRechargeOrderInfoModel>) msg;
                if (rechargeModels != null && rechargeModels.size() > 0) {
                    rechargeAdapter.addAll(rechargeModels);
                } else {
                    // Example: an empty page 1 shows the empty view, while an empty page 3 only
                    // shows the no-more footer below the rows already loaded.
                    if (page == 1) {
                        rechargeAdapter.stopMore();
                        erv_list.showEmpty();
                    } else {
                        rechargeAdapter.stopMore();
                    }
                }
                break;
            case 110028:
                if (rechargeAdapter == null) {
                    break;
                }
                rechargeAdapter.stopMore();
                erv_list.showError();
                Toast.makeText(this, (String) msg, Toast.LENGTH_SHORT).show();
                break;

        }
    }

    private void initStoredAdapter() {
        // The new adapter replaces whatever the list showed before; setMore registers this
        // activity as the load-more listener.
        erv_list.setAdapter(storedAdapter = new RechargeHistoryAdapter(RechargeHistoryActivity.this));

        //这里 显示加载更多的资源 和 单击的监听
        storedAdapter.setMore(R.layout.include_loadmore, this);
        storedAdapter.setNoMore(R.layout.include_nomore);

        //加载更多的响应 和 单击的监听  在同一个地方
        storedAdapter.setOnItemClickListener(this);
        // Each adapter's header returns the same headerView rather than inflating a new one.
        storedAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return headerView;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
    }

    private void initRechargeAdapter() {
        erv_list.setAdapter(rechargeAdapter = new RechargeOrderAdapter(RechargeHistoryActivity.this));

        //这里 显示加载更多的资源 和 单击的监听
        rechargeAdapter.setMore(R.layout.include_loadmore, this);
        rechargeAdapter.setNoMore(R.layout.include_nomore);

        //加载更多的响应 和 单击的监听  在同一个地方
        rechargeAdapter.setOnItemClickListener(this);
        rechargeAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return headerView;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
    }


    @Override
    public void onRefresh() {
        // Example: after loading pages 1 to 3, a pull-to-refresh resets to page 1 and discards all
        // rows.
        page = 1;

        // Clearing and nulling both adapters makes handleMsg ignore late results for the list that
        // is no longer shown.
        if (storedAdapter != null) {
            storedAdapter.clear();
            storedAdapter = null;
        }

        if (rechargeAdapter != null) {
            rechargeAdapter.clear();
            rechargeAdapter = null;
        }

        if (listType == GetListType.Stored) {
            initStoredAdapter();
            // The request is sent before the dialog appears, and the dialog appears only while the
            // matching progress flag is still set.
            mPresenter.queryInstallmentFee(page, pageSize);
            if (showStoredProgress) {
                showProgress();
            }
        } else {
            initRechargeAdapter();
            mPresenter.approveInstallment(page, pageSize);
            if (showRechargeProgress) {
                showProgress();
            }
        }

    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request, whatever its outcome.
        page++;
        if (listType == GetListType.Stored) {
            mPresenter.queryInstallmentFee(page, pageSize);
        } else {
            mPresenter.approveInstallment(page, pageSize);
        }
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        if (listType == GetListType.Stored) {
            // position indexes the current adapter, so listType and the built adapter must match,
            // which onRefresh ensures.
            UCcardStoredOrderInfoModel orderInfoModel = storedAdapter.getItem(position);
            bundle.putInt("muro_id", orderInfoModel.muro_id);
            startActivity(StoredHistoryDetailActivity.class, bundle);
        } else {
            UCcardRechargeOrderInfoModel orderInfoModel = rechargeAdapter.getItem(position);
            bundle.putInt("bdo_id", orderInfoModel.bdo_id);
            startActivity(RechargeHistoryDetailActivity.class, bundle);
        }
    }

    @Override
    public void setPresenter(InstallmentContract.Presenter presenter) {
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        // false turns off the custom transition, so the mode below is not used.
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
