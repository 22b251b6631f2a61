/*
 * Fills AlbumActivity's pager and indicator fields from the inflated layout and clears them on
 * unbind. It throws if either view is missing or of the wrong type, or if unbind runs twice.
 */
package com.garlebex.qybenben.ui.activitys.album;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.HackyViewPager;
import com.garlebex.qybenben.R;

public class AlbumActivity_ViewBinding implements Unbinder {
    private AlbumActivity target;

    public AlbumActivity_ViewBinding(AlbumActivity target, View source) {
        this.target = target;

        // Each lookup also checks the found view against the given class.
        target.vp_image = Utils.findRequiredViewAsType(source, R.id.vp_album_pager, "field 'vp_image'", HackyViewPager.class);
        target.tv_indicator = Utils.findRequiredViewAsType(source, R.id.tv_album_indicator, "field 'tv_indicator'", TextView.class);
    }

    @Override
    public void unbind() {
        AlbumActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp_image = null;
        target.tv_indicator = null;
    }
}
