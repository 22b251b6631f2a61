/*
 * Shows a paged list of the user's orders, filtered by one of three tabs, and lets the user cancel
 * or delete an order or confirm its receipt. A tab click sets orderType and calls onRefresh, which
 * resets pageNumber to 1 and asks the YueLifePresenter for the first page; reaching the load-more
 * footer calls onLoadMore for the next page. Replies come back through handleMsg, which replaces
 * the rows on page 1 and appends them on later pages. Delete and receive store a callback in a
 * field before calling the presenter, and handleMsg runs that stored callback when the matching
 * success code arrives.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.yuelife.OrderHistoryAdapter;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.base.ICallBack;
import com.garlebex.qybenben.domain.yuelife.OrderHistoryModel;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.widget.CustomDialog;

import java.util.List;

/**
 * 订单列表
 */

public class OrderListActivity extends BaseActivity<OilCardContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnItemClickListener, RecyclerArrayAdapter.OnLoadMoreListener,OrderHistoryAdapter.OnOrderActionListener, OilCardContract.View2 {
    private static final String TAG = OrderListActivity.class.getSimpleName();

    @BindView(R.id.erv_shop_finishorder_finishOrderList)
    EasyRecyclerView erv_list;
    private OrderHistoryAdapter adapter;

    @BindView(R.id.iv_shop_finishorder_bill)
    ImageView iv_bill;//查看账单
    @BindView(R.id.ll_shop_finishorder_all)
    LinearLayout ll_all;
    @BindView(R.id.tv_shop_finishorder_all)
    TextView tv_all;//全部
    @BindView(R.id.ll_shop_finishorder_waittingPay)
    LinearLayout ll_waittingPay;
    @BindView(R.id.tv_shop_finishorder_waittingPay)
    TextView tv_waittingPay;//待付款
    @BindView(R.id.ll_shop_finishorder_waittingReceive)
    LinearLayout ll_waittingReceive;
    @BindView(R.id.tv_shop_finishorder_waittingReceive)
    TextView tv_waittingReceive;//待收货
    @BindView(R.id.iv_shop_finishorder_types_line)
    ImageView iv_types_line;//选中分类的指示线

    /**
     * Set by onClick before each refresh; onLoadMore reuses it, so later pages stay in the same
     * filter as the first.
     */
    private int orderType = 0;//订单类型 10待付款  0全部  30待收货
    /**
     * onRefresh resets this to 1 and onLoadMore increments it; handleMsg reads it to decide
     * between replacing and appending rows.
     */
    private int pageNumber = 1;//页码
    private int pageSize = 20;//每次请求的条数
    private boolean firstLoad = true;
    private CustomDialog receiveDialog;
    /**
     * Set by confirmReceive and run by handleMsg on code 20075; each new confirmation replaces the
     * previous callback.
     */
    private ICallBack receiveCallBack;
    private CustomDialog cancelDialog;
    /**
     * Sent with delOrder as the reason; showDeleteDialog resets it every time it opens, and the
     * radio group shown for unpaid orders overwrites it on selection.
     */
    private String cancelReason = "删除订单";
    /**
     * Set by deleteOrder and run by handleMsg on code 20073, so only the most recent delete
     * request has a callback.
     */
    private ICallBack deleteCallBack;

