/*
 * Finds shown TextViews by text and clicks them. text() searches twice, exact match first and then
 * containment, so a view whose whole text matches wins over an earlier view that only contains it.
 * click() climbs to the nearest clickable ancestor, then idles the main looper so posted work has
 * run before the caller checks the screen.
 */
package com.talnelin.scan.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Shared steps of the scan-module screen tests: finding shown texts. */
public final class ScanScreens {
    private ScanScreens() {
    }

    /** The shown TextView with exactly this text, else the first whose text contains it. */
    public static TextView text(View view, String part) {
        // For the text "A", a later view reading exactly "A" wins over an earlier view reading
        // "AB". The containment pass runs only when nothing matches exactly.
        TextView exact = find(view, part, true);
        return exact != null ? exact : find(view, part, false);
    }

    private static TextView find(View view, String part, boolean exact) {
        // Only shown TextViews can match. Children of a hidden group are still visited, but they
        // fail isShown too.
        if (view instanceof TextView && view.isShown()) {
            String t = ((TextView) view).getText().toString();
            if (exact ? t.equals(part) : t.contains(part)) return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), part, exact);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static TextView text(android.app.Activity screen, String start) {
        return text(screen.getWindow().getDecorView(), start);
    }

    /** Clicks the shown view with this text, or its nearest clickable parent. */
    public static void click(View root, String start) {
        View v = text(root, start);
        // A missing text fails with an AssertionError that names the text.
        if (v == null) throw new AssertionError("no \"" + start + "\" shown");
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // Runs the main looper's queued work, so handlers posted by the click have finished before
        // the caller reads the screen.
        ShadowLooper.idleMainLooper();
    }

    public static void click(android.app.Activity screen, String start) {
        click(screen.getWindow().getDecorView(), start);
    }

    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog must still be showing, so a dismissed dialog fails here rather than
        // being searched.
        if (d == null || !d.isShowing()) throw new AssertionError("no dialog shown");
        return d;
    }
}
