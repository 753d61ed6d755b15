/*
 * A single eagerly created instance that keeps no state and forwards each handler to the registry
 * CommandDispatcher holds for the given level.
 */
package com.talnelin.webview.bridge.core;

import com.talnelin.webview.handler.BridgeHandler;
import com.talnelin.webview.process.CommandDispatcher;

/**
 * 网页可调用的本地方法注册入口，注册到 {@link CommandDispatcher} 的注册表：
 * level 0 为网页端（客户端）方法，命令 1、2 都执行；其它 level 为服务端方法，只有命令 2 执行。
 */
public class BridgeRegistry {
    private static final BridgeRegistry instance = new BridgeRegistry();

    private BridgeRegistry() {
    }

    public static BridgeRegistry getInstance() {
        return instance;
    }

    /**
     * Registration takes effect right away in the level's registry.
     */
    public void register(int level, BridgeHandler handler) {
        CommandDispatcher.getInstance().getRegistry(level).register(handler);
    }
}
