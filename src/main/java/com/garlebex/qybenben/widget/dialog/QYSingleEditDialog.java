/*
 * A dialog built entirely in code: an optional title, one single-line EditText, and a row with
 * cancel and confirm buttons. Confirm passes the trimmed text to the listener, when one is set,
 * then dismisses; cancel only dismisses.
 */
package com.garlebex.qybenben.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 单行输入对话框：确定时回调 onInput(输入内容) 并关闭（空值由调用方校验）
 */
public class QYSingleEditDialog extends Dialog {

    private final EditText editText;
    /**
     * The listener is optional; without it, confirm simply closes the dialog.
     */
    private OnInputListener onInputListener;

    public QYSingleEditDialog(Context context, String title, String hint) {
        super(context);
        // requestWindowFeature must come before setContentView. It removes the platform title bar,
        // and titleView takes its place.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The padding is 16dp on all sides but halved at the bottom, under the button row.
        root.setPadding(padding, padding, padding, padding / 2);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        // A null or empty title hides the title line entirely instead of leaving a blank gap.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        root.addView(titleView);

        editText = new EditText(context);
        editText.setHint(hint);
        editText.setSingleLine(true);
        root.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInputListener != null) {
                    // The text is trimmed, so input made only of spaces arrives as an empty
                    // string.
                    onInputListener.onInput(editText.getText().toString().trim());
                }
                dismiss();
            }
        });
        // Zero width with equal weights splits the row evenly between the two buttons.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public interface OnInputListener {
        void onInput(String data);
    }
}
