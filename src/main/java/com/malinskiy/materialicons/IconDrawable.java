/*
 * Drawable that paints one glyph of the Iconify typeface, centred in its bounds and scaled to
 * their height. The paint is set up once in the constructor and then shared by the drawing,
 * colour, alpha and state calls. setState halves the stored alpha when the state is not enabled
 * and restores it otherwise, and draw sizes the text from the current bounds on each call.
 */
package com.malinskiy.materialicons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

public class IconDrawable extends Drawable {

    private final Context context;
    private final Iconify.IconValue iconValue;
    private TextPaint paint;

    /**
     * -1 is reported as both intrinsic width and height, which Drawable treats as having no
     * intrinsic size, so the icon takes whatever bounds it is given.
     */
    private int size = -1;
    /**
     * The alpha last passed to setAlpha. setState derives the painted alpha from this value rather
     * than from the paint, so repeated disabled states do not keep halving it.
     */
    private int alpha = 255;

    public IconDrawable(Context context, Iconify.IconValue icon) {
        this.context = context;
        this.iconValue = icon;

        paint = new TextPaint();
        paint.setTypeface(Iconify.getTypeface(context));
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setUnderlineText(false);
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
    }

    public IconDrawable setColor(int color) {
        // color is a colour resource id, not a colour value; it is resolved through the context's
        // resources.
        paint.setColor(context.getResources().getColor(color));
        invalidateSelf();
        return this;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public void draw(Canvas canvas) {
        // The text size equals the bounds' height, so the glyph fills the bounds vertically.
        paint.setTextSize(getBounds().height());
        Rect bounds = new Rect();

        String iconText = String.valueOf(iconValue.character);
        paint.getTextBounds(iconText, 0, 1, bounds);
        final int textHeight = bounds.height();
        final float x = getBounds().width() / 2f;
        // The baseline comes from the glyph's measured box: centre the box, then move down by its
        // height and up by bounds.bottom, the part below the baseline. Example: bounds height 100
        // and a glyph box from -80 to 10 give textHeight 90 and y = 5 + 90 - 10 = 85, so the glyph
        // spans 5 to 95.
        final float y = (getBounds().height() - textHeight) / 2f + textHeight - bounds.bottom;

        canvas.drawText(iconText, x, y, paint);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public boolean setState(int[] state) {
        int alpha = paint.getAlpha();
        final int newAlpha = StateHelper.isEnabled(state)?this.alpha:this.alpha/2;
        paint.setAlpha(newAlpha);
        // Returns true only when the painted alpha changed, which tells the caller a redraw is
        // needed.
        return alpha != newAlpha;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public void clearColorFilter() {
        paint.setColorFilter(null);
    }

    @Override
    public int getOpacity() {
        return alpha;
    }

}
