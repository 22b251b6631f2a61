// Stand-in for FlycoDialog (com.flyco.dialog:FlycoDialog_Lib): only the members this app calls.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

/**
 * An alert with a title, a message and one button per btnText (default "取消", "确定"). A button
 * calls the listener at its index, or dismisses the dialog when it has none.
 */
public class NormalDialog extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    private final LinearLayout buttonBar;
    private OnBtnClickL[] listeners = new OnBtnClickL[0];

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad / 2);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);
        contentView = new TextView(context);
        contentView.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(contentView);
        buttonBar = new LinearLayout(context);
        root.addView(buttonBar);
        setContentView(root);
        btnText("取消", "确定");
    }

    public NormalDialog title(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public NormalDialog content(String content) {
        contentView.setText(content);
        return this;
    }

    public NormalDialog btnText(String... texts) {
        buttonBar.removeAllViews();
        for (int i = 0; i < texts.length; i++) {
            final int index = i;
            Button button = new Button(getContext());
            button.setText(texts[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < listeners.length && listeners[index] != null) {
                        listeners[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            buttonBar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        return this;
    }

    /** Sets the listeners of the buttons in order; an empty call keeps the ones already set. */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        if (onBtnClickLs.length > 0) {
            listeners = onBtnClickLs;
        }
    }
}
