/*
 * Routes a named bridge call to handlers held in two registries, a client one and a service one,
 * kept by a lazily created singleton. Handlers are added through getRegistry and looked up by
 * method name in dispatch. Command 1 runs only the client handler and reports a -1001 error when
 * the service registry also has that name. Command 2 runs whichever of the two handlers exist, so
 * a name in both registries runs twice with the same callback. Any other command, or a name found
 * nowhere, ends with a -1000 error; a service-only name under command 1 gets both errors.
 */
package com.talnelin.webview.process;

import android.content.Context;
import android.util.Log;

import com.talnelin.webview.handler.HandlerRegistry;
import com.talnelin.webview.handler.ResultCallback;
import com.talnelin.webview.utils.AidlError;

import java.util.Map;

public class CommandDispatcher {
    /**
     * volatile makes the double-checked creation publish a fully built instance to other threads.
     */
    private static volatile CommandDispatcher mInstance;

    private CommandDispatcher() {
    }

    public static CommandDispatcher getInstance() {
        if (mInstance == null) {
            synchronized (CommandDispatcher.class) {
                // Rechecked under the lock because another thread may have created the instance
                // between the first check and acquiring the lock.
                if (mInstance == null) {
                    mInstance = new CommandDispatcher();
                }
            }
        }

        // Logs the instance on every call, not only when it is created.
        Log.d("WebviewProcessCommandsManager:", "" + mInstance);
        return mInstance;
    }

    /**
     * Created with the singleton, so every caller of getInstance shares these registries and
     * everything registered in them.
     */
    private ClientHandlerRegistry clientRegistry = new ClientHandlerRegistry();
    private ServiceHandlerRegistry serviceRegistry = new ServiceHandlerRegistry();

    public HandlerRegistry getRegistry(int level) {
        // Only 0 selects the client registry; any other value, such as 1 or -1, selects the
        // service registry.
        return level == 0 ? clientRegistry : serviceRegistry;
    }

    /**
     * @param command 1:只执行客户端注册的方法, 服务端注册的方法返回权限错误 2:两边注册的方法都执行
     */
    public void dispatch(Context context, int command, String methodName, Map params, ResultCallback resultCallback) {
        boolean hasMatchMethod = false;
        switch (command) {
            case 1:
                // A missing name gives null from the map, so that method is simply skipped here.
                if (clientRegistry.getHandlers().get(methodName) != null) {
                    clientRegistry.getHandlers().get(methodName).handle(context, params, resultCallback);
                    hasMatchMethod = true;
                }
                if (serviceRegistry.getHandlers().get(methodName) != null) {
                    // Reported with command 0 while hasMatchMethod stays false, so the -1000 error
                    // below follows as well.
                    resultCallback.onResult(0, methodName, new AidlError(-1001, "方法权限不够"));
                }
                break;
            case 2:
                if (clientRegistry.getHandlers().get(methodName) != null) {
                    clientRegistry.getHandlers().get(methodName).handle(context, params, resultCallback);
                    hasMatchMethod = true;
                }
                if (serviceRegistry.getHandlers().get(methodName) != null) {
                    hasMatchMethod = true;
                    serviceRegistry.getHandlers().get(methodName).handle(context, params, resultCallback);
                }
                break;
        }

        // Also reached when command is neither 1 nor 2, because the switch then matches nothing.
        if (!hasMatchMethod) {
            resultCallback.onResult(0, methodName, new AidlError(-1000, "方法找不到"));
        }
    }

}
