/*
 * ViewPager for use inside a scrolling parent that keeps horizontal swipes for itself and hands
 * them back only at the ends. Each touch first forbids the parent to intercept. On a move, the
 * drag is compared with the down position, and the ban is lifted for mostly vertical drags, for
 * rightward drags on the first page and for leftward drags on the last page, so the parent can
 * scroll then.
 */
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class InterceptViewPager extends ViewPager {


    /**
     * Position of the last ACTION_DOWN, the reference point for every move in the gesture.
     */
    private int downX;
    private int downY;

    public InterceptViewPager(Context context) {
        super(context);
    }

    public InterceptViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        getParent().requestDisallowInterceptTouchEvent(true);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:

                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();

                int diffX = moveX - downX;
                int diffY = moveY - downY;

                // Equal vertical and horizontal distances count as vertical, and the gesture goes
                // to the parent.
                if (Math.abs(diffY) < Math.abs(diffX)) {
                    //右边滑动
                    int currentItem = getCurrentItem();
                    // Example: a drag from x 100 to 160 with a y change of 20 is horizontal and
                    // rightward. On page 0 the parent gets the gesture back; on any later page the
                    // pager keeps it.
                    if (diffX > 0) {
                        if (currentItem == 0) {
                            //如果是第一页
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    } else {
                        //左边滑动
                        //如果是最后一页
                        if (currentItem == getAdapter().getCount() - 1) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }

        // The base dispatch runs after the ban is set or lifted, so the pager itself still handles
        // the event as usual.
        return super.dispatchTouchEvent(ev);
    }


}
