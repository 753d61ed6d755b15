/*
 * Sends the user from the launch screen to a home or login screen chosen from two stored values,
 * then closes itself.
 */
package com.talnelin.commondelivery.acitivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.talnelin.base.utils.SPUtils;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.constants.AppTypeEnum;
import com.talnelin.commondelivery.R;

/**
 * 启动页：已登录进入首页，否则进入登录页（按应用类型选择入口）
 */
public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_welcome_layout);
        // The app type picks the pair of screens, home and login, and the saved
        // JUMP_TO_HOME_SUCCESS flag picks home over login within that pair.
        boolean rp = AppTypeEnum.RONGPEI.getEnvTypeCode().equals(BaseApplication.model);
        Class<?> target;
        if (SPUtils.getBooleanValue("JUMP_TO_HOME_SUCCESS")) {
            target = rp ? MainForRyActivity.class : MainActivity.class;
        } else {
            target = rp ? LoginRpActivity.class : LoginActivity.class;
        }
        startActivity(new Intent(this, target));
        // Finishing keeps Back on the next screen from returning to this one.
        finish();
    }
}
