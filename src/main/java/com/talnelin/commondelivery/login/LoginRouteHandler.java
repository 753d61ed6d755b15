package com.talnelin.commondelivery.login;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;

import com.talnelin.commondelivery.acitivity.LoginActivity;

/**
 * Routes only the "getLoginActivity" request: a match hands back a result holding a new
 * LoginActivity under "Activity", and any other request gets CCResult.errorUnsupportedActionName().
 */
public class LoginRouteHandler  implements IComponent {
    @Override
    public boolean onCall(CC nextHandlerChain) {
        // A null value here throws NullPointerException at the String switch.
        String data = nextHandlerChain.getActionName();
        final String targetName = "getLoginActivity";
        switch (data) {
            // targetName is a final local with a constant initializer, so it is a compile-time
            // constant and allowed as a case label.
            case (targetName) :
                CCResult result = new CCResult();
                result.addData("Activity", new LoginActivity());
                CC.sendCCResult(nextHandlerChain.getCallId(), result);
                return true;
        }

        CC.sendCCResult(nextHandlerChain.getCallId(), CCResult.errorUnsupportedActionName());
        return false;
    }

    @Override
    public String getName() {
        return "Login";
    }
}
