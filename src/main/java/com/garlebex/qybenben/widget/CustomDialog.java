/*
 * Builds a confirmation dialog entirely in code. A vertical white layout holds the title, the
 * caller's content view in a padded frame, and a row of two equal-width buttons. Cancel dismisses
 * the dialog, while confirm only runs the caller's listener.
 */
package com.garlebex.qybenben.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通用确认对话框：标题 + 自定义内容 + 取消/确定（确定回调 onConfirm，由调用方关闭）
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Activity activity, String title, View contentView, View.OnClickListener onConfirm) {
        super(activity);
        // The no-title feature must be requested before setContentView adds content, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp converted to pixels and truncated; the bottom and inner paddings use half of it.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding / 2);

        TextView titleView = new TextView(activity);
        titleView.setText(title);
        // The size unit defaults to sp.
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        root.addView(titleView);

        FrameLayout container = new FrameLayout(activity);
        container.setPadding(0, padding / 2, 0, padding / 2);
        // contentView must not already have a parent, or addView throws IllegalStateException.
        container.addView(contentView);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(activity);
        Button cancel = new Button(activity);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button confirm = new Button(activity);
        confirm.setText("确定");
        // The dialog is not dismissed here; the listener must call dismiss when the dialog should
        // close.
        confirm.setOnClickListener(onConfirm);
        // Zero width with weight 1 on both buttons splits the row evenly.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
    }
}
