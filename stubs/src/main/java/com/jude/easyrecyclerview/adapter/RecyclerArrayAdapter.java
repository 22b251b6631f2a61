// Stand-in for the EasyRecyclerView library (com.jude:easyrecyclerview): only the members this app calls.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter over a live list of T, with header views and one footer that is either the "more" view
 * (binding it asks the OnLoadMoreListener for the next page) or, after stopMore(), the "no more"
 * view.
 */
public abstract class RecyclerArrayAdapter<T> extends HeaderFooterAdapter {

    private static final int TYPE_MORE = -2;
    private static final int TYPE_NO_MORE = -3;
    private static final int TYPE_HEADER_BASE = -100;

    private static final int STATUS_NONE = 0;
    private static final int STATUS_MORE = 1;
    private static final int STATUS_NO_MORE = 2;

    protected Context mContext;
    private final List<T> mObjects = new ArrayList<>();
    private final List<ItemView> headers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private int moreRes;
    private int noMoreRes;
    private OnLoadMoreListener moreListener;
    private int status = STATUS_NONE;
    private boolean loadingMore;
    private OnItemClickListener itemClickListener;

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /** Gives header, footer and "more" rows the whole row of a grid, and data rows one span. */
    public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final int maxCount;

        public GridSpanSizeLookup(int maxCount) {
            this.maxCount = maxCount;
        }

        @Override
        public int getSpanSize(int position) {
            if (position < headers.size() || position >= headers.size() + mObjects.size()) {
                return maxCount;
            }
            return 1;
        }
    }

    public GridSpanSizeLookup obtainGridSpanSizeLookUp(int maxCount) {
        return new GridSpanSizeLookup(maxCount);
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void setMore(int res, OnLoadMoreListener listener) {
        moreRes = res;
        moreListener = listener;
    }

    public void setNoMore(int res) {
        noMoreRes = res;
    }

    public void stopMore() {
        status = STATUS_NO_MORE;
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            mObjects.addAll(collection);
        }
        if (moreListener != null) {
            status = collection == null || collection.isEmpty() ? STATUS_NO_MORE : STATUS_MORE;
        }
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        status = STATUS_NONE;
        loadingMore = false;
        notifyDataSetChanged();
    }

    /** The backing list itself: changes to it show after notifyDataSetChanged(). */
    public List<T> getAllData() {
        return mObjects;
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getCount() {
        return mObjects.size();
    }

    @Override
    public int getHeaderCount() {
        return headers.size();
    }

    @Override
    public int getFooterCount() {
        return footerType() == 0 ? 0 : 1;
    }

    private int footerType() {
        if (mObjects.isEmpty()) {
            return 0;
        }
        if (status == STATUS_MORE && moreRes != 0) {
            return TYPE_MORE;
        }
        if (status == STATUS_NO_MORE && noMoreRes != 0) {
            return TYPE_NO_MORE;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return headers.size() + mObjects.size() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER_BASE - position;
        }
        if (position >= headers.size() + mObjects.size()) {
            return footerType();
        }
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE || viewType == TYPE_NO_MORE) {
            int res = viewType == TYPE_MORE ? moreRes : noMoreRes;
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
        }
        if (viewType <= TYPE_HEADER_BASE) {
            View view = headers.get(TYPE_HEADER_BASE - viewType).onCreateView(parent);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new BaseViewHolder(view);
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition() - headers.size();
                if (itemClickListener != null && position >= 0 && position < mObjects.size()) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type <= TYPE_HEADER_BASE) {
            headers.get(position).onBindView(holder.itemView);
        } else if (type == TYPE_MORE) {
            if (moreListener != null && !loadingMore) {
                loadingMore = true;
                // Posted so the listener never changes the adapter during a layout pass.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingMore && status == STATUS_MORE) {
                            moreListener.onLoadMore();
                        }
                    }
                });
            }
        } else if (type != TYPE_NO_MORE) {
            holder.setData(getItem(position - headers.size()));
        }
    }
}
