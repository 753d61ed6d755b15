package com.talnelin.locker.component;

import c.b.b.a.a.a_2;
import c.b.b.a.a.c_2;
import c.b.b.a.a.j;

import com.talnelin.base.BaseApplication;
import com.talnelin.locker.R;
import com.talnelin.locker.fragment.HomeFragment;

/**
 * Handles router requests for the component named "Locker".
 */
public class LockerComponent implements j {
    @Override
    public boolean a(a_2 router) {
        switch (router.d()) {
            // This is the only action handled. It returns a new HomeFragment under the key from
            // Component_parameter_fragment.
            case "getMainHomeFragment":
                c_2 result = new c_2();
                result.a(BaseApplication.getAppContext().getString(R.string.Component_parameter_fragment), new HomeFragment());
                a_2.a(router.e(), result);
                return true;
            default:
                break;
        }

        // Every other action ends here and returns false.
        a_2.a(router.e(), c_2.f());
        return false;
    }

    @Override
    public String getName() {
        return "Locker";
    }
}
