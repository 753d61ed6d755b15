package com.talnelin.commondelivery.login;

import c.b.b.a.a.a_2;
import c.b.b.a.a.c_2;
import c.b.b.a.a.j;

import com.talnelin.commondelivery.acitivity.LoginActivity;

/**
 * Routes only the "getLoginActivity" request: a match hands back a result holding a new
 * LoginActivity under "Activity", and any other request gets c_2.f().
 */
public class LoginRouteHandler  implements j {
    @Override
    public boolean a(a_2 nextHandlerChain) {
        // A null value here throws NullPointerException at the String switch.
        String data = nextHandlerChain.d();
        final String targetName = "getLoginActivity";
        switch (data) {
            // targetName is a final local with a constant initializer, so it is a compile-time
            // constant and allowed as a case label.
            case (targetName) :
                c_2 result = new c_2();
                result.a("Activity", new LoginActivity());
                a_2.a(nextHandlerChain.e(), result);
                return true;
        }

        a_2.a(nextHandlerChain.e(), c_2.f());
        return false;
    }

    @Override
    public String getName() {
        return "Login";
    }
}
