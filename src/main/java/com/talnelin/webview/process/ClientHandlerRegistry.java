/*
 * Handler registry that CommandDispatcher returns for level 0; its handlers run under commands 1
 * and 2.
 */
package com.talnelin.webview.process;

import com.talnelin.webview.handler.HandlerRegistry;

public class ClientHandlerRegistry extends HandlerRegistry {
}
