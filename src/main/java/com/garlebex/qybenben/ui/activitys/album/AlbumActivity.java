/*
 * Full-screen image pager. The caller passes a list of image URLs in the "imageList" extra and a
 * starting index in "position". Each page is an AlbumImageFragment built from one URL, and a text
 * indicator shows the one-based page number over the total. The current page is saved under
 * "STATE_POSITION" across recreation and is restored before the pager moves to it. The view fields
 * are injected in onCreate and released in onDestroy.
 */
package com.garlebex.qybenben.ui.activitys.album;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.rollviewpager.HackyViewPager;
import com.garlebex.qybenben.R;

import java.util.ArrayList;

public class AlbumActivity extends AppCompatActivity {
    Bundle extras;
    private ArrayList<String> imageList;
    private int position;
    @BindView(R.id.vp_album_pager)
    HackyViewPager vp_image;
    @BindView(R.id.tv_album_indicator)
    TextView tv_indicator;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        extras = getIntent().getExtras();
        // Binding must come after setContentView, because the lookups search the already inflated
        // layout.
        unbinder = ButterKnife.bind(this);

        // A missing list gives zero pages, since getCount treats null as empty. The Intent must
        // still carry extras, or these reads fail.
        imageList = extras.getStringArrayList("imageList");
        position = extras.getInt("position", 0);

        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), imageList);
        vp_image.setAdapter(pagerAdapter);
        // The indicator starts at page 1. If position is not 0, setCurrentItem below changes the
        // page and onPageSelected rewrites the text. For example, with 5 images and position 2, it
        // ends up formatted with 3 and 5.
        String indicatorText = getString(R.string.album_indicator, 1, vp_image.getAdapter().getCount());
        tv_indicator.setText(indicatorText);

        vp_image.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so 1 is added before display.
                String indicatorText = getString(R.string.album_indicator, position + 1, vp_image.getAdapter().getCount());
                tv_indicator.setText(indicatorText);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // A saved page overrides the Intent's start index, so recreation keeps the page the user
        // was on.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("STATE_POSITION");
        }
        vp_image.setCurrentItem(position);
    }

    /**
     * FragmentStatePagerAdapter keeps live fragments only near the current page and saves the
     * state of the others.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<String> images;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> images) {
            super(fm);
            this.images = images;
        }

        @Override
        public int getCount() {
            return images == null ? 0 : images.size();
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions below getCount, so get stays in range.
            String imageUrl = images.get(position);
            return AlbumImageFragment.newInstance(imageUrl);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("STATE_POSITION", vp_image.getCurrentItem());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
