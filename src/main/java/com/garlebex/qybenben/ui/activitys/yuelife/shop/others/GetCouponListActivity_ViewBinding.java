/*
 * Connects GetCouponListActivity's lv_list and ll_noData fields to views found in source, and
 * clears them on unbind.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.others;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

/**
 * 正常商户 - 领取优惠券
 */
public class GetCouponListActivity_ViewBinding implements Unbinder {
    private GetCouponListActivity target;

    public GetCouponListActivity_ViewBinding(GetCouponListActivity target, View source) {
        this.target = target;

        // ButterKnife throws if either id is absent from source or points to a view of another
        // type.
        target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_getcouponlist_list, "field 'lv_list'", ListView.class);
        target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_getcouponlist_noData, "field 'll_noData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GetCouponListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // With target cleared first, a repeated unbind reaches the exception above instead of
        // nulling the fields again.
        this.target = null;

        target.lv_list = null;
        target.ll_noData = null;
    }
}
