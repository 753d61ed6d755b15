/*
 * Opens HomeFunctionEditActivity, using the context of the view passed in.
 */
package com.talnelin.usercenter.settings;

import android.content.Intent;
import android.view.View;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.usercenter.activity.HomeFunctionEditActivity;

public class HomeFunctionEditLauncher {

    public HomeFunctionEditLauncher() {
        SPUtils.getStringValue("JOB_NUMBER");
        SPUtils.getStringValue("ROLE_TYPE");
    }

    /**
     * Takes a View so it fits a click handler signature; that view's Context starts the activity.
     */
    public void openHomeFunctionEdit(View view) {
        // 首页应用编辑
        view.getContext().startActivity(new Intent(view.getContext(), HomeFunctionEditActivity.class));
    }

}
