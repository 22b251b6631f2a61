/*
 * Makes two kinds of cart animation for an activity. The first is a red dot that flies across the
 * window between two points. It is added to the decor view for the flight, removed afterwards, and
 * its end is reported to the listener. The second is a pair of enter and exit animation sets for a
 * button; these are only built here, and the caller starts them on its own view.
 */
package com.garlebex.qybenben.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * 加入购物车动画：一个小圆点从商品位置沿抛物线飞到购物车；以及“减号”按钮的进出动画
 */
public class ShoppingCartAnimation {

    /**
     * Durations are in milliseconds.
     */
    private static final long FLY_DURATION = 500;
    private static final long BUTTON_DURATION = 300;

    private final Activity activity;
    private OnAnimationEndListener listener;

    public ShoppingCartAnimation(Activity activity) {
        this.activity = activity;
    }

    /**
     * 坐标均为窗口坐标（getLocationInWindow）
     */
    public void startFlyAnimation(int[] startLocation, int[] endLocation) {
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // The dot is 16dp across.
        int size = (int) (16 * activity.getResources().getDisplayMetrics().density);
        final View dot = new View(activity);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.RED);
        dot.setBackground(circle);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        // The decor view is a FrameLayout, so these margins place the dot's top-left corner at the
        // start point.
        params.leftMargin = startLocation[0];
        params.topMargin = startLocation[1];
        decorView.addView(dot, params);

        // X moves at constant speed while Y accelerates, which bends the path into a curve. A
        // start of (100, 800) and an end of (900, 100) gives dx 800 and dy -700.
        TranslateAnimation moveX = new TranslateAnimation(0, endLocation[0] - startLocation[0], 0, 0);
        moveX.setInterpolator(new LinearInterpolator());
        TranslateAnimation moveY = new TranslateAnimation(0, 0, 0, endLocation[1] - startLocation[1]);
        moveY.setInterpolator(new AccelerateInterpolator());
        // false keeps each child's own interpolator; with true the set's interpolator would
        // replace both and the path would be straight.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(moveX);
        set.addAnimation(moveY);
        set.setDuration(FLY_DURATION);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted because the end callback runs while the dot is being drawn,
                // and removing a view mid-draw is unsafe; posting defers it to the next loop pass.
                decorView.post(new Runnable() {
                    @Override
                    public void run() {
                        decorView.removeView(dot);
                    }
                });
                // The listener is called right away, before the posted removal runs.
                if (listener != null) {
                    listener.onAnimationEnd2();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        dot.startAnimation(set);
    }

    public void setAnimationEndListener(OnAnimationEndListener listener) {
        this.listener = listener;
    }

    /**
     * 减号按钮从右侧旋转滚入
     */
    public Animation createEnterAnimation() {
        AnimationSet set = new AnimationSet(true);
        // The button spins two full turns about its center while sliding in from two of its own
        // widths to the right and fading in. true makes all three animations share the set's
        // interpolator.
        set.addAnimation(new RotateAnimation(720, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 2f, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0));
        set.addAnimation(new AlphaAnimation(0, 1));
        set.setDuration(BUTTON_DURATION);
        return set;
    }

    /**
     * 减号按钮向右旋转滚出
     */
    public Animation createExitAnimation() {
        AnimationSet set = new AnimationSet(true);
        // This mirrors the enter animation: two turns out, a slide two widths to the right, and a
        // fade to invisible.
        set.addAnimation(new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 2f,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0));
        set.addAnimation(new AlphaAnimation(1, 0));
        set.setDuration(BUTTON_DURATION);
        return set;
    }

    /**
     * 飞入动画结束回调。调用方实现 onAnimationEnd2 或 onAnimationEnd 之一
     */
    public interface OnAnimationEndListener {
        /**
         * The fly animation calls onAnimationEnd2, whose default falls back to onAnimationEnd, so
         * an implementer overrides either one. Overriding onAnimationEnd2 means onAnimationEnd is
         * no longer called.
         */
        default void onAnimationEnd2() {
            onAnimationEnd();
        }

        default void onAnimationEnd() {
        }
    }
}
