// Stand-in for DropDownMenu (com.github.baiiu:DropDownMenu, the app's fork): only the members this app calls.
package com.baiiu.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

/** Supplies the tabs of a DropDownMenu and the panel each tab opens. */
public interface MenuAdapter {
    int getMenuCount();

    String getMenuTitle(int position);

    /** Space left below the open panel, in px. */
    int getBottomMargin(int position);

    View getView(int position, FrameLayout parentContainer);
}
