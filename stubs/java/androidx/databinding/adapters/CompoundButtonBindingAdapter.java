// Stand-in for the data binding adapters (androidx.databinding.adapters), not the real library: checked state of a
// CompoundButton, and the listener that feeds its two-way binding.
package androidx.databinding.adapters;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import androidx.databinding.InverseBindingListener;

public class CompoundButtonBindingAdapter {
    /** Sets the state only when it differs, so no change event is sent for the value just reported. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) view.setChecked(checked);
    }

    public static void setListeners(CompoundButton view, final OnCheckedChangeListener listener,
            final InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
        } else {
            view.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (listener != null) listener.onCheckedChanged(buttonView, isChecked);
                attrChange.onChange();
            });
        }
    }
}
