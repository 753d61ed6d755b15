/*
 * Keeps bridge handlers keyed by their name(); registering a name again replaces the earlier
 * handler, and getHandlers exposes the map itself.
 */
package com.talnelin.webview.handler;

import java.util.HashMap;

public abstract class HandlerRegistry {

    private HashMap<String, BridgeHandler> handlers = new HashMap<>();

    public HashMap<String, BridgeHandler> getHandlers() {
        return handlers;
    }

    public void register(BridgeHandler bridgeHandler) {
        handlers.put(bridgeHandler.name(), bridgeHandler);
    }
}
