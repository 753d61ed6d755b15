/*
 * Single-method sink that writes a byte array for a source string, with an overwrite flag.
 */
package com.uuzuche.lib_zxing.view;

public interface BytesWriter {
    void write(String source, byte[] data, boolean overwrite);
}
