// Stand-in for MagicIndicator (hackware1993/MagicIndicator): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/** A tab title that switches between its normal and selected colours with its page. */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    /**
     * This switches colour at once, unlike the library's view, which fades it with the scroll.
     */
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
