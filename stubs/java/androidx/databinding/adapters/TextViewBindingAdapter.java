// Stand-in for the data binding adapters (androidx.databinding.adapters), not the real library: text of a
// TextView, and the text watcher that feeds two-way bindings.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

public class TextViewBindingAdapter {
    /** View tag key holding the watcher set by setTextWatcher, so a later call replaces it. */
    private static final int TEXT_WATCHER_TAG_KEY = 0x7fff0db2;

    /** Sets the text only when it differs, so writing back what the user typed leaves the cursor alone. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) return;
        if (text instanceof Spanned ? text.equals(oldText) : TextUtils.equals(text, oldText)) return;
        view.setText(text);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /** size in pixels. */
    public static void setTextSize(TextView view, float size) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public static void setTextWatcher(TextView view, final BeforeTextChanged before, final OnTextChanged on,
            final AfterTextChanged after, final InverseBindingListener textAttrChanged) {
        TextWatcher newValue = null;
        if (before != null || on != null || after != null || textAttrChanged != null) {
            newValue = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
                    if (before != null) before.beforeTextChanged(s, start, count, afterCount);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                    if (on != null) on.onTextChanged(s, start, beforeCount, count);
                    if (textAttrChanged != null) textAttrChanged.onChange();
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) after.afterTextChanged(s);
                }
            };
        }
        Object oldValue = view.getTag(TEXT_WATCHER_TAG_KEY);
        view.setTag(TEXT_WATCHER_TAG_KEY, newValue);
        if (oldValue != null) view.removeTextChangedListener((TextWatcher) oldValue);
        if (newValue != null) view.addTextChangedListener(newValue);
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}
