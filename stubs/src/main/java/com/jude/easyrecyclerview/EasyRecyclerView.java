// Stand-in for the EasyRecyclerView library (com.jude:easyrecyclerview): only the members this app calls.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * A RecyclerView inside a SwipeRefreshLayout, with progress, empty and error views shown in its
 * place on demand. Data arriving in the adapter brings the list back.
 */
public class EasyRecyclerView extends FrameLayout {

    private SwipeRefreshLayout swipeLayout;
    private RecyclerView recyclerView;
    private FrameLayout progressView;
    private FrameLayout emptyView;
    private FrameLayout errorView;
    private RecyclerView.Adapter adapter;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            update();
        }
    };

    public EasyRecyclerView(Context context) {
        super(context);
        init();
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        readErrorLayout(attrs);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        readErrorLayout(attrs);
    }

    /** The layout's app:layout_error, if given, is the error view. */
    private void readErrorLayout(AttributeSet attrs) {
        // Only app:layout_error is read here. The library also takes its progress and empty
        // layouts from XML attributes, so in this stub the empty view stays blank until
        // setEmptyView is called.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("layout_error".equals(attrs.getAttributeName(i))) {
                setErrorView(attrs.getAttributeResourceValue(i, 0));
            }
        }
    }

    private void init() {
        Context context = getContext();
        swipeLayout = new SwipeRefreshLayout(context);
        swipeLayout.setEnabled(false);
        recyclerView = new RecyclerView(context);
        swipeLayout.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeLayout, matchParent());

        progressView = new FrameLayout(context);
        progressView.addView(new ProgressBar(context), new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(progressView, matchParent());

        emptyView = new FrameLayout(context);
        addView(emptyView, matchParent());

        errorView = new FrameLayout(context);
        TextView defaultError = new TextView(context);
        defaultError.setGravity(Gravity.CENTER);
        defaultError.setText("加载失败，点击重试");
        errorView.addView(defaultError, matchParent());
        addView(errorView, matchParent());

        showView(swipeLayout);
    }

    private static LayoutParams matchParent() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void update() {
        int count = adapter instanceof RecyclerArrayAdapter
                ? ((RecyclerArrayAdapter) adapter).getCount() : adapter.getItemCount();
        // A count of 0 leaves whatever view is showing. The library's data observer switches to
        // the empty view at that point, so with this stub the app has to call showEmpty itself.
        if (count > 0) {
            showRecycler();
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        showRecycler();
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.addItemDecoration(itemDecoration);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeLayout.setEnabled(true);
        swipeLayout.setOnRefreshListener(listener);
    }

    public void setEmptyView(int layoutRes) {
        emptyView.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, emptyView);
    }

    public void setErrorView(int layoutRes) {
        errorView.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, errorView);
    }

    /** The error layout's root view (a default text until setErrorView is called). */
    public View getErrorView() {
        return errorView.getChildAt(0);
    }

    public void showEmpty() {
        showView(emptyView);
    }

    public void showError() {
        showView(errorView);
    }

    public void showProgress() {
        showView(progressView);
    }

    public void showRecycler() {
        showView(swipeLayout);
    }

    private void showView(View shown) {
        swipeLayout.setRefreshing(false);
        swipeLayout.setVisibility(shown == swipeLayout ? VISIBLE : GONE);
        progressView.setVisibility(shown == progressView ? VISIBLE : GONE);
        emptyView.setVisibility(shown == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(shown == errorView ? VISIBLE : GONE);
    }
}
