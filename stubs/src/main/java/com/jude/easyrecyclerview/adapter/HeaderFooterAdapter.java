// Stand-in for the EasyRecyclerView library (com.jude:easyrecyclerview): only the members this app calls.
package com.jude.easyrecyclerview.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * An adapter whose first getHeaderCount() and last getFooterCount() positions are not data rows.
 */
public abstract class HeaderFooterAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public abstract int getHeaderCount();

    public abstract int getFooterCount();
}
