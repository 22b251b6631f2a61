// Stand-in for DropDownMenu (com.github.baiiu:DropDownMenu, the app's fork): only the members this app calls.
package com.baiiu.filter.interfaces;

public interface OnFilterItemClickListener<T> {
    void onItemClick(T item);
}
