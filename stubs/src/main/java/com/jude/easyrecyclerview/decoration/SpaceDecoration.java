// Stand-in for the EasyRecyclerView library (com.jude:easyrecyclerview): only the members this app calls.
package com.jude.easyrecyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jude.easyrecyclerview.adapter.HeaderFooterAdapter;

/**
 * Even spacing between the data rows of a vertical list or grid. Edge sides, the top of the first
 * row and header/footer rows get spacing only when switched on.
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private boolean paddingEdgeSide = true;
    private boolean paddingStart = true;
    private boolean paddingHeaderFooter = false;

    public SpaceDecoration(int space) {
        this.space = space;
    }

    public void setPaddingEdgeSide(boolean paddingEdgeSide) {
        this.paddingEdgeSide = paddingEdgeSide;
    }

    public void setPaddingStart(boolean paddingStart) {
        this.paddingStart = paddingStart;
    }

    public void setPaddingHeaderFooter(boolean paddingHeaderFooter) {
        this.paddingHeaderFooter = paddingHeaderFooter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return;
        }
        int headers = 0;
        int footers = 0;
        if (adapter instanceof HeaderFooterAdapter) {
            headers = ((HeaderFooterAdapter) adapter).getHeaderCount();
            footers = ((HeaderFooterAdapter) adapter).getFooterCount();
        }
        int edge = paddingEdgeSide ? space : 0;
        if (position < headers || position >= adapter.getItemCount() - footers) {
            if (paddingHeaderFooter) {
                outRect.set(edge, 0, edge, space);
            }
            return;
        }
        int spanCount = 1;
        int column = 0;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Only a GridLayoutManager is read here. A staggered grid, or a horizontal layout, gets
        // the offsets of a one-column vertical list, whereas the library's SpaceDecoration also
        // spaces those.
        if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
            column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        if (paddingEdgeSide) {
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
        } else {
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
        }
        if (position - headers < spanCount && paddingStart) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
