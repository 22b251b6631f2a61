/*
 * Fills a list of bank cards from the list and context held by BaseObjectListAdapter. getView
 * reuses a recycled row when one is given; otherwise it inflates a new row and binds a ViewHolder
 * through ButterKnife. It then writes the icon, the name and type, the card number and the
 * default-payment marker from the model at that position.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseObjectListAdapter;
import com.garlebex.qybenben.domain.yuelife.BankCardModel;
import com.garlebex.qybenben.utils.ImageLoader;
import com.garlebex.qybenben.utils.StringUtils2;

import java.util.List;

public class BankCardListAapter extends BaseObjectListAdapter<BankCardModel> {

	public BankCardListAapter(Context context, List<BankCardModel> list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Rows are inflated and bound only once. The holder is stored as the view tag, so a
		// recycled row reuses its looked-up views instead of searching for them again.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.qy_bankcardlist_item, null);
			holder = new ViewHolder();
			ButterKnife.bind(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		BankCardModel item = list.get(position);
		String bankIco = item.bank_ico;
		// The icon is loaded only when the string passes the URL check; otherwise the row
		// shows the placeholder.
		if (StringUtils2.containsImageUrl(bankIco)) {
			ImageLoader.loadImageWithPlaceholder(context, holder.iv_bankIcon, bankIco, R.mipmap.qy_me_mybankcard_icon);
		} else {
			holder.iv_bankIcon.setImageResource(R.mipmap.qy_me_mybankcard_icon);
		}

		// Name and type are joined by an em dash, so a name "A" with type "B" shows "A—B".
		holder.tv_bankNameAndType.setText(item.mbb_bankName + "—" + item.mbb_bankCardType);
		holder.tv_bankNOL4.setText(item.mbb_bankCardNO);

		// Both branches set visibility and color, so a reused row that last showed the default
		// card does not keep its red text and marker. INVISIBLE keeps the marker's space, so the
		// text does not shift between rows.
		if (1 == item.mbb_isDefaultPay) {
			holder.iv_defaultPay.setVisibility(View.VISIBLE);
			holder.tv_bankNameAndType.setTextColor(context.getResources().getColor(R.color.red));

		} else {
			holder.iv_defaultPay.setVisibility(View.INVISIBLE);
			holder.tv_bankNameAndType.setTextColor(context.getResources().getColor(R.color.black));
		}

		return convertView;
	}

	class ViewHolder {
		@BindView(R.id.iv_bankcardlist_item_bankIcon)
		ImageView iv_bankIcon;
		@BindView(R.id.tv_bankcardlist_item_bankNameAndType)
		TextView tv_bankNameAndType;
		@BindView(R.id.tv_bankcardlist_item_bankNOL4)
		TextView tv_bankNOL4;
		@BindView(R.id.iv_bankcardlist_item_defaultPay)
		ImageView iv_defaultPay;
	}
}
