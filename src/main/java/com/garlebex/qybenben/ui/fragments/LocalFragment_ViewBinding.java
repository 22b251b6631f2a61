/*
 * Binds LocalFragment's mLocalView and routes taps on the map-list icon to its onClick, using a
 * debouncing listener. unbind reverses both steps and throws IllegalStateException if it is called
 * again after the bindings are cleared.
 */
package com.garlebex.qybenben.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.ui.views.LocalView;

public class LocalFragment_ViewBinding implements Unbinder {
    private LocalFragment target;

    private View markerListMapView;

    public LocalFragment_ViewBinding(final LocalFragment target, View source) {
        this.target = target;

        View view;
        target.mLocalView = Utils.findRequiredViewAsType(source, R.id.fg_local_view, "field 'mLocalView'", LocalView.class);
        // This view only carries the click handler, so no fragment field is set; it is remembered
        // here for unbind.
        view = Utils.findRequiredView(source, R.id.iv_local_markerlistmap, "method 'onClick'");
        markerListMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LocalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLocalView = null;

        // Removing the listener drops its reference to the fragment, so the view no longer keeps
        // it reachable.
        markerListMapView.setOnClickListener(null);
        markerListMapView = null;
    }
}
