/*
 * Renders the face values offered for an oil card, built on BaseObjectListAdapter, whose list and
 * context fields it reads directly. The operation type, fixed at construction, chooses the payment
 * wording. setSelectedId moves the highlight by rewriting isChecked on every model and then
 * redrawing.
 */
package com.garlebex.qybenben.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseObjectListAdapter;
import com.garlebex.qybenben.domain.UCardValueModel;
import com.garlebex.qybenben.ui.activitys.RechargeOilCardChooseQuotaActivity;

import java.util.List;

/**
 * Grid of oil-card face values: the face value, what it costs (from the balance for Stored, paid
 * for Recharge), out-of-stock values greyed and the chosen one highlighted.
 */
public class UCardValueListAdapter extends BaseObjectListAdapter<UCardValueModel> {

    private RechargeOilCardChooseQuotaActivity.OperRechargeOilCardType operType;

    public UCardValueListAdapter(Context context, List<UCardValueModel> list, RechargeOilCardChooseQuotaActivity.OperRechargeOilCardType operType) {
        super(context, list);
        this.operType = operType;
    }

    /**
     * Checks the value whose udi_id equals id and clears all others.
     */
    public void setSelectedId(int id) {
        // Every model whose udi_id matches is checked, so duplicates are all highlighted; an id
        // that matches none clears the selection.
        for (UCardValueModel model : list) {
            model.isChecked = model.udi_id == id;
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused, which is why the texts, colours and background below are all
        // set for every position.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.activity_rechargeoilcardchoosequota_item, null);
        }
        TextView tv_value = (TextView) convertView.findViewById(R.id.tv_rechargeOilCardChooseQuota_item_value);
        TextView tv_payment = (TextView) convertView.findViewById(R.id.tv_rechargeOilCardChooseQuota_item_payment);

        UCardValueModel model = list.get(position);
        tv_value.setText(model.udi_ucardvalue + "元");
        // Any state other than 1 counts as out of stock and overrides both payment wordings.
        if (model.udi_state != 1) {
            tv_payment.setText("缺货");
        } else if (operType == RechargeOilCardChooseQuotaActivity.OperRechargeOilCardType.Stored) {
            tv_payment.setText("扣余额" + model.udi_payment + "元");
        } else {
            tv_payment.setText("售价" + model.udi_payment + "元");
        }
        // Both texts turn grey for unavailable values. The chosen value gets the accent background
        // whatever its stock state.
        int textColor = context.getResources().getColor(model.udi_state == 1 ? R.color.black : R.color.gray);
        tv_value.setTextColor(textColor);
        tv_payment.setTextColor(textColor);
        convertView.setBackgroundColor(context.getResources().getColor(model.isChecked ? R.color.colorAccent : R.color.line));
        return convertView;
    }
}
