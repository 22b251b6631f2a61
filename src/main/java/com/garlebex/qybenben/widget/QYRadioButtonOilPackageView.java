/*
 * A row view for a package choice: a radio mark on the left and three stacked text lines beside
 * it. It implements Checkable so a containing list can drive its selection. The checked state
 * lives in a field and is copied to the radio mark, so isChecked reads the field, not the button.
 */
package com.garlebex.qybenben.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * 油卡套餐选项：套餐面额、每期扣款、备注 + 选中标记。
 * 自身不处理点击，由列表的 onItemClick 设置选中状态。
 */
public class QYRadioButtonOilPackageView extends LinearLayout implements Checkable {

    private RadioButton checkMark;
    private TextView packagePriceText;
    private TextView payBackPriceText;
    private TextView remarkText;
    private boolean checked;

    public QYRadioButtonOilPackageView(Context context) {
        super(context);
        init(context);
    }

    public QYRadioButtonOilPackageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QYRadioButtonOilPackageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        checkMark = new RadioButton(context);
        // The radio mark is neither clickable nor focusable, so taps go to the row instead of
        // toggling the radio on its own, which would let it drift from the checked field.
        checkMark.setClickable(false);
        checkMark.setFocusable(false);
        addView(checkMark);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        packagePriceText = new TextView(context);
        // Size is in sp. Only the price line gets larger black text; the other two lines use
        // TextView defaults.
        packagePriceText.setTextSize(16);
        packagePriceText.setTextColor(Color.BLACK);
        payBackPriceText = new TextView(context);
        remarkText = new TextView(context);
        texts.addView(packagePriceText);
        texts.addView(payBackPriceText);
        texts.addView(remarkText);
        // Zero width with weight 1 makes the text column fill whatever space the radio mark
        // leaves.
        addView(texts, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public void setPackagePriceText(String text) {
        packagePriceText.setText(text);
    }

    public void setPayBackPriceText(String text) {
        payBackPriceText.setText(text);
    }

    public void setRemarkText(String text) {
        remarkText.setText(text);
    }

    @Override
    public void setChecked(boolean checked) {
        // The field and the radio mark must change together; toggle also routes through here.
        this.checked = checked;
        checkMark.setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
