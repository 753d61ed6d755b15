/*
 * Answers component calls by action name, creating a page instance and returning it in a CCResult
 * under a key read from string resources. Unknown action names get an unsupported-action error
 * result instead. getName supplies the fixed component name "UserCenter".
 */
package com.talnelin.usercenter.component;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;

import com.talnelin.base.BaseApplication;
import com.talnelin.usercenter.R;
import com.talnelin.usercenter.activity.SpearSettingActivity;
import com.talnelin.usercenter.activity.UpdatePwdActivity;
import com.talnelin.usercenter.fragment.UserCenterFragment;

public class UserCenterRouter implements IComponent {
    private String moduleName = "UserCenter";

    @Override
    public boolean onCall(CC router) {
        String pageTag = router.getActionName();
        CCResult routeResult = new CCResult();
        String parameterName;
        Object parameterBean;
        // Each action name hands back a new instance of the matching page
        switch (pageTag) {
            case "getMyCenterFragment":
                // The key depends on the kind of page: fragment results use the fragment parameter
                // string and activity results the activity one, so callers must read the key that
                // matches the page type.
                parameterName = BaseApplication.getAppContext().getString(R.string.Component_parameter_fragment);
                parameterBean = new UserCenterFragment();
                break;
            case "getUpdatePwdActivity":
                parameterName = BaseApplication.getAppContext().getString(R.string.Component_parameter_activity);
                parameterBean = new UpdatePwdActivity();
                break;
            case "getSpearSettingActivity":
                parameterName = BaseApplication.getAppContext().getString(R.string.Component_parameter_activity);
                parameterBean = new SpearSettingActivity();
                break;
            default:
                // The error result is sent before returning false, so the caller receives a result
                // on this path too.
                CC.sendCCResult(router.getCallId(), CCResult.errorUnsupportedActionName());
                return false;
        }

        routeResult.addData(parameterName, parameterBean);
        CC.sendCCResult(router.getCallId(), routeResult);
        return true;
    }

    @Override
    public String getName() {
        return moduleName;
    }
}
