/*
 * Item decoration that spaces RecyclerView cells evenly across the columns of grid, staggered-grid
 * and linear layouts. getItemOffsets reads the span count and the cell's span index from whichever
 * layout manager is attached. It handles the header and footer rows of a HeaderFooterAdapter apart
 * from the rest. It then splits the width, or the height for horizontal lists, so every column
 * gets the same item size and every gap the same spacing. The setters are read on each
 * getItemOffsets call.
 */
package com.jude.easyrecyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.jude.easyrecyclerview.adapter.HeaderFooterAdapter;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int lastPosition = -1;
    private int headerCount = Integer.MAX_VALUE;
    /**
     * When true, the outer left and right edges (top and bottom for horizontal lists) get spacing
     * too; when false, spacing goes only between columns.
     */
    private boolean includeEdge = true;
    /**
     * When true, the first row of items (the first column for horizontal lists) gets leading
     * spacing.
     */
    private boolean includeTop = true;

    //是否为header和footer设置间距
    private boolean drawOutside = false;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    public void setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
    }

    public void setIncludeTop(boolean includeTop) {
        this.includeTop = includeTop;
    }

    public void setDrawOutside(boolean drawOutside) {
        this.drawOutside = drawOutside;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // Without a HeaderFooterAdapter both counts stay zero and every position is treated as a
        // regular item.
        int headerCount = 0;
        int footerCount = 0;
        if (parent.getAdapter() instanceof HeaderFooterAdapter) {
            headerCount = ((HeaderFooterAdapter) parent.getAdapter()).getHeaderCount();
            footerCount = ((HeaderFooterAdapter) parent.getAdapter()).getFooterCount();
        }

        int column;
        int spanCount;
        int orientation;

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        } else if (layoutManager instanceof GridLayoutManager) {
            orientation = ((GridLayoutManager) layoutManager).getOrientation();
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        } else if (layoutManager instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            spanCount = 1;
            column = 0;
        } else {
            spanCount = 0;
            column = 0;
            orientation = 0;
        }
        //header和footer只在drawOutside开启时设置间距
        if (itemPosition < headerCount || itemPosition >= parent.getAdapter().getItemCount() - footerCount) {
            if (drawOutside) {
                if (orientation == OrientationHelper.VERTICAL) {
                    outRect.left = includeEdge ? spacing : 0;
                    outRect.right = includeEdge ? spacing : 0;
                    outRect.top = includeTop ? spacing : 0;
                } else {
                    outRect.bottom = includeEdge ? spacing : 0;
                    outRect.top = includeEdge ? spacing : 0;
                    outRect.left = includeTop ? spacing : 0;
                }
            }
            return;
        }
        //四个边都有间距(边界+内部
        if (orientation == OrientationHelper.VERTICAL) {
            // thisSpacing is the width each item keeps after the gaps are taken out: the full
            // width minus spanCount+1 gaps with edges, or spanCount-1 gaps without, shared among
            // the columns.
            float thisSpacing = (parent.getWidth() - (spanCount + (includeEdge ? 1 : -1)) * spacing) / (float) spanCount;
            float lastSpacing = parent.getWidth() / (float) spanCount;
            // lastSpacing is the full slot each column owns. The left share shifts per column so
            // that neighbouring right and left insets add up to one spacing. Example with width
            // 420, 3 columns, spacing 30 and edges: thisSpacing 100, slot 140; left/right are
            // 30/10, 20/20 and 10/30, giving 30, 100, 30, 100, 30, 100, 30.
            outRect.left = (int) ((includeEdge ? spacing : 0) + (thisSpacing + spacing) * column - column * lastSpacing);
            outRect.right = (int) (lastSpacing - outRect.left - thisSpacing);
            // itemPosition - headerCount < spanCount selects the first row of regular items; for a
            // staggered grid that means the first spanCount items in adapter order.
            if (itemPosition - headerCount < spanCount && includeTop) {
                outRect.top = spacing;
            }
            // Every regular item gets spacing below it, which also separates the rows.
            outRect.bottom = spacing;
        } else {
            // Horizontal lists run the same computation on the height: bottom takes the share left
            // had and top the share right had, while the leading and trailing spacing moves to
            // left and right.
            float thisSpacing = (parent.getHeight() - spacing * (spanCount + (includeEdge ? 1 : -1))) / (float) spanCount;
            float lastSpacing = parent.getHeight() / (float) spanCount;
            outRect.bottom = (int) ((includeEdge ? spacing : 0) + (thisSpacing + spacing) * column - column * lastSpacing);
            outRect.top = (int) (lastSpacing - outRect.bottom - thisSpacing);
            if (itemPosition - headerCount < spanCount && includeTop) {
                outRect.left = spacing;
            }
            outRect.right = spacing;
        }
    }
}
