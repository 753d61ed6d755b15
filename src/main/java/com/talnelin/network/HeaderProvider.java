/*
 * Lets a caller supply request headers and decide whether to attach them.
 */
package com.talnelin.network;

import java.util.HashMap;

public interface HeaderProvider {
    HashMap<String, String> getHeaders();

    boolean shouldAttachHeaders();
}
