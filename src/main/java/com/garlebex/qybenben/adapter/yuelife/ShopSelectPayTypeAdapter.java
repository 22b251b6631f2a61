/*
 * Lists bank cards as pay options, with a radio button marking the chosen one. Selection lives in
 * each BankCardModel's isChecked flag. selectCard rewrites those flags and refreshes the list,
 * while getView only copies a flag into its row's radio button, so the flags and not the buttons
 * decide what is shown. Each row's label is built from a string resource filled with the bank
 * name, the card type and part of the card number.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseObjectListAdapter;
import com.garlebex.qybenben.domain.yuelife.BankCardModel;
import com.garlebex.qybenben.utils.StringUtils2;

import java.util.List;

public class ShopSelectPayTypeAdapter extends BaseObjectListAdapter<BankCardModel> {
    public ShopSelectPayTypeAdapter(Context context, List<BankCardModel> list) {
        super(context, list);
    }

    /**
     * Clears every flag first, then sets the flag on each card whose mbb_id compares == to the
     * argument's. The argument therefore need not be an object from the list. Two cards with
     * matching ids would both end up checked, and if none matches, every card ends up unchecked.
     */
    public void selectCard(BankCardModel model) {
        for (BankCardModel cardModel : list) {
            cardModel.isChecked = false;
        }
        for (BankCardModel cardModel : list) {
            if (model.mbb_id == cardModel.mbb_id) {
                cardModel.isChecked = true;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.qy_shop_selectpaytype_pop_item, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BankCardModel model = list.get(position);
        // The string resource is a format pattern filled in order with the bank name, the card
        // type, and the result of StringUtils2.lastChars applied to the card number with 4.
        holder.tv_bankCardPay.setText(String.format(context.getString(R.string.tv_shop_selectpaytype_bankCardPay),
                model.mbb_bankName,
                model.mbb_bankCardType,
                StringUtils2.lastChars(model.mbb_bankCardNO, 4)));
        // The radio button is set on every bind, so a recycled row never keeps the previous card's
        // checked state.
        holder.rb_isSelectPay.setChecked(model.isChecked);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_shop_selectpaytype_bankCardPay)
        TextView tv_bankCardPay;
        @BindView(R.id.rb_shop_selectpaytype_isSelectPay)
        RadioButton rb_isSelectPay;
    }
}
