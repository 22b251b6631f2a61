/*
 * Reformats an EditText's text into groups of four separated by single spaces as the user types,
 * by attaching a TextWatcher that strips every space, regroups the characters and writes the
 * result back. Only spaces are removed; other characters are kept and grouped too. The cursor is
 * then placed so that the same number of non-space characters sits before it.
 */
package com.garlebex.qybenben.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 银行卡号每4位加一个空格显示（读取时需去掉空格）
 */
public class CardNumberFormatter {

    public static void addCardNumberFormatter(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            // Set while this watcher rewrites the text itself, because s.replace fires
            // afterTextChanged again and that nested call must return without doing anything.
            private boolean formatting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String digits = s.toString().replace(" ", "");
                StringBuilder formatted = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i > 0 && i % 4 == 0) {
                        formatted.append(' ');
                    }
                    formatted.append(digits.charAt(i));
                }
                // Already grouped text returns here, so the watcher's own replace does not loop
                // and plain cursor moves are not disturbed.
                if (formatted.toString().equals(s.toString())) {
                    return;
                }
                // 光标前的数字个数保持不变
                int cursor = editText.getSelectionEnd();
                // getSelectionEnd can be -1 or past the end, hence the clamp to [0, length] before
                // counting the non-space characters left of the cursor.
                int digitsBeforeCursor = s.subSequence(0, Math.max(0, Math.min(cursor, s.length()))).toString().replace(" ", "").length();
                formatting = true;
                s.replace(0, s.length(), formatted);
                formatting = false;
                // One space precedes every full group of four before the cursor, so the cursor
                // lands right after its digit: typing a fifth digit into "1234" gives 5 + (5 - 1)
                // / 4 = 6, after "1234 5"; with 4 digits it gives 4, before the space.
                int position = digitsBeforeCursor + (digitsBeforeCursor > 0 ? (digitsBeforeCursor - 1) / 4 : 0);
                editText.setSelection(Math.min(position, s.length()));
            }
        });
    }
}
