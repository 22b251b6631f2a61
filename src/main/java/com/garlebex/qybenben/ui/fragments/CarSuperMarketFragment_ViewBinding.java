/*
 * Connects CarSuperMarketFragment's back bar and web view fields, and the back-bar click, to views
 * found under the given root, and undoes all of it in unbind. Every lookup is required, so a
 * missing id fails during construction rather than leaving a null field.
 */
package com.garlebex.qybenben.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.widget.ProgressWebView;

public class CarSuperMarketFragment_ViewBinding implements Unbinder {
    private CarSuperMarketFragment target;

    /**
     * Kept so unbind can detach the listener from the same view.
     */
    private View backView;

    public CarSuperMarketFragment_ViewBinding(final CarSuperMarketFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_supermarket_back, "field 'll_back' and method 'onClick'");
        target.ll_back = Utils.castView(view, R.id.ll_supermarket_back, "field 'll_back'", LinearLayout.class);
        backView = view;
        // The debouncing listener drops rapid repeat taps before forwarding to the fragment's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.webview = Utils.findRequiredViewAsType(source, R.id.web_supermarket_content, "field 'webview'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
        CarSuperMarketFragment target = this.target;
        // Target is nulled on the first call, so unbinding a second time is an error rather than a
        // no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_back = null;
        target.webview = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
