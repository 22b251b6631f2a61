/*
 * A full-window overlay menu that builds one row per item and stacks the rows in a panel under the
 * anchor's right edge. The rows are revealed one after another with a flip or slide animation.
 * FlipShareBuilder collects the settings, and create() does all the work at once: it builds,
 * animates and attaches the overlay to the activity's decor view, so there is no separate show
 * call. Tapping outside the panel or on any row calls dismiss, which detaches the overlay and
 * notifies the listener.
 */
package com.garlebex.qybenben.widget.FlipSharePopView;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 锚点下方逐项翻转（或滑入）展开的弹出菜单，盖在整个窗口上，点击菜单外关闭
 */
public class FlipShareView extends FrameLayout {

    /**
     * Any animType other than TYPE_SLIDE or TYPE_HORIZONTAL falls through to the vertical flip.
     */
    public static final int TYPE_VERTICLE = 0;
    public static final int TYPE_HORIZONTAL = 1;
    public static final int TYPE_SLIDE = 2;

    private final LinearLayout panel;
    /**
     * The listener is read at click and dismiss time, so it can be set after create() even though
     * the overlay is already showing.
     */
    private FlipClickListener listener;

    private FlipShareView(Activity activity, View anchor, List<FlipShareItem> items, int itemDuration,
                          int backgroundColor, int animType) {
        super(activity);
        // The overlay fills the window, so this catches taps outside the panel; rows have their
        // own click listeners and consume their own taps.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(backgroundColor);
        int[] location = new int[2];
        // These are window coordinates, the same frame as the decor view the overlay is added to.
        anchor.getLocationInWindow(location);
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        LayoutParams panelParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.RIGHT);
        // The panel sits directly below the anchor.
        panelParams.topMargin = location[1] + anchor.getHeight();
        // This right-aligns the panel with the anchor's right edge: decor width 1080 with the
        // anchor at x 900 and width 100 gives a margin of 80. The value is clamped at 0 when the
        // anchor reaches past the window edge.
        panelParams.rightMargin = Math.max(0, decorView.getWidth() - location[0] - anchor.getWidth());
        addView(panel, panelParams);

        for (int i = 0; i < items.size(); i++) {
            View itemView = createItemView(activity, items.get(i), i);
            panel.addView(itemView);
            animateItem(itemView, i, itemDuration, animType);
        }
        decorView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private View createItemView(Context context, FlipShareItem item, final int position) {
        // 10dp converted to pixels.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding * 2, padding);
        row.setBackgroundColor(item.bgColor);
        ImageView icon = new ImageView(context);
        icon.setImageBitmap(item.icon);
        row.addView(icon);
        TextView title = new TextView(context);
        title.setText(item.title);
        title.setTextColor(item.titleColor);
        title.setPadding(padding, 0, 0, 0);
        row.addView(title);
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
                // Notifying before dismissing makes onItemClick arrive before onDismiss.
                dismiss();
            }
        });
        return row;
    }

    /**
     * Each row starts index * itemDuration ms later, so the rows cascade: with 300 ms, row 2
     * starts at 600 ms and ends at 900 ms.
     */
    private void animateItem(View itemView, int index, int itemDuration, int animType) {
        if (animType == TYPE_SLIDE) {
            itemView.setAlpha(0f);
            // The row starts faded out and half a screen width to the right.
            itemView.setTranslationX(itemView.getResources().getDisplayMetrics().widthPixels / 2f);
            itemView.animate().alpha(1f).translationX(0).setStartDelay(index * itemDuration).setDuration(itemDuration).start();
        } else if (animType == TYPE_HORIZONTAL) {
            // The row starts edge-on, rotated 90 degrees, so it stays invisible until its delay
            // passes and it turns flat.
            itemView.setRotationY(-90);
            itemView.animate().rotationY(0).setStartDelay(index * itemDuration).setDuration(itemDuration).start();
        } else {
            itemView.setRotationX(-90);
            itemView.animate().rotationX(0).setStartDelay(index * itemDuration).setDuration(itemDuration).start();
        }
    }

    public void dismiss() {
        // dismiss only acts while the overlay is attached, so a repeat call neither throws nor
        // fires onDismiss twice.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    public void setOnFlipClickListener(FlipClickListener listener) {
        this.listener = listener;
    }

    public interface FlipClickListener {
        void onItemClick(int position);

        void onDismiss();
    }

    public static class FlipShareBuilder {

        private final Activity activity;
        private final View anchor;
        private final List<FlipShareItem> items = new ArrayList<>();
        private int itemDuration = 300;
        /**
         * The panel background is fully transparent by default.
         */
        private int backgroundColor = 0x00000000;
        private int animType = TYPE_VERTICLE;

        public FlipShareBuilder(Activity activity, View anchor) {
            this.activity = activity;
            this.anchor = anchor;
        }

        public FlipShareBuilder addItem(FlipShareItem item) {
            items.add(item);
            return this;
        }

        public FlipShareBuilder setItemDuration(int itemDuration) {
            this.itemDuration = itemDuration;
            return this;
        }

        public FlipShareBuilder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public FlipShareBuilder setAnimType(int animType) {
            this.animType = animType;
            return this;
        }

        /**
         * Each call builds and attaches a separate overlay.
         */
        public FlipShareView create() {
            return new FlipShareView(activity, anchor, items, itemDuration, backgroundColor, animType);
        }
    }
}
