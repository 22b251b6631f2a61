/*
 * Assigns MeFragment's mMeView from the required fg_me_view view and nulls it on unbind. A second
 * unbind throws IllegalStateException.
 */
package com.garlebex.qybenben.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.ui.views.MeView;

public class MeFragment_ViewBinding implements Unbinder {
    private MeFragment target;

    public MeFragment_ViewBinding(MeFragment target, View source) {
        this.target = target;

        target.mMeView = Utils.findRequiredViewAsType(source, R.id.fg_me_view, "field 'mMeView'", MeView.class);
    }

    @Override
    public void unbind() {
        MeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMeView = null;
    }
}
