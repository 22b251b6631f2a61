/*
 * Adapter for a member's fuel card list that shows each card number next to an icon chosen by card
 * type. Rows are reused through the tagged holder, and both views are set on every bind.
 */
package com.garlebex.qybenben.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseObjectListAdapter;
import com.garlebex.qybenben.domain.MemberUcardModel;

import java.util.List;

public class OilListAdapter extends BaseObjectListAdapter<MemberUcardModel> {


    public OilListAdapter(Context context, List<MemberUcardModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {

            convertView = View.inflate(context, R.layout.activity_oilcardlist_item,
                    null);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);

            convertView.setTag(viewHolder);
        } else {
            // A recycled row still holds the previous card's text and icon; both are overwritten
            // below.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MemberUcardModel model = list.get(position);

        viewHolder.tv_cardNO.setText(model.mu_cardNO);
        // Type 1 selects the first icon. Every other value, including unknown ones, falls through
        // to the second.
        if (model.mu_cardType == 1) {
            //1：中石化 2：中石油
            viewHolder.iv_cardType.setBackgroundResource(R.mipmap.qy_cb_zhongshihua_unchecked);
        } else {
            viewHolder.iv_cardType.setBackgroundResource(R.mipmap.qy_cb_zhongshiyou_unchecked);
        }

        return convertView;
    }

    class ViewHolder {

        @BindView(R.id.tv_oillist_item_cardNO) TextView tv_cardNO;
        @BindView(R.id.iv_oillist_item_cardType) ImageView iv_cardType;
    }

}
