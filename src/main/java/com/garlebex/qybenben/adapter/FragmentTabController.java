/*
 * Ties a RadioGroup to a list of fragments in one container, so that the i-th child of the group
 * selects the i-th fragment. A fragment is added the first time it is selected and afterwards only
 * shown or hidden, so fragments keep their state across tab switches. currentIndex records which
 * fragment is visible.
 */
package com.garlebex.qybenben.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

/**
 * Switches the fragments of a container by the checked button of a RadioGroup:
 * a fragment is added the first time its tab is checked and shown/hidden afterwards.
 */
public class FragmentTabController implements RadioGroup.OnCheckedChangeListener {

    private final FragmentManager fragmentManager;
    private final List<Fragment> fragments;
    private final int containerId;
    private final RadioGroup radioGroup;
    /**
     * Stays -1 until the first showTab, so tab 0 is always shown during construction.
     */
    private int currentIndex = -1;
    private OnTabChangeListener onTabChangeListener;

    public FragmentTabController(FragmentActivity activity, List<Fragment> fragments, int containerId, RadioGroup rg) {
        this.fragmentManager = activity.getSupportFragmentManager();
        this.fragments = fragments;
        this.containerId = containerId;
        this.radioGroup = rg;
        rg.setOnCheckedChangeListener(this);
        // showTab(0) runs first. Checking the first button then fires onCheckedChanged, which
        // finds index 0 equal to currentIndex and changes nothing. No tab listener can be set yet,
        // so no listener is told of this first tab.
        showTab(0);
        ((RadioButton) rg.getChildAt(0)).setChecked(true);
    }

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked id to its child position; the listener is called even when showTab
        // ignored that index.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getId() == checkedId) {
                showTab(i);
                if (onTabChangeListener != null) {
                    onTabChangeListener.onTabChanged(group, checkedId, i);
                }
                return;
            }
        }
    }

    private void showTab(int index) {
        // A button beyond the last fragment leaves the current tab showing.
        if (index == currentIndex || index >= fragments.size()) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                if (!fragment.isAdded()) {
                    ft.add(containerId, fragment);
                }
                ft.show(fragment);
            } else if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        // commitAllowingStateLoss avoids an exception when the switch happens after the activity
        // has saved its state.
        ft.commitAllowingStateLoss();
        currentIndex = index;
    }

    public interface OnTabChangeListener {
        void onTabChanged(RadioGroup group, int checkedId, int index);
    }
}
