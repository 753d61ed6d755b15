/*
 * Helpers for the user-centre tests. They walk a view tree depth-first, skip any subtree whose
 * root is not VISIBLE, and collect text views whose text equals a string, or the editable fields.
 * The screen's binding is read by reflection. text fails the test when nothing matches, while
 * shows only reports whether anything does.
 */
package com.talnelin.usercenter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;

/** Test support for the user-centre tests: the screen's binding and view look-ups by text. */
public final class UcSession {
    /** The activity's data binding (MvvmActivity.binding). */
    @SuppressWarnings("unchecked")
    public static <B> B binding(Object screen) {
        // Reads the field named binding by reflection. The cast is unchecked, so a wrong type only
        // fails where the caller assigns the result.
        return (B) ReflectionHelpers.getField(screen, "binding");
    }

    public static TextView text(View root, String text) {
        List<TextView> out = new ArrayList<>();
        collect(root, text, out);
        // Fails with a message naming the missing text. Otherwise the first match in depth-first
        // order is returned.
        assertNotNull("no view shows " + text, out.isEmpty() ? null : out.get(0));
        return out.get(0);
    }

    public static boolean shows(View root, String text) {
        List<TextView> out = new ArrayList<>();
        collect(root, text, out);
        return !out.isEmpty();
    }

    public static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the view showing the text, or the nearest parent that takes clicks. */
    public static void click(View root, String text) {
        View v = text(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** The text fields under the view, in layout order. */
    public static List<EditText> edits(View v) {
        List<EditText> out = new ArrayList<>();
        edits(v, out);
        return out;
    }

    private static void edits(View v, List<EditText> out) {
        // Hidden or gone views and all their children are skipped, so an index such as get(0)
        // counts only shown fields.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) edits(((ViewGroup) v).getChildAt(i), out);
    }

    private static void collect(View v, String text, List<TextView> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        // An exact character match of the whole text, with no trimming. A text that ends in a
        // newline must be asked for with that newline.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, out);
        }
    }

    private UcSession() {
    }
}
