/*
 * A screen for setting a new gesture password by drawing it twice. The first drawing must cover
 * MIN_POINTS cells and is kept in firstPattern. A matching second drawing is saved through the
 * app's LockPatternUtils, marks the lock as on and closes the screen. A mismatch drops the first
 * drawing and restarts the setup.
 */
package com.garlebex.qybenben.widget.safelock;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.base.QYApp;
import com.garlebex.qybenben.utils.ToastUtils;

/**
 * 设置手势密码：绘制两次一致后保存。返回则通知 3001（离开“我的”页）
 */
public class SFGuideGesturePasswordActivity extends Activity {

    /**
     * Checked on the first drawing only; the second drawing just has to match it.
     */
    private static final int MIN_POINTS = 4;

    private TextView hintText;
    private LockPatternView patternView;
    /**
     * Null until a long enough first drawing exists, and set back to null on a mismatch.
     */
    private String firstPattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);

        hintText = new TextView(this);
        hintText.setGravity(Gravity.CENTER);
        hintText.setText("为了您的账户安全，请设置手势密码（至少连接" + MIN_POINTS + "个点）");
        root.addView(hintText);

        patternView = new LockPatternView(this);
        patternView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternDetected(String pattern) {
                onPattern(pattern);
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = padding;
        root.addView(patternView, params);
        setContentView(root);
    }

    private void onPattern(String pattern) {
        // The grid is cleared before the checks, so every outcome leaves it empty for the next
        // attempt.
        patternView.clearPattern();
        if (firstPattern == null) {
            // "012" covers three cells and is rejected; "0124" is accepted.
            if (pattern.length() < MIN_POINTS) {
                hintText.setText("至少连接" + MIN_POINTS + "个点，请重新绘制");
                return;
            }
            firstPattern = pattern;
            hintText.setText("请再次绘制手势密码");
            return;
        }
        if (firstPattern.equals(pattern)) {
            // Only the hash is stored; safeLockOpenState is set after the save succeeds.
            QYApp.getInstance().mLockPatternUtils.saveLockPattern(pattern);
            Constants.safeLockOpenState = true;
            ToastUtils.showToast(this, "手势密码设置成功");
            finish();
        } else {
            firstPattern = null;
            hintText.setText("两次绘制不一致，请重新设置");
        }
    }

    @Override
    public void onBackPressed() {
        // Observers are notified before super finishes the activity, whatever stage the setup has
        // reached.
        SafeLockObservable.getInstance().notifyChange(3001);
        super.onBackPressed();
    }
}
