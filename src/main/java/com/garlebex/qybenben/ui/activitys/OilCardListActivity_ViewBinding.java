/*
 * Connects OilCardListActivity to its layout. The constructor looks up the required list view and
 * the add button and routes the button's taps to target.onClick, and unbind reverses both.
 */
package com.garlebex.qybenben.ui.activitys;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class OilCardListActivity_ViewBinding implements Unbinder {
    private OilCardListActivity target;

    private View viewAdd;

    public OilCardListActivity_ViewBinding(final OilCardListActivity target, View source) {
        this.target = target;

        View view;
        target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_doilcardlist_list, "field 'lv_list'", ListView.class);
        view = Utils.findRequiredView(source, R.id.btn_doilcardlist_add, "method 'onClick'");
        viewAdd = view;
        // The debouncing listener drops a tap that follows another in quick succession, so a fast
        // double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OilCardListActivity target = this.target;
        // A second unbind throws because target is already null. Clearing the field and the
        // listener drops the references back to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_list = null;

        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
