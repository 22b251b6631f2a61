/*
 * A LinearLayout that turns every Checkable descendant, at any depth, into one single-choice group
 * keyed by view id. After inflation it recursively gives each Checkable the same click listener. A
 * click checks the view with that id and unchecks the rest in one recursive pass, then reports the
 * id to the listener.
 */
package com.garlebex.qybenben.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * 面额单选组：子孙中可选中的控件（如 RadioButton）只能有一个被选中，
 * 点击某一项时选中它并回调 onCheckedChanged(group, 该项id)
 */
public class QYRadioGroupPrice extends LinearLayout {

    private QYOnCheckedChangeListener listener;

    private final OnClickListener childClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            check(v.getId());
        }
    };

    public QYRadioGroupPrice(Context context) {
        super(context);
    }

    public QYRadioGroupPrice(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QYRadioGroupPrice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs once after XML inflation, so children added in code afterwards get no click
        // listener.
        bindChildren(this);
    }

    private void bindChildren(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // The search stops at a Checkable, so the children of a Checkable container are not
            // bound.
            if (child instanceof Checkable) {
                child.setOnClickListener(childClickListener);
            } else if (child instanceof ViewGroup) {
                bindChildren((ViewGroup) child);
            }
        }
    }

    private void check(int id) {
        setCheckedState(this, id);
        if (listener != null) {
            // The listener fires on every click, including a click on the item that is already
            // checked.
            listener.onCheckedChanged(this, id);
        }
    }

    private void setCheckedState(ViewGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Selection goes by id: every Checkable whose id equals the clicked one becomes
            // checked, so ids must be distinct for a single choice.
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(child.getId() == id);
            } else if (child instanceof ViewGroup) {
                setCheckedState((ViewGroup) child, id);
            }
        }
    }

    public void setQYOnCheckedChangeListener(QYOnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface QYOnCheckedChangeListener {
        void onCheckedChanged(QYRadioGroupPrice group, int checkedId);
    }
}
