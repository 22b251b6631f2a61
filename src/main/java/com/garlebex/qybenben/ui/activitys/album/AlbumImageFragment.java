/*
 * One zoomable page of the album. newInstance stores an image URL in the fragment arguments, and
 * onCreate reads it back. onCreateView wraps the ImageView in a PhotoViewAttacher for zooming, and
 * onActivityCreated loads the image with Glide. A tap on the photo finishes the hosting activity,
 * and the attacher is refreshed once the image is set.
 */
package com.garlebex.qybenben.ui.activitys.album;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.garlebex.qybenben.R;

import uk.co.senab.photoview.PhotoViewAttacher;

public class AlbumImageFragment extends Fragment {
    private String imageUrl;
    private PhotoViewAttacher photoViewAttacher;
    private ImageView imageView;

    // newInstance constructor for creating fragment with arguments
    public static AlbumImageFragment newInstance(String imageUrl) {
        // The URL travels in the arguments bundle because the framework recreates fragments
        // through the no-argument constructor and restores only their arguments.
        AlbumImageFragment fragmentFirst = new AlbumImageFragment();
        Bundle args = new Bundle();
        args.putString("url", imageUrl);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, imageUrl stays null and Glide receives a null model.
        imageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_album_imagefragment, container, false);
        imageView = (ImageView) view.findViewById(R.id.iv_album_image);
        // The attacher must exist before the load in onActivityCreated starts, because that load's
        // completion callback calls update on it.
        photoViewAttacher = new PhotoViewAttacher(imageView);
        photoViewAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                getActivity().finish();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Glide.with(getActivity())
                .load(imageUrl)
                .placeholder(R.mipmap.qy_business_list_item_small_default)
                .into(new GlideDrawableImageViewTarget(imageView) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                        super.onResourceReady(resource, transition);
                        // update makes the attacher recompute its zoom for the new drawable
                        // instead of keeping the placeholder's bounds.
                        photoViewAttacher.update();
                    }
                });
    }
}
