/*
 * Binds each LocalOilStationModel into a fragment_local_item row that shows the name, address,
 * price and distance.
 */
package com.garlebex.qybenben.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.domain.LocalOilStationModel;
import com.garlebex.qybenben.utils.AmountFormatter;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 附近油站列表
 */
public class OilStationAdapter extends RecyclerArrayAdapter<LocalOilStationModel> {

    public OilStationAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new OilStationHolder(parent);
    }

    /**
     * Each row looks up its four text views once, when it is created; setData only sets their
     * text.
     */
    class OilStationHolder extends BaseViewHolder<LocalOilStationModel> {

        TextView tvName;
        TextView tvAddress;
        TextView tvPrice;
        TextView tvDistance;

        public OilStationHolder(ViewGroup parent) {
            super(parent, R.layout.fragment_local_item);
            tvName = $(R.id.tv_localoilstation_item_name);
            tvAddress = $(R.id.tv_localoilstation_item_address);
            tvPrice = $(R.id.tv_localoilstation_item_price);
            tvDistance = $(R.id.tv_localoilstation_item_distance);
        }

        /**
         * Every call overwrites all four fields, since a recycled holder still shows the previous
         * station. The distance is divided by 1000 before formatting, which turns metres into
         * kilometres.
         */
        @Override
        public void setData(LocalOilStationModel data) {
            tvName.setText(data.name);
            tvAddress.setText(data.address);
            tvPrice.setText(data.gastprice);
            // distance 单位为米
            tvDistance.setText(AmountFormatter.formatAmount(data.distance / 1000));
        }
    }
}
