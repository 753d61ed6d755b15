/*
 * Registers a CC component named "Station" that other modules call by action name to get the
 * station home page fragment. The reply goes back through CC.sendCCResult under the router's call
 * id. The fragment is stored under a key read from the Component_parameter_fragment string
 * resource, so the caller must read it with that same key.
 */
package com.talnelin.station.component;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;

import com.talnelin.base.BaseApplication;
import com.talnelin.station.R;
import com.talnelin.station.fragment.StationHomePageFragment;

public class StationComponent implements IComponent {

    private String componentName = "Station";
    @Override
    public boolean onCall(CC router) {
        String methodName = router.getActionName();
        // Only "getMyStationHomeFragment" is handled, with a new fragment on each call, and
        // returns true. Any other name is answered with CCResult.errorUnsupportedActionName() and returns false.
        switch (methodName){
            case "getMyStationHomeFragment":
                CCResult routeResult = new CCResult();
                routeResult.addData(BaseApplication.getAppContext().getString(R.string.Component_parameter_fragment), new StationHomePageFragment());
                CC.sendCCResult(router.getCallId(), routeResult);
                return true;
            default:
                CC.sendCCResult(router.getCallId(), CCResult.errorUnsupportedActionName());
                break;
        }
        // Reached only from the default branch, after the unsupported-action error has already
        // been sent.
        return false;
    }


    @Override
    public String getName() {
        return componentName;
    }
}
