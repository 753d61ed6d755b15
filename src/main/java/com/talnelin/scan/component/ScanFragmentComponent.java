package com.talnelin.scan.component;

import c.b.b.a.a.a_2;
import c.b.b.a.a.c_2;
import c.b.b.a.a.j;

import com.talnelin.base.BaseApplication;
import com.talnelin.scan.R;
import com.talnelin.scan.fragment.HomePageFragment;

public class ScanFragmentComponent implements j {

    private String componentName = "Scan";

    @Override
    public boolean a(a_2 router) {
        // Only "getMainScanFragment" is served, with a new HomePageFragment each time. A null
        // action makes the string switch throw NullPointerException.
        String action = router.d();
        switch (action) {
            case "getMainScanFragment":
                c_2 routeResult = new c_2();
                routeResult.a(BaseApplication.getAppContext().getString(R.string.Component_parameter_fragment), new HomePageFragment());
                a_2.a(router.e(), routeResult);
                return true;
        }
        // Any other action still gets a reply, and false is returned.
        a_2.a(router.e(), c_2.f());
        return false;
    }

    @Override
    public String getName() {
        return componentName;
    }
}
