// Stand-in for DropDownMenu (com.github.baiiu:DropDownMenu, the app's fork): only the members this app calls.
package com.baiiu.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baiiu.filter.adapter.MenuAdapter;

/**
 * A tab strip over the content declared inside this view in XML. Tapping tab i opens panel i (from
 * the MenuAdapter) over the content with a dimmed backdrop; tapping it again, the backdrop, or
 * close() hides it.
 */
public class DropDownMenu extends RelativeLayout {

    private LinearLayout tabStrip;
    private FrameLayout overlay;
    private FrameLayout panelContainer;
    private int openPosition = -1;

    public DropDownMenu(Context context) {
        super(context);
        init();
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        Context context = getContext();
        tabStrip = new LinearLayout(context);
        tabStrip.setId(View.generateViewId());
        tabStrip.setBackgroundColor(Color.WHITE);
        LayoutParams stripParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (44 * context.getResources().getDisplayMetrics().density));
        stripParams.addRule(ALIGN_PARENT_TOP);
        addView(tabStrip, stripParams);

        overlay = new FrameLayout(context);
        overlay.setVisibility(GONE);
        View mask = new View(context);
        mask.setBackgroundColor(Color.parseColor("#80000000"));
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        overlay.addView(mask, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        panelContainer = new FrameLayout(context);
        overlay.addView(panelContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutParams overlayParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlayParams.addRule(BELOW, tabStrip.getId());
        addView(overlay, overlayParams);
    }

    /** Puts the XML content (e.g. @id/mFilterContentView) below the tab strip and under the panels. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child == tabStrip || child == overlay) {
                continue;
            }
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            params.addRule(BELOW, tabStrip.getId());
            child.setLayoutParams(params);
        }
        overlay.bringToFront();
    }

    public void setMenuAdapter(MenuAdapter adapter) {
        close();
        tabStrip.removeAllViews();
        panelContainer.removeAllViews();
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setText(adapter.getMenuTitle(i));
            tab.setTextColor(Color.DKGRAY);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openPosition == position) {
                        close();
                    } else {
                        open(position);
                    }
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

            View panel = adapter.getView(i, panelContainer);
            FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            panelParams.bottomMargin = adapter.getBottomMargin(i);
            panel.setVisibility(GONE);
            panelContainer.addView(panel, i, panelParams);
        }
    }

    private void open(int position) {
        openPosition = position;
        for (int i = 0; i < panelContainer.getChildCount(); i++) {
            panelContainer.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
            ((TextView) tabStrip.getChildAt(i)).setTextColor(i == position ? Color.RED : Color.DKGRAY);
        }
        overlay.setVisibility(VISIBLE);
    }

    public void close() {
        openPosition = -1;
        overlay.setVisibility(GONE);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TextView) tabStrip.getChildAt(i)).setTextColor(Color.DKGRAY);
        }
    }

    public void setPositionIndicatorText(int position, String text) {
        ((TextView) tabStrip.getChildAt(position)).setText(text);
    }
}
