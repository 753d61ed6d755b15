/*
 * Two named int constants in a final, non-instantiable class.
 */
package com.talnelin.webview;

public final class R$xml {
    public static final int permission_file_paths = 2131951619;
    public static final int update_file_path = 2131951620;

    private R$xml() {
    }
}
