/*
 * Runs a code-built screen where the user draws a gesture pattern to unlock. Each finished pattern
 * goes from LockPatternView's listener to onPattern, which checks it with QYApp's
 * mLockPatternUtils. A match sets the process-wide Constants.safeLockOpenState and just finishes.
 * Five misses, Back, or the "forgot" link all go through leave(), which publishes 3001 on
 * SafeLockObservable before finishing. The forgot link also clears the stored lock and the login,
 * then opens LoginActivity.
 */
package com.garlebex.qybenben.widget.safelock;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.base.QYApp;
import com.garlebex.qybenben.ui.activitys.LoginActivity;
import com.garlebex.qybenben.utils.ActivityNavigator;
import com.garlebex.qybenben.utils.ToastUtils;
import com.garlebex.qybenben.utils.UserSession;

/**
 * 手势密码解锁：正确则本次运行内不再校验；返回、错误次数过多或忘记密码时通知 3001（离开“我的”页）
 */
public class SFUnlockGesturePasswordActivity extends Activity {

    /**
     * Misses allowed before leaving. The first miss shows 5 - 1 = 4 tries left, and the fifth miss
     * leaves the screen.
     */
    private static final int MAX_ATTEMPTS = 5;

    private TextView hintText;
    private LockPatternView patternView;
    /**
     * Kept only in this instance, so every new unlock screen starts counting from zero.
     */
    private int failedAttempts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 24dp converted to pixels. At density 2.0 this gives 48 px, which is used for the
        // padding, the pattern's top margin and the gap above the forgot link.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);

        hintText = new TextView(this);
        hintText.setGravity(Gravity.CENTER);
        hintText.setText("请绘制手势密码");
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

        TextView forgotText = new TextView(this);
        forgotText.setText("忘记手势密码？");
        forgotText.setPadding(0, padding, 0, 0);
        forgotText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 清除手势密码并重新登录
                QYApp.getInstance().mLockPatternUtils.clearLock();
                // The lock is cleared before the login, and leave() runs before LoginActivity
                // starts, so observers hear 3001 even though the user is sent to log in.
                UserSession.clearLogin(SFUnlockGesturePasswordActivity.this);
                leave();
                ActivityNavigator.getInstance(SFUnlockGesturePasswordActivity.this).startActivity(LoginActivity.class);
            }
        });
        root.addView(forgotText);
        setContentView(root);
    }

    private void onPattern(String pattern) {
        // Cleared first on both paths, so the view is empty for the next try after a miss.
        patternView.clearPattern();
        if (QYApp.getInstance().mLockPatternUtils.checkPattern(pattern)) {
            // Set before finish so the screen that opened the lock sees it open. It stays true for
            // the process until something assigns it again.
            Constants.safeLockOpenState = true;
            finish();
            return;
        }
        // Counts only misses. A correct pattern returns above and never touches the counter.
        failedAttempts++;
        if (failedAttempts >= MAX_ATTEMPTS) {
            ToastUtils.showToast(this, "手势密码错误次数过多");
            leave();
        } else {
            hintText.setText("密码错误，还可以再输入" + (MAX_ATTEMPTS - failedAttempts) + "次");
        }
    }

    private void leave() {
        SafeLockObservable.getInstance().notifyChange(3001);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back counts as a cancel rather than a plain finish, so observers still receive 3001.
        leave();
    }
}
