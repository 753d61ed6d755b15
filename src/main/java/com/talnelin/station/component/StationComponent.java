package com.talnelin.station.component;

import c.b.b.a.a.a_2;
import c.b.b.a.a.c_2;
import c.b.b.a.a.j;

import com.talnelin.base.BaseApplication;
import com.talnelin.station.R;
import com.talnelin.station.fragment.StationHomePageFragment;

/**
 * Registered under the name "Station" and answers route requests by method name.
 */
public class StationComponent implements j {

    private String componentName = "Station";
    @Override
    public boolean a(a_2 router) {
        String methodName = router.d();
        // Only "getMyStationHomeFragment" is handled, with a new fragment on each call, and
        // returns true. Any other name is answered with c_2.f() and returns false.
        switch (methodName){
            case "getMyStationHomeFragment":
                c_2 routeResult = new c_2();
                routeResult.a(BaseApplication.getAppContext().getString(R.string.Component_parameter_fragment), new StationHomePageFragment());
                a_2.a(router.e(), routeResult);
                return true;
            default:
                a_2.a(router.e(), c_2.f());
                break;
        }
        return false;
    }


    @Override
    public String getName() {
        return componentName;
    }
}
