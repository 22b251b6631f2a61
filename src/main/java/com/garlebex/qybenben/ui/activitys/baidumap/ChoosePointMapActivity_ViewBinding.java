/*
 * Binds ChoosePointMapActivity's five view fields from the layout and routes clicks on the confirm
 * button and the back icon to its onClick. The confirm button is both a field and a click source.
 * It is found once with findRequiredView, cast with castView, and also kept as confirmView for
 * unbind. unbind nulls the activity's fields, removes both listeners, and throws on a second call.
 */
package com.garlebex.qybenben.ui.activitys.baidumap;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.garlebex.qybenben.R;

public class ChoosePointMapActivity_ViewBinding implements Unbinder {
    private ChoosePointMapActivity target;

    private View confirmView;
    private View backView;

    public ChoosePointMapActivity_ViewBinding(final ChoosePointMapActivity target, View source) {
        this.target = target;

        target.baidumapView = Utils.findRequiredViewAsType(source, R.id.baidumap_choosepointmap_map, "field 'baidumapView'", MapView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_choosepointmap_name, "field 'tv_name'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_choosepointmap_address, "field 'tv_address'", TextView.class);
        View view;
        // The description names both the field and the method, so a missing-view error points at
        // both uses.
        view = Utils.findRequiredView(source, R.id.btn_choosepointmap_confirm, "field 'btn_confirm' and method 'onClick'");
        target.btn_confirm = Utils.castView(view, R.id.btn_choosepointmap_confirm, "field 'btn_confirm'", Button.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_marker = Utils.findRequiredViewAsType(source, R.id.iv_choosepointmap_marker, "field 'iv_marker'", ImageView.class);
        // The back icon has no field in the activity. backView is its only reference, kept so
        // unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.iv_choosepointmap_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChoosePointMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw before any field or view is touched.
        this.target = null;

        target.baidumapView = null;
        target.tv_name = null;
        target.tv_address = null;
        target.btn_confirm = null;
        target.iv_marker = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
