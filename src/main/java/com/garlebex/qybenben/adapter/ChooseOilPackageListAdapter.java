/*
 * Adapter for a single-choice list of oil packages, each row drawn by a custom radio view. The
 * selection lives on the models themselves in isChecked. selectById rewrites that flag across the
 * whole list and asks for a redraw. getView copies the flag into the row on every bind, so a
 * recycled row never keeps an old check mark.
 */
package com.garlebex.qybenben.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseObjectListAdapter;
import com.garlebex.qybenben.domain.UCardItemModel;
import com.garlebex.qybenben.widget.QYRadioButtonOilPackageView;

import java.util.List;

public class ChooseOilPackageListAdapter extends BaseObjectListAdapter<UCardItemModel> {

    public ChooseOilPackageListAdapter(Context context, List<UCardItemModel> list) {
        super(context, list);
    }

    /**
     * Matches on ui_id: if several models share the id they are all checked, and if none matches,
     * every row ends up unchecked.
     */
    public void selectById(int id) {
        //选中指定id的项，其余置为未选状态
        for (int i = 0; i < list.size(); i++) {
            UCardItemModel model = list.get(i);
            if (model.ui_id == id) {
                model.isChecked = true;
            } else {
                model.isChecked = false;
            }
        }

        // Without this the visible rows would keep showing the old selection until they were next
        // bound.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {

            convertView = View.inflate(context, R.layout.activity_chooseoilpackage_item, null);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        UCardItemModel model = list.get(position);

        viewHolder.item.setPackagePriceText(model.ui_ucardPerValue);
        // The repayment figure is wrapped in fixed text placed before and after it.
        viewHolder.item.setPayBackPriceText("每期固定扣" + model.ui_repayment + "元");
        viewHolder.item.setRemarkText(model.ui_remark);
        viewHolder.item.setChecked(model.isChecked);

        return convertView;
    }

    class ViewHolder {

        @BindView(R.id.rg_chooseOilPackage_item) QYRadioButtonOilPackageView item;
    }

}
