// Stand-in for DropDownMenu (com.github.baiiu:DropDownMenu, the app's fork): only the members this app calls.
package com.baiiu.filter.interfaces;

/** The app's fork reports the tab, the chosen item's id and its text. */
public interface OnFilterDoneListener {
    void onFilterDone(int position, int id, String text);
}