    /**
     * 设置Presenter
     */
    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
    }

    /**
     * 初始化标题栏的显示文字
     */
    @Override
    protected String initTitle() {
        return "我的订单";
    }

    /**
     * 绑定Activity的布局文件R.layout.xxxx
     */
    @Override
    protected int getLayout() {
        return R.layout.yuelife_orderlist;
    }

    @Override
    protected void initView() {
        // The presenter must exist before the onRefresh call at the end of this method, since
        // every load goes through mPresenter.
        mPresenter = new YueLifePresenter(this);
        adapter = new OrderHistoryAdapter(this);
        erv_list.setAdapter(adapter);
        erv_list.setLayoutManager(new LinearLayoutManager(this));
        erv_list.setErrorView(R.layout.include_error);
        erv_list.setRefreshListener(this);
        // Registers this activity as the load-more listener, so reaching the footer calls
        // onLoadMore.
        adapter.setMore(R.layout.include_loadmore, this);
        adapter.setNoMore(R.layout.include_nomore);
        adapter.setListener(this);
        // Tapping the error view retries by reloading page 1 of the current filter.
        erv_list.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        adapter.setOnItemClickListener(this);
        //默认加载全部
        onRefresh();
    }

    @Override
    protected void initEvent() {

    }

    /**
     * The callback is stored before the request starts because handleMsg runs it on success;
     * cancelReason already holds the reason chosen in the dialog.
     */
    private void deleteOrder(int orderID, ICallBack callBack) {
        this.deleteCallBack = callBack;
        showProgress("删除订单...");
        mPresenter.delOrder(orderID,cancelReason);
    }
    /**
     * Same pattern as deleteOrder: the callback is kept for handleMsg to run on code 20075.
     */
    private void confirmReceive(int orderID, ICallBack callBack) {
        this.receiveCallBack = callBack;
        showProgress("确认收货...");
        mPresenter.confirmReceiveOrder(orderID);
    }

    /**
     * 控件的点击事件都经过这里
     */
    @OnClick
    public void onClick(View v) {
        // Each tab branch moves the indicator, recolors the labels, sets orderType and reloads
        // from page 1. The indicator's left margin is the sum of the widths of the tabs before it:
        // with tabs 120 px and 150 px wide, selecting the third tab gives a margin of 270 px.
        switch (v.getId()) {
            case R.id.iv_shop_finishorder_bill://查看账单
                startActivity(BillListActivity.class);
                break;
            case R.id.ll_shop_finishorder_all:
                moveTypeLine(0);
                highlightTab(0);
                orderType = 0;
                onRefresh();
                break;
            case R.id.ll_shop_finishorder_waittingPay:
                moveTypeLine(ll_all.getWidth());
                highlightTab(1);
                orderType = 10;
                onRefresh();
                break;
            case R.id.ll_shop_finishorder_waittingReceive:
                moveTypeLine(ll_all.getWidth() + ll_waittingPay.getWidth());
                highlightTab(2);
                orderType = 30;
                onRefresh();
                break;
        }
    }

    @Override
    public <V> void handleMsg(int msgCode, V data) {
        dismisProgress();
        // Progress is dismissed first, whatever the code.
        switch (msgCode) {
            case 20071:
                List<OrderHistoryModel> list = (List<OrderHistoryModel>) data;
                // On page 1 the old rows are cleared before adding, so a refresh or tab change
                // replaces the list: switching tabs sets pageNumber to 1, and the new tab's first
                // 20 orders replace the old rows. A null or empty page stops the footer, and on
                // page 1 also shows the empty view.
                if (list != null && list.size() > 0) {
                    if (pageNumber == 1) {
                        adapter.clear();
                    }
                    adapter.addAll(list);
                } else {
                    if (pageNumber == 1) {
                        adapter.stopMore();
                        erv_list.showEmpty();
                    } else {
                        adapter.stopMore();
                    }
                }
                break;
            case 20072:
                // A load failure stops the footer, shows the error view (whose click retries) and
                // toasts the message in data, which must be a String here.
                adapter.stopMore();
                erv_list.showError();
                Toast.makeText(this,(String)data,Toast.LENGTH_SHORT).show();
                break;
            case 20073:
                // Runs the callback from the last deleteOrder call, which removes that order's
                // row.
                deleteCallBack.update(null);
                break;
            case 20075:
                // Runs the callback from the last confirmReceive call, which marks that order
                // finished.
                receiveCallBack.update(null);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Back to the first page; handleMsg clears the old rows only while pageNumber is 1.
        pageNumber = 1;
        mPresenter.getOrderList(orderType, pageNumber, pageSize);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so the reply arrives with pageNumber above 1
        // and is appended.
        pageNumber += 1;
        mPresenter.getOrderList(orderType, pageNumber, pageSize);
    }

    /**
     * 移动滑动条到指定位置
     */
    private void moveTypeLine(int width) {
        // New params replace the old ones: the left margin is the given offset and the width is
        // copied from the all tab.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(width, 0, 0, 0);
        params.width = ll_all.getWidth();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        iv_types_line.setLayoutParams(params);
    }

    /**
     * 高亮选中的分类
     */
    private void highlightTab(int index) {
        // All three labels are reset to black first, so only the chosen index ends up red; an
        // index outside 0 to 2 leaves all of them black.
        tv_all.setTextColor(getResources().getColor(R.color.black));
        tv_waittingPay.setTextColor(getResources().getColor(R.color.black));
        tv_waittingReceive.setTextColor(getResources().getColor(R.color.black));
        switch (index) {
            case 0:
                tv_all.setTextColor(getResources().getColor(R.color.red));
                break;
            case 1:
                tv_waittingPay.setTextColor(getResources().getColor(R.color.red));
                break;
            case 2:
                tv_waittingReceive.setTextColor(getResources().getColor(R.color.red));
                break;
        }
    }

    @Override
    public void onAction(OrderHistoryModel order, String action) {
        // Only del and confirmReceive open a dialog; any other action string is ignored.
        if ("del".equals(action)) {
            showDeleteDialog(order);
        } else if ("confirmReceive".equals(action)) {
            showReceiveDialog(order);
        }
    }

    private void showDeleteDialog(final OrderHistoryModel order) {
        String title = "";
        View view = null;
        // Reset on every open so a reason picked for an earlier order does not carry over to this
        // one.
        cancelReason = "我不想买了";
        // Orders in state 10 get the reason picker; every other state gets a plain delete
        // confirmation. Both confirm through deleteOrder, which sends cancelReason.
        switch (order.or_state) {
            case 10://待付款
                view = LayoutInflater.from(this).inflate(R.layout.qy_shop_finishorder_cancel, null);
                ((RadioGroup) view.findViewById(R.id.rg_shop_finishorder_cancel)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        switch (i){
                            case R.id.rb_shop_finishorder_cancel_1:
                                cancelReason="我不想买了";
                                break;
                            case R.id.rb_shop_finishorder_cancel_2:
                                cancelReason="信息填写错误，重拍";
                                break;
                            case R.id.rb_shop_finishorder_cancel_3:
                                cancelReason="卖家缺货";
                                break;
                            case R.id.rb_shop_finishorder_cancel_4:
                                cancelReason="同城见面交易";
                                break;
                            case R.id.rb_shop_finishorder_cancel_5:
                                cancelReason="其他原因";
                                break;
                        }
                    }
                });
                title = "请选择取消订单理由";
                break;
            default:
                view = LayoutInflater.from(this).inflate(R.layout.qy_dialog_simple_text, null);
                ((TextView) view.findViewById(R.id.tv_dialog_simple_text)).setText("确认删除该订单？");
                title = "删除订单";
                break;
        }
        // On confirm, deleteOrder stores a callback that removes this order from the adapter once
        // handleMsg sees the success code; the dialog is dismissed at once, without waiting for
        // the reply.
        cancelDialog = new CustomDialog(this, title, view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteOrder(order.or_id, new ICallBack() {
                    @Override
                    public void update(Object data) {
                        adapter.removeItem(order);
                    }
                });
                cancelDialog.dismiss();
            }
        });
        if (cancelDialog != null) {
            cancelDialog.show();
        }
    }

    private void showReceiveDialog(final OrderHistoryModel order) {
        String title = "";
        View view = LayoutInflater.from(this).inflate(R.layout.qy_dialog_simple_text, null);
        ((TextView) view.findViewById(R.id.tv_dialog_simple_text)).setText("确认收货？");
        title = "确认收货";
        // On confirm, the stored callback marks this order finished once the reply arrives; the
        // dialog is dismissed immediately.
        receiveDialog = new CustomDialog(this, title, view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmReceive(order.or_id, new ICallBack() {
                    @Override
                    public void update(Object data) {
                        adapter.markFinished(order);
                    }
                });
                receiveDialog.dismiss();
            }
        });
        if (receiveDialog != null) {
            receiveDialog.show();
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
