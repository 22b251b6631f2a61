/*
 * Loads network images into ImageViews through Glide in one of three ways: plainly, with one
 * drawable shown both while loading and on failure, or center-cropped with 4 dp rounded corners.
 * The rounded variant chains Glide's CenterCrop with a private BitmapTransformation that paints
 * the cropped bitmap through a shader onto a rounded rectangle.
 */
package com.garlebex.qybenben.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * 网络图片加载（Glide），url 为空时 Glide 显示占位/错误图
 */
public class ImageLoader {

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载中和加载失败都显示 placeholderRes
     */
    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String url, int placeholderRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    /**
     * 圆角图片
     */
    public static void loadRoundedImage(Context context, String url, ImageView imageView) {
        // CenterCrop runs first and sizes the bitmap to the target, so the corner transformation
        // only has to round it; the 4 dp radius is converted to pixels here.
        Glide.with(context).load(url)
                .transform(new CenterCrop(context), new RoundedCornersTransformation(context, DensityUtils.dip2px(context, 4)))
                .into(imageView);
    }

    /**
     * Draws the incoming bitmap inside a rounded rectangle of the given pixel radius; the output
     * keeps the source size and ignores outWidth and outHeight.
     */
    private static class RoundedCornersTransformation extends BitmapTransformation {

        private final float radius;

        RoundedCornersTransformation(Context context, float radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // Reuses a bitmap from Glide's pool when one of this size and config is free,
            // otherwise allocates a new one.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The CLAMP shader maps the source 1:1 onto the canvas, and drawRoundRect over the
            // full bounds paints only the rounded shape, anti-aliased at the edges.
            paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id as part of the cache key, so including the radius keeps images
            // with different radii cached apart.
            return "RoundedCornersTransformation(" + radius + ")";
        }
    }
}
