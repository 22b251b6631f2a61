/*
 * Displays recharge order records in an EasyRecyclerView list. OnCreateViewHolder builds a
 * RechargeHistoryHolder for each row. The library then hands each item to setData, which casts it
 * and passes it to bindData to fill in the order number, creation time, amount, state text and
 * card icon.
 */
package com.garlebex.qybenben.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.domain.UCcardStoredOrderInfoModel;

public class RechargeHistoryAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<UCcardStoredOrderInfoModel> {

	public RechargeHistoryAdapter(Context context) {
		super(context);
	}

	@Override
	public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		return new RechargeHistoryHolder(parent);
	}

	class RechargeHistoryHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder {

		TextView tvOrderNo;
		TextView tvCreateTime;
		ImageView ivCardType;
		TextView tvMoney;
		TextView tvState;

		/**
		 * Inflates the row layout through the superclass and looks up all five views once, so each
		 * later bind only sets their contents.
		 */
		public RechargeHistoryHolder(ViewGroup parent) {
			super(parent, R.layout.activity_rechargehistory_item);
			tvOrderNo = (TextView) $(R.id.tv_rechargehistory_orderNO);
			tvCreateTime = (TextView) $(R.id.tv_rechargehistory_createTime);
			ivCardType = (ImageView) $(R.id.iv_rechargehistory_cardType);
			tvMoney = (TextView) $(R.id.tv_rechargehistory_money);
			tvState = (TextView) $(R.id.tv_rechargehistory_state);
		}

		@Override
		public void setData(Object data) {
			UCcardStoredOrderInfoModel carModel = (UCcardStoredOrderInfoModel) data;
			bindData(carModel);
		}

		public void bindData(UCcardStoredOrderInfoModel data) {
			super.setData(data);
			tvOrderNo.setText("订单号：" + data.muro_order);
			tvCreateTime.setText(data.muro_createTime);
			tvMoney.setText(data.muro_money);
			// Any muro_state outside 1 to 4 keeps this default text (unknown). 1 shows pending
			// recharge, 2 recharge succeeded, 3 recharge failed and 4 payment abandoned.
			String state = "未知";
			switch (data.muro_state) {
				case 1:
					state = "待充值";
					break;
				case 2:
					state = "充值成功";
					break;
				case 3:
					state = "充值失败";
					break;
				case 4:
					state = "放弃支付";
					break;
			}
			tvState.setText(state);
			// Only card type 1 gets the first icon. Every other value, 0 included, falls through
			// to the second icon, so a new card type would need its own branch here.
			if (data.mu_cardType == 1) {
				ivCardType.setBackgroundResource(R.mipmap.qy_cb_zhongshihua_unchecked);
			}else{
				ivCardType.setBackgroundResource(R.mipmap.qy_cb_zhongshiyou_unchecked);
			}
		}
	}
}
