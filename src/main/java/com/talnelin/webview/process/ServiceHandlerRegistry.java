/*
 * Handler registry CommandDispatcher returns for any nonzero level; its handlers run only under
 * command 2.
 */
package com.talnelin.webview.process;

import com.talnelin.webview.handler.HandlerRegistry;

public class ServiceHandlerRegistry extends HandlerRegistry {
}
