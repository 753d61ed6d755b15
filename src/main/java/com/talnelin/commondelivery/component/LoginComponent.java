/*
 * Registers a component named "Login" on the CC component bus. The only action it answers is
 * getLoginActivity, which replies with a newly built LoginActivity under the key "Activity". Any
 * other action name gets the unsupported-action error.
 */
package com.talnelin.commondelivery.component;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.talnelin.commondelivery.acitivity.LoginActivity;

public class LoginComponent implements IComponent {

    @Override
    public boolean onCall(CC cc) {
        switch (cc.getActionName()) {
            case "getLoginActivity":
                CCResult result = new CCResult();
                result.addData("Activity", new LoginActivity());
                // The reply is sent on the caller's call id before returning, so the caller gets
                // its result straight from this call.
                CC.sendCCResult(cc.getCallId(), result);
                return true;
        }

        // Every action name other than getLoginActivity ends up here and makes onCall return
        // false.
        CC.sendCCResult(cc.getCallId(), CCResult.errorUnsupportedActionName());
        return false;
    }

    @Override
    public String getName() {
        return "Login";
    }
}
