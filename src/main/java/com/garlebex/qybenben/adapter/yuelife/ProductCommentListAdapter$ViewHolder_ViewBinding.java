/*
 * Binds the score icon, score text, commenter name, time and comment text of a product-comment row
 * to a ProductCommentListAdapter.ViewHolder. unbind nulls these five fields, and a second call
 * throws IllegalStateException.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garlebex.qybenben.R;

public class ProductCommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
	private ProductCommentListAdapter.ViewHolder target;

	public ProductCommentListAdapter$ViewHolder_ViewBinding(ProductCommentListAdapter.ViewHolder target, View source) {
		this.target = target;
		// Each lookup throws if its id is missing from the row layout or the view has a different
		// type, so layout ids and holder fields must be renamed together.
		target.iv_score = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_shop_prodcut_comment_score, "field 'iv_score'", ImageView.class);
		target.tv_score = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_shop_prodcut_comment_score, "field 'tv_score'", TextView.class);
		target.tv_commentName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_shop_prodcut_comment_commentName, "field 'tv_commentName'", TextView.class);
		target.tv_commentTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_shop_prodcut_comment_commentTime, "field 'tv_commentTime'", TextView.class);
		target.tv_commentText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_shop_prodcut_comment_commentText, "field 'tv_commentText'", TextView.class);
	}

	@Override
	public void unbind() {
		ProductCommentListAdapter.ViewHolder target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.iv_score = null;
		target.tv_score = null;
		target.tv_commentName = null;
		target.tv_commentTime = null;
		target.tv_commentText = null;
	}
}
