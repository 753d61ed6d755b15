/*
 * Component registered under the name "Scan" for the CC component-call framework. It answers only
 * the action "getMainScanFragment", replying with a HomePageFragment stored under the key
 * "fragment". Any other action name gets the framework's unsupported-action error result.
 */
package com.talnelin.scan.component;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.talnelin.scan.fragment.HomePageFragment;

public class ScanComponent  implements IComponent {
    public String getName() {
        return "Scan";
    }


    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        switch (actionName) {
            case "getMainScanFragment":
                CCResult successResult = new CCResult();
                // A new fragment is built on every call, so two callers never receive the same
                // instance.
                successResult.addData("fragment", new HomePageFragment());
                CC.sendCCResult(cc.getCallId(), successResult);
                return true;
            default: {
                CC.sendCCResult(cc.getCallId(), CCResult.errorUnsupportedActionName());
                break;
            }
        }
        return false;
    }

}
