/*
 * ViewPager whose touch interception swallows any IllegalArgumentException or
 * ArrayIndexOutOfBoundsException raised by the base class. It logs the error and reports the event
 * as not intercepted.
 */
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

//捕获ViewPager的异常

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // false stays the result when either exception is caught, so the pager does not take over
        // that gesture and the event carries on to its children.
        boolean result = false;
        try {
            result = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ignored1) {
            Log.e("HackyViewPager", "hacky viewpager error1");

        } catch (ArrayIndexOutOfBoundsException ignored2) {
            Log.e("HackyViewPager", "hacky viewpager error2");

        }

        return result;
    }
}
