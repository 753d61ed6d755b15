package com.talnelin.testsupport;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Finds views on a screen the way a person does: by their text or hint. */
public final class Views {
    public static <T extends View> T find(View v, Class<T> type, Predicate<T> p) {
        if (type.isInstance(v) && p.test(type.cast(v))) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type, p);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The first view showing exactly this text, or null. */
    public static TextView text(View root, String text) {
        return find(root, TextView.class, t -> text.contentEquals(t.getText()));
    }

    /** The first input with this hint, or null. */
    public static EditText field(View root, String hint) {
        return find(root, EditText.class, e -> e.getHint() != null && hint.contentEquals(e.getHint()));
    }

    /** Every input in layout order. */
    public static List<EditText> fields(View root) {
        List<EditText> out = new ArrayList<>();
        find(root, EditText.class, e -> !out.add(e));
        return out;
    }

    private Views() {
    }
}
