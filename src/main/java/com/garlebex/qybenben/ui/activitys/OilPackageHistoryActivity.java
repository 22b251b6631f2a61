/*
 * Shows the member's installment records in a paged, pull-to-refresh EasyRecyclerView, under a
 * header that holds the member info view and a list title. initView builds the UCardPresenter, the
 * header and the adapter, then requests page 1. onRefresh resets to page 1 and onLoadMore advances
 * pageIndex, and both fetch through cancelInstallmentPlan. handleMsg appends rows or shows the
 * empty, no-more or error state. A scroll listener shows the pinned ll_item_title once the list
 * has scrolled past the header's own title row.
 */
package com.garlebex.qybenben.ui.activitys;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mob.MobSDK;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.PackageHistoryAdapter;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.presenter.UCardPresenter;
import com.garlebex.qybenben.presenter.UserInfoPresenter;
import com.garlebex.qybenben.contract.InstallmentContract;
import com.garlebex.qybenben.ui.views.holder.MeInfoHolder;
import com.garlebex.qybenben.utils.ToastUtils;

import java.util.List;

public class OilPackageHistoryActivity extends BaseActivity<InstallmentContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, InstallmentContract.View2 {
    private static final String TAG = OilPackageHistoryActivity.class.getSimpleName();
    PackageHistoryAdapter adapter;
    @BindView(R.id.erv_oilpackagehistory_list)
    EasyRecyclerView erv_list;    //分期记录列表

    /**
     * pageIndex is shared by onRefresh, onLoadMore and handleMsg. handleMsg reads it to tell an
     * empty first page apart from the end of the list.
     */
    int pageIndex = 1;
    int pageSize = 20;
    @BindView(R.id.ll_oilpackagehistory_item_title)
    LinearLayout ll_item_title;
    View headerView;    //公共视图头

    LinearLayout headerTitleLayout; //list的头布局控件
    private Context context;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected String initTitle() {
        return "分期记录";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_oilpackagehistory;
    }

    @Override
    protected void initView() {
        context = this;
        mPresenter = new UCardPresenter(this);
        // Inflated with no parent so that the header ItemView can hand back this same instance.
        // headerTitleLayout is then found inside it for the scroll check.
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_myoilcard_header, null);
        FrameLayout fl_meInfo = ButterKnife.findById(headerView, R.id.fl_myoilcard_meInfo);
        MeInfoHolder meInfoHolder = new MeInfoHolder(this);
        meInfoHolder.bindPresenter(new UserInfoPresenter(meInfoHolder));
        fl_meInfo.addView(meInfoHolder.mRootView);
        meInfoHolder.initData();    //设置界面

        headerTitleLayout = ButterKnife.findById(headerView, R.id.ll_myoilcard_header_item_title); //list的标题
        //分期记录列表
        adapter = new PackageHistoryAdapter(this);
        erv_list.setAdapter(adapter);
        erv_list.setLayoutManager(new LinearLayoutManager(MobSDK.getContext()));    //设置布局管理器
        erv_list.setRefreshListener(this); //刷新控件
        // The include_loadmore view at the list end calls onLoadMore. include_nomore replaces it
        // after stopMore.
        adapter.setMore(R.layout.include_loadmore, this);
        adapter.setNoMore(R.layout.include_nomore);
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return headerView;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
        //获取数据
        mPresenter.cancelInstallmentPlan(pageIndex, pageSize);
        showProgress();
    }

    @Override
    protected void initEvent() {
        //列表滚动到某个位置开始显示标题
        erv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // scrollY adds up each dy since the listener was attached, giving the distance
            // scrolled from the top. headerTop is re-read on every event, because getTop is
            // relative to the header's parent.
            private int scrollY = 0;
            private int headerTop;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {  //滑动时调用
                super.onScrolled(recyclerView, dx, dy);

                headerTop = headerTitleLayout.getTop();    //相对于父布局顶部的位置
                scrollY += dy;  //滚动的高度
                // Example: with the header title row at top 300, scrolls of dy 120 and then 200
                // give scrollY 320 > 300, so the pinned title appears. Scrolling back up by 50
                // gives 270 and hides it again.
                if (scrollY > headerTop) {
                    ll_item_title.setVisibility(View.VISIBLE);
                } else {
                    ll_item_title.setVisibility(View.GONE);
                }
            }
        });

        //错误视图点击事件重新刷新
        erv_list.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error view shows the progress view and reruns onRefresh, starting
                // again from page 1.
                erv_list.showProgress();
                onRefresh();
            }
        });

        //点击事件
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
    }

    @Override
    public void setPresenter(InstallmentContract.Presenter presenter) {
    }

    @Override
    public <V> void handleMsg(int state, V result) {
        dismisProgress();
        switch (state) {
            // 110033 carries a page of records, which are appended after those already shown. An
            // empty or null reply ends paging with stopMore. On page 1 it also shows the empty
            // view, while on a later page the rows already loaded stay visible.
            case 110033:
                List resultList = (List) result;
                if (resultList != null && resultList.size() > 0) {
                    adapter.addAll(resultList);
                } else {
                    if (pageIndex == 1) {
                        adapter.stopMore();
                        erv_list.showEmpty();
                    } else {
                        adapter.stopMore();
                    }
                }
                break;
            // 110034 carries a message string. It is toasted, paging stops, and the error view
            // replaces the list.
            case 110034:
                ToastUtils.showToast(OilPackageHistoryActivity.this, (String) result);
                adapter.stopMore();
                erv_list.showError();
                break;
        }
    }

    //刷新
    @Override
    public void onRefresh() {
        pageIndex = 1;
        // Clearing before the request keeps the new first page from being appended after the old
        // rows.
        adapter.clear();
        mPresenter.cancelInstallmentPlan(pageIndex, pageSize);
    }

    //加载更多
    @Override
    public void onLoadMore() {
        // Example: after pages 1 and 2 have loaded, pageIndex becomes 3 and page 3 is requested.
        // handleMsg appends the reply.
        pageIndex++;
        mPresenter.cancelInstallmentPlan(pageIndex, pageSize);
    }
}
