/*
 * Fills YueLifeFragment's indicator and pager fields from required views under the source; either
 * lookup fails when its id is missing. unbind nulls both fields and the target, so the fragment
 * keeps no view references and a second call throws IllegalStateException.
 */
package com.garlebex.qybenben.ui.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class YueLifeFragment_ViewBinding implements Unbinder {
    private YueLifeFragment target;

    public YueLifeFragment_ViewBinding(YueLifeFragment target, View source) {
        this.target = target;

        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_yuelife_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_yuelife_content, "field 'vp_content'", ViewPager.class);
    }

    @Override
    public void unbind() {
        YueLifeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magic_indicator = null;
        target.vp_content = null;
    }
}
