// Stand-in for RollViewPager (com.jude:rollviewpager): only the members this app calls.
package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;

/**
 * The real pages repeat LOOPS times (enough to feel endless while the pager's scroll offsets stay
 * small): page p shows getView(container, p % getRealCount()). A tap on a page goes to the
 * RollPagerView's OnItemClickListener with the real index.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {

    private static final int LOOPS = 200;

    private final RollPagerView rollPagerView;

    public LoopPagerAdapter(RollPagerView viewPager) {
        this.rollPagerView = viewPager;
    }

    public abstract View getView(ViewGroup container, int position);

    protected abstract int getRealCount();

    /** A page in the middle of the loop that shows real index 0, so both directions can scroll. */
    public int startPosition() {
        return getRealCount() * (LOOPS / 2);
    }

    @Override
    public int getCount() {
        return getRealCount() * LOOPS;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final int realPosition = position % getRealCount();
        View view = getView(container, realPosition);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnItemClickListener listener = rollPagerView.getOnItemClickListener();
                if (listener != null) {
                    listener.onItemClick(realPosition);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
