package com.garlebex.qybenben.ui.activitys.yuelife.order;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.yuelife.InsteadPayAdapter;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.domain.yuelife.InsteadPayModel;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.utils.DensityUtils;

import java.util.List;

public class BillListActivity extends BaseActivity<OilCardContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnItemClickListener, RecyclerArrayAdapter.OnLoadMoreListener, OilCardContract.View2 {
    private static final String TAG = BillListActivity.class.getSimpleName();

    @BindView(R.id.erv_billlist_list)
    EasyRecyclerView erv_list;        // 账单列表
    @BindView(R.id.iv_shop_billlist_line)
    ImageView iv_line;        // 点击线条
    @BindView(R.id.ll_shop_billlist_my)
    LinearLayout ll_my;            // 我的
    @BindView(R.id.ll_shop_billlist_friends)
    LinearLayout ll_friends;        // 他人
    @BindView(R.id.tv_shop_billlist_my)
    TextView tv_my;        // 我的
    @BindView(R.id.tv_shop_billlist_friends)
    TextView tv_friends;        // 他人
    private InsteadPayAdapter adapter;
    private int billType = 1;   // 类型(1--我的代付申请，2--他人代付申请)
    private int pageIndex = 1;      // 跳转到第N页
    private int pageSize = 20;      // 每页显示条数
    private boolean initialLoad = true;        // 初始加载

    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
    }

    @Override
    protected String initTitle() {
        return "我的账单";
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_billlist;
    }

    @Override
    protected void initView() {
        mPresenter = new YueLifePresenter(this);

        adapter = new InsteadPayAdapter(this);
        erv_list.setAdapter(adapter);
        erv_list.setLayoutManager(new LinearLayoutManager(this));
        erv_list.setErrorView(R.layout.include_error);
        erv_list.setRefreshListener(this);
        adapter.setMore(R.layout.include_loadmore, this);
        adapter.setNoMore(R.layout.include_nomore);
        erv_list.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        onRefresh();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public <V> void handleMsg(int msgKey, V v) {
        dismisProgress();
        switch (msgKey) {
            case 20046:     // 获取账单列表成功
                List<InsteadPayModel> models = (List<InsteadPayModel>) v;
                if (models != null && models.size() > 0) {
                    if (pageIndex == 1) {
                        // 清空Adapter
                        adapter.clear();
                    }

                    adapter.addAll(models);
                } else {
                    if (pageIndex == 1) {
                        adapter.stopMore();
                        erv_list.showEmpty();
                    } else {
                        adapter.stopMore();
                    }
                }
                break;
            case 20047:     // 获取账单列表失败
                adapter.stopMore();
                erv_list.showError();

                String message = (String) v;
                Toast.makeText(BillListActivity.this, message, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_shop_billlist_my:     // 我的代付申请
                billType = 1;
                moveIndicator(DensityUtils.dip2px(this, 30.0F));
                updateTabColors();
                onRefresh();
                break;
            case R.id.ll_shop_billlist_friends:        // 他人代付申请
                billType = 2;
                moveIndicator(ll_my.getWidth() + DensityUtils.dip2px(this, 30.0F));
                updateTabColors();
                onRefresh();
                break;
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;

        mPresenter.getInsteadPayList(billType, pageIndex, pageSize);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        pageIndex++;

        mPresenter.getInsteadPayList(billType, pageIndex, pageSize);
    }

    /**
     * 打开详情
     */
    @Override
    public void onItemClick(int position) {
        InsteadPayModel payModel = adapter.getItem(position);

        Bundle bundle = new Bundle();
        bundle.putInt("pip_id", payModel.pip_id);
        if (billType == 1) {
            startActivity(BillMyRequestOtherPersonPayInfoActivity.class, bundle);
        } else {
            startActivity(BillOtherPersonPayInfoActivity.class, bundle);
        }
    }

    /**
     * 移动指示线
     */
    private void moveIndicator(int leftMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(leftMargin, 0, 0, 0);

        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        iv_line.setLayoutParams(params);
    }

    /**
     * 更新Tab颜色
     */
    private void updateTabColors() {
        tv_my.setTextColor(getResources().getColor(R.color.black));
        tv_friends.setTextColor(getResources().getColor(R.color.black));

        switch (billType) {
            case 1:
                tv_my.setTextColor(getResources().getColor(R.color.red));

                break;
            case 2:
                tv_friends.setTextColor(getResources().getColor(R.color.red));

                break;
        }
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
