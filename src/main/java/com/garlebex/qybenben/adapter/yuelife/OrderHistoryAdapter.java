/*
 * Shows a user's orders in a RecyclerArrayAdapter and turns each order's or_state into a label and
 * a set of action buttons. The pay and detail areas either open OrderDetailActivity with the
 * order's or_id or, for confirm receipt and delete, report to the single OnOrderActionListener.
 * removeItem and markFinished change the backing list directly and then redraw every row, so a
 * change only appears once the rows are bound again.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.domain.yuelife.OrderHistoryModel;
import com.garlebex.qybenben.ui.activitys.yuelife.order.OrderDetailActivity;
import com.garlebex.qybenben.utils.UserSession;

public class OrderHistoryAdapter extends RecyclerArrayAdapter<OrderHistoryModel> {

    /**
     * Used to start OrderDetailActivity from the click handlers.
     */
    private Context context;

    public OrderHistoryAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Removes the first element equal to model. If nothing matches, the list is unchanged, but all
     * rows are still redrawn.
     */
    public void removeItem(OrderHistoryModel model) {
        getAllData().remove(model);
        notifyDataSetChanged();
    }

    /**
     * Finds the first order with a matching or_id, sets its state to 99 (the completed case in
     * bind) and stops. The model passed in is not changed unless it is that list element itself.
     * If nothing matches, no state changes.
     */
    public void markFinished(OrderHistoryModel model) {
        for (OrderHistoryModel history : getAllData()) {
            if (history.or_id == model.or_id) {
                history.or_state = 99;
                break;
            }
        }
        // A full refresh rather than an item change, so the matched row is bound again and shows
        // the completed buttons.
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderHistoryAdapter.OrderHistoryViewHolder(parent);
    }

    // ------------------------------------------操作监听

    private OnOrderActionListener listener;

    public void setListener(OnOrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * action is "confirmReceive" from the pay button in state 30, or "del" from the delete button.
     */
    public interface OnOrderActionListener {
        void onAction(OrderHistoryModel model, String action);
    }

    /**
     * With no listener set, confirm and delete clicks have no effect.
     */
    private void notifyAction(OrderHistoryModel model, String action) {
        if (listener != null) {
            listener.onAction(model, action);
        }
    }

    class OrderHistoryViewHolder extends BaseViewHolder {

        LinearLayout detailLayout;
        TextView shopNameView;
        TextView stateView;
        TextView typeView;
        TextView timeView;
        TextView paymentView;
        LinearLayout commentLayout;
        LinearLayout payLayout;
        TextView payText;
        LinearLayout deleteLayout;
        TextView deleteText;

        @Override
        public void setData(Object data) {
            bind((OrderHistoryModel) data);
        }

        public OrderHistoryViewHolder(ViewGroup parent) {
            super(parent, R.layout.qy_shop_finishorder_item);
            detailLayout = (LinearLayout) $(R.id.ll_shop_finishorder_item_detail);
            shopNameView = (TextView) $(R.id.tv_shop_finishorder_item_sh_name);
            stateView = (TextView) $(R.id.tv_shop_finishorder_item_or_state);
            typeView = (TextView) $(R.id.tv_shop_finishorder_item_or_type);
            timeView = (TextView) $(R.id.tv_shop_finishorder_item_or_createTime);
            paymentView = (TextView) $(R.id.tv_shop_finishorder_item_or_payment);
            commentLayout = (LinearLayout) $(R.id.ll_shop_finishorder_item_addComment);
            payLayout = (LinearLayout) $(R.id.ll_shop_finishorder_item_pay);
            payText = (TextView) $(R.id.tv_shop_finishorder_item_pay);
            deleteLayout = (LinearLayout) $(R.id.ll_shop_finishorder_item_del);
            deleteText = (TextView) $(R.id.tv_shop_finishorder_item_del);
        }

        public void bind(final OrderHistoryModel model) {
            super.setData(model);
            shopNameView.setText(model.sh_name);
            // 绑定时的状态，点击时沿用
            final int state = model.or_state;
            String stateText = "";
            // Each known state sets the comment, pay and delete buttons. For example, 10 shows pay
            // labelled for payment and delete labelled for cancelling; 30 shows only pay, as
            // confirm receipt; 99 shows comment and delete. An unlisted state leaves the label
            // empty and does not touch the buttons.
            switch (state) {
                case 10://待付款
                    stateText = "待付款";
                    commentLayout.setVisibility(View.GONE);
                    payLayout.setVisibility(View.VISIBLE);
                    deleteLayout.setVisibility(View.VISIBLE);
                    deleteText.setVisibility(View.VISIBLE);
                    payText.setText("付款");
                    deleteText.setText("取消订单");
                    break;
                case 20://待配送
                    stateText = "待配送";
                    commentLayout.setVisibility(View.GONE);
                    payLayout.setVisibility(View.GONE);
                    deleteLayout.setVisibility(View.GONE);
                    break;
                case 21://已付款退款
                    stateText = "已付款退款";
                    commentLayout.setVisibility(View.GONE);
                    payLayout.setVisibility(View.GONE);
                    deleteLayout.setVisibility(View.GONE);
                    break;
                case 30://待收货
                    stateText = "待收货";
                    commentLayout.setVisibility(View.GONE);
                    payLayout.setVisibility(View.VISIBLE);
                    payText.setText("确认收货");
                    deleteLayout.setVisibility(View.GONE);
                    break;
                case 31://未收货退款
                    stateText = "未收货退款";
                    commentLayout.setVisibility(View.GONE);
                    payLayout.setVisibility(View.GONE);
                    deleteLayout.setVisibility(View.GONE);
                    break;
                case 110://收货后退款
                    stateText = "收货后退款";
                    commentLayout.setVisibility(View.GONE);
                    payLayout.setVisibility(View.GONE);
                    deleteLayout.setVisibility(View.GONE);
                    break;
                case 99://完成
                    stateText = "完成";
                    commentLayout.setVisibility(View.VISIBLE);
                    deleteLayout.setVisibility(View.VISIBLE);
                    deleteText.setVisibility(View.VISIBLE);
                    payLayout.setVisibility(View.GONE);
                    deleteText.setText("删除");
                    break;
                default://未知
                    break;
            }
            stateView.setText(stateText);
            // The shop type text comes from UserSession.shopTypeName for the order's tr_model.
            typeView.setText(UserSession.shopTypeName(model.tr_model));
            timeView.setText(model.or_createTime);
            paymentView.setText(model.or_payment);

            payLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Branches on the state captured at bind time. 10 and 20 open the detail page
                    // with or_id, 30 reports "confirmReceive", and any other state does nothing.
                    switch (state) {
                        case 10://待付款
                            Intent intent = new Intent(context, OrderDetailActivity.class);
                            intent.putExtra("or_id", model.or_id);
                            context.startActivity(intent);
                            break;
                        case 20://待配送
                            Intent intentd = new Intent(context, OrderDetailActivity.class);
                            intentd.putExtra("or_id", model.or_id);
                            context.startActivity(intentd);
                            break;
                        case 30://待收货
                            notifyAction(model, "confirmReceive");
                            break;
                        default://未知
                            break;
                    }
                }
            });

            // The whole detail area opens the same detail page for every state.
            detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到详情页面
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("or_id", model.or_id);
                    context.startActivity(intent);
                }
            });
            // TODO: 添加评论
            commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Delete reports "del" whatever the state, so the listener gets the same action for
            // cancelling an unpaid order (state 10) and deleting a finished one (state 99).
            deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 删除操作
                    notifyAction(model, "del");
                }
            });
        }
    }
}
