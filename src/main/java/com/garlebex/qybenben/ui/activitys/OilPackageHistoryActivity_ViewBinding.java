/*
 * Attaches the required EasyRecyclerView and the pinned title layout of OilPackageHistoryActivity
 * by id. unbind clears both fields, and calling it twice throws IllegalStateException.
 */
package com.garlebex.qybenben.ui.activitys;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.garlebex.qybenben.R;

public class OilPackageHistoryActivity_ViewBinding implements Unbinder {
    private OilPackageHistoryActivity target;

    public OilPackageHistoryActivity_ViewBinding(final OilPackageHistoryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in the message.
        target.erv_list = Utils.findRequiredViewAsType(source, R.id.erv_oilpackagehistory_list, "field 'erv_list'", EasyRecyclerView.class);
        target.ll_item_title = Utils.findRequiredViewAsType(source, R.id.ll_oilpackagehistory_item_title, "field 'll_item_title'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OilPackageHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.erv_list = null;
        target.ll_item_title = null;
    }
}
