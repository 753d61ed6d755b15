/*
 * Registers the Scan component with the CC router. A call with action getMainScanFragment gets
 * back a new HomePageFragment, stored under the key read from the Component_parameter_fragment
 * string resource. Any other action gets an unsupported-action error.
 */
package com.talnelin.scan.component;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;

import com.talnelin.base.BaseApplication;
import com.talnelin.scan.R;
import com.talnelin.scan.fragment.HomePageFragment;

public class ScanFragmentComponent implements IComponent {

    private String componentName = "Scan";

    @Override
    public boolean onCall(CC router) {
        String action = router.getActionName();
        switch (action) {
            case "getMainScanFragment":
                CCResult routeResult = new CCResult();
                routeResult.addData(BaseApplication.getAppContext().getString(R.string.Component_parameter_fragment), new HomePageFragment());
                CC.sendCCResult(router.getCallId(), routeResult);
                return true;
        }
        // Only actions the switch does not handle reach this line, and the caller still receives
        // an error result before false is returned.
        CC.sendCCResult(router.getCallId(), CCResult.errorUnsupportedActionName());
        return false;
    }

    @Override
    public String getName() {
        return componentName;
    }
}
