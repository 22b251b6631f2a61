/*
 * Shows product comments in a list, reusing rows through the ViewHolder tag. For each
 * ShopProductCommentModel, getView picks a star icon and score text from com_points, formats the
 * creation time with DateUtils and shows either the nickname or an anonymous label.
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
import com.garlebex.qybenben.domain.yuelife.ShopProductCommentModel;
import com.garlebex.qybenben.utils.DateUtils;
import com.garlebex.qybenben.utils.UserSession;

import java.util.List;

public class ProductCommentListAdapter extends BaseObjectListAdapter<ShopProductCommentModel> {

	public ProductCommentListAdapter(Context context, List<ShopProductCommentModel> list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.qy_shop_commentlist_item, null);
			holder = new ViewHolder();
			ButterKnife.bind(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		ShopProductCommentModel item = list.get(position);
		// The same com_points value drives both the icon, chosen by UserSession.starRatingIcon,
		// and the text after the score label, so the two always show the same rating.
		holder.iv_score.setBackgroundResource(UserSession.starRatingIcon(item.com_points));
		holder.tv_score.setText("评分：" + item.com_points);
		holder.tv_commentText.setText(item.com_content);
		holder.tv_commentTime.setText(DateUtils.formatTime(item.com_createtime));

		// Only com_isnemo 0 shows the commenter's nickname. Any other value, such as 1, shows "匿名"
		// (anonymous).
		if (0 == item.com_isnemo) {
			holder.tv_commentName.setText(item.me_nickname);
		}else {
			holder.tv_commentName.setText("匿名");
		}
		
		return convertView;
	}
	
	class ViewHolder {
		@BindView(R.id.iv_shop_prodcut_comment_score)
		ImageView iv_score;
		@BindView(R.id.tv_shop_prodcut_comment_score)
		TextView tv_score;
		@BindView(R.id.tv_shop_prodcut_comment_commentName)
		TextView tv_commentName;
		@BindView(R.id.tv_shop_prodcut_comment_commentTime)
		TextView tv_commentTime;
		@BindView(R.id.tv_shop_prodcut_comment_commentText)
		TextView tv_commentText;

	}
}
