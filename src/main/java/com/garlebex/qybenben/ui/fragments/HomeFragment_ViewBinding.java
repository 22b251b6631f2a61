/*
 * Assigns HomeFragment's mHomeView from the required fg_home_view view under the source, and
 * clears it on unbind. Calling unbind twice throws IllegalStateException, because the first call
 * nulls target.
 */
package com.garlebex.qybenben.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.ui.views.HomeView;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.mHomeView = Utils.findRequiredViewAsType(source, R.id.fg_home_view, "field 'mHomeView'", HomeView.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomeView = null;
    }
}
