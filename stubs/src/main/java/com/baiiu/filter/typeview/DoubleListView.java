// Stand-in for DropDownMenu (com.github.baiiu:DropDownMenu, the app's fork): only the members this app calls.
package com.baiiu.filter.typeview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baiiu.filter.adapter.SimpleTextAdapter;

import java.util.List;

/**
 * Two single-choice lists side by side: a left tap asks provideRightList for the right list, a
 * right tap reports the left item, the right item and its position.
 */
public class DoubleListView<L, R> extends LinearLayout {

    private final ListView leftList;
    private final ListView rightList;
    private SimpleTextAdapter<L> leftAdapter;
    private SimpleTextAdapter<R> rightAdapter;
    private OnLeftItemClickListener<L, R> onLeftItemClickListener;
    private OnRightItemClickListener<L, R> onRightItemClickListener;
    private int leftChecked = -1;

    public interface OnLeftItemClickListener<L, R> {
        List<R> provideRightList(L leftItem, int position);
    }

    public interface OnRightItemClickListener<L, R> {
        void onRightItemClick(L leftItem, R rightItem, int childPosition);
    }

    public DoubleListView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        leftList = new ListView(context);
        leftList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        rightList = new ListView(context);
        rightList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        addView(leftList, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        addView(rightList, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        leftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                leftChecked = position;
                if (onLeftItemClickListener != null) {
                    setRightList(onLeftItemClickListener.provideRightList(leftAdapter.getItem(position), position), -1);
                }
            }
        });
        rightList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onRightItemClickListener != null) {
                    L left = leftChecked >= 0 && leftChecked < leftAdapter.getCount() ? leftAdapter.getItem(leftChecked) : null;
                    onRightItemClickListener.onRightItemClick(left, rightAdapter.getItem(position), position);
                }
            }
        });
    }

    public DoubleListView<L, R> leftAdapter(SimpleTextAdapter<L> adapter) {
        leftAdapter = adapter;
        leftList.setAdapter(adapter);
        return this;
    }

    public DoubleListView<L, R> rightAdapter(SimpleTextAdapter<R> adapter) {
        rightAdapter = adapter;
        rightList.setAdapter(adapter);
        return this;
    }

    public DoubleListView<L, R> onLeftItemClickListener(OnLeftItemClickListener<L, R> listener) {
        onLeftItemClickListener = listener;
        return this;
    }

    public DoubleListView<L, R> onRightItemClickListener(OnRightItemClickListener<L, R> listener) {
        onRightItemClickListener = listener;
        return this;
    }

    /** Fills the left list and checks checkedPosition (-1 checks nothing). */
    public void setLeftList(List<L> list, int checkedPosition) {
        leftAdapter.setList(list);
        leftChecked = checkedPosition;
        if (checkedPosition != -1) {
            leftList.setItemChecked(checkedPosition, true);
        }
    }

    /** Fills the right list (null empties it) and checks checkedPosition (-1 checks nothing). */
    public void setRightList(List<R> list, int checkedPosition) {
        rightAdapter.setList(list);
        rightList.clearChoices();
        if (checkedPosition != -1) {
            rightList.setItemChecked(checkedPosition, true);
        }
    }

    public ListView getLeftListView() {
        return leftList;
    }
}
