/*
 * Answers CC component calls addressed to "Locker". The one supported action, getMainHomeFragment,
 * returns a new HomeFragment stored under a key read from string resources. Any other action gets
 * the unsupported-action error result.
 */
package com.talnelin.locker.component;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;

import com.talnelin.base.BaseApplication;
import com.talnelin.locker.R;
import com.talnelin.locker.fragment.HomeFragment;

public class LockerComponent implements IComponent {
    @Override
    public boolean onCall(CC router) {
        switch (router.getActionName()) {
            case "getMainHomeFragment":
                CCResult result = new CCResult();
                // A fresh HomeFragment is made on each call, so callers never share an instance.
                result.addData(BaseApplication.getAppContext().getString(R.string.Component_parameter_fragment), new HomeFragment());
                CC.sendCCResult(router.getCallId(), result);
                return true;
            default:
                break;
        }

        // Unknown actions still send a result for the call id, so the caller gets an error result.
        CC.sendCCResult(router.getCallId(), CCResult.errorUnsupportedActionName());
        return false;
    }

    @Override
    public String getName() {
        return "Locker";
    }
}
