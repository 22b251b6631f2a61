/*
 * Builds in code a padded LinearLayout that holds a RelativeLayout, which holds a centered
 * TextView. The two inner views get fixed resource ids so callers can find them with findViewById.
 * The returned root carries no layout params, so the parent it is added to supplies them.
 */
package com.garlebex.qybenben.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlebex.qybenben.R;

/**
 * 年费页的年限选项（rl_card_annualfee_item_year 内含 tv_card_annualfee_item_year）
 */
public class AnnualFeeItemInflater {

    public static View inflateAnnualFeeItem(Context context) {
        // One 5dp pixel value is reused: 5dp on every side of the root, and 10dp across by 5dp
        // down inside the year box.
        int padding = DensityUtils.dip2px(context, 5);
        LinearLayout root = new LinearLayout(context);
        root.setPadding(padding, padding, padding, padding);

        RelativeLayout yearLayout = new RelativeLayout(context);
        yearLayout.setId(R.id.rl_card_annualfee_item_year);
        // The box starts with the unselected background; switching it when selected is up to the
        // caller.
        yearLayout.setBackgroundResource(R.mipmap.qy_btn_select_block_normal);
        yearLayout.setPadding(padding * 2, padding, padding * 2, padding);
        root.addView(yearLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView yearText = new TextView(context);
        yearText.setId(R.id.tv_card_annualfee_item_year);
        yearText.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centers the text in a wrap-content box, which matters once the background makes the box
        // larger than the text.
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        yearLayout.addView(yearText, textParams);
        return root;
    }
}
