/*
 * Adapter base for list and grid views backed by a caller-owned List, with getView left to
 * subclasses; getCount treats a null list as empty.
 */
package com.garlebex.qybenben.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView 适配器基类，子类只需实现 getView
 */
public abstract class BaseObjectListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list;

    public BaseObjectListAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items move.
        return position;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        // Replaces the reference without notifying the view; the caller must call
        // notifyDataSetChanged afterwards.
        this.list = list;
    }

    /**
     * 清空数据（原列表对象保持不变）
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
}
