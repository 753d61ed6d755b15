/*
 * EditText that keeps fixText at the start. setFixText inserts the prefix when it is missing, a
 * TextWatcher restores and recolours it after every edit, and onSelectionChanged moves any
 * selection that reaches into it back out. The restoring flag stops the watcher from reacting to
 * its own replace and span changes.
 */
package com.talnelin.common.views.editview;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带固定前缀的输入框：前缀（如短信模板的签名）始终在最前面，不能删除，光标不能移到前缀之内
 */
public class FixedEditText extends AppCompatEditText {
    private String fixText = "";
    private int fixColor;
    private boolean restoring;

    public FixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty prefix turns all repair off.
                if (restoring || TextUtils.isEmpty(fixText)) {
                    return;
                }
                restoring = true;
                if (!s.toString().startsWith(fixText)) {
                    // 前缀被改动：去掉残留的前缀部分后重新放回完整前缀
                    String rest = s.toString();
                    int common = 0;
                    // Counts the leading characters that still match the prefix, then swaps them
                    // for the whole prefix. E.g. with prefix "ABC" and text "ABxyz", common is 2,
                    // so "AB" becomes "ABC", giving "ABCxyz".
                    while (common < rest.length() && common < fixText.length() && rest.charAt(common) == fixText.charAt(common)) {
                        common++;
                    }
                    s.replace(0, common, fixText);
                }
                // Recoloured after every edit, since edits can move or split the earlier span.
                colorFixText(s);
                restoring = false;
            }
        });
    }

    /**
     * 设置固定前缀及其颜色（颜色资源id）
     */
    public void setFixText(String text, int colorRes) {
        fixText = text == null ? "" : text;
        fixColor = getResources().getColor(colorRes);
        Editable editable = getText();
        // Text lacking the prefix gets it prepended; that insert fires the watcher, which colours
        // it.
        if (editable != null && !editable.toString().startsWith(fixText)) {
            editable.insert(0, fixText);
        }
        setSelection(getText().length());
    }

    /**
     * 提示文字显示为 前缀 + 提示
     */
    public void setEdtHint(String fixText, String hint) {
        setHint((fixText == null ? "" : fixText) + hint);
    }

    private void colorFixText(Editable s) {
        for (ForegroundColorSpan span : s.getSpans(0, s.length(), ForegroundColorSpan.class)) {
            // Only a span covering exactly the prefix is removed, leaving other colour spans
            // alone.
            if (s.getSpanStart(span) == 0 && s.getSpanEnd(span) == fixText.length()) {
                s.removeSpan(span);
            }
        }
        // A fixColor of 0, meaning unset or a fully transparent colour, skips colouring.
        if (fixColor != 0 && s.length() >= fixText.length()) {
            s.setSpan(new ForegroundColorSpan(fixColor), 0, fixText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        if (fixText != null && getText() != null && getText().length() >= fixText.length()
                && (selStart < fixText.length() || selEnd < fixText.length())) {
            // E.g. with prefix length 3, a tap at offset 1 gives (3, 3); setSelection calls back
            // into this method, and the corrected range then reaches super.
            setSelection(Math.max(selStart, fixText.length()), Math.max(selEnd, fixText.length()));
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
