/*
 * Fills one row per direct recharge order: the order number with a fixed prefix, the creation
 * time, the card value, a state label and a card-type icon. The holder casts each raw item to
 * UCcardRechargeOrderInfoModel, so only those models may be added.
 */
package com.garlebex.qybenben.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.domain.UCcardRechargeOrderInfoModel;

/**
 * Binds direct-recharge orders into the recharge history list; the twin of RechargeHistoryAdapter
 * (stored orders), on the same row layout.
 */
public class RechargeOrderAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<UCcardRechargeOrderInfoModel> {

	public RechargeOrderAdapter(Context context) {
		super(context);
	}

	@Override
	public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		return new RechargeOrderHolder(parent);
	}

	class RechargeOrderHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder {

		TextView tvOrderNo;
		TextView tvCreateTime;
		ImageView ivCardType;
		TextView tvMoney;
		TextView tvState;

		public RechargeOrderHolder(ViewGroup parent) {
			super(parent, R.layout.activity_rechargehistory_item);
			tvOrderNo = (TextView) $(R.id.tv_rechargehistory_orderNO);
			tvCreateTime = (TextView) $(R.id.tv_rechargehistory_createTime);
			ivCardType = (ImageView) $(R.id.iv_rechargehistory_cardType);
			tvMoney = (TextView) $(R.id.tv_rechargehistory_money);
			tvState = (TextView) $(R.id.tv_rechargehistory_state);
		}

		@Override
		public void setData(Object data) {
			UCcardRechargeOrderInfoModel model = (UCcardRechargeOrderInfoModel) data;
			super.setData(model);
			tvOrderNo.setText("订单号：" + model.bdo_order);
			tvCreateTime.setText(model.bdo_createTime);
			tvMoney.setText(model.bdo_ucarvalue);
			// Same wording as RechargeHistoryDetailActivity: the pay state, then the recharge state
			// once paid.
			String state = "未知";
			// The recharge state is read only when payment succeeded. bdo_state 2 with
			// bdo_rechargestate 1 shows recharge success, with 2 shows recharge failure, and with
			// any other value stays at payment success. A bdo_state outside 1 to 3 shows unknown.
			switch (model.bdo_state) {
				case 1:
					state = "待支付";
					break;
				case 2:
					state = "支付成功";
					if (model.bdo_rechargestate == 1) {
						state = "充值成功";
					} else if (model.bdo_rechargestate == 2) {
						state = "充值失败";
					}
					break;
				case 3:
					state = "支付失败";
					break;
			}
			tvState.setText(state);
			// Card type 1 gets one icon and every other value gets the other. The icon is set on
			// every bind, so a recycled row never keeps the old one.
			if (model.mu_cardType == 1) {
				ivCardType.setBackgroundResource(R.mipmap.qy_cb_zhongshihua_unchecked);
			} else {
				ivCardType.setBackgroundResource(R.mipmap.qy_cb_zhongshiyou_unchecked);
			}
		}
	}
}
