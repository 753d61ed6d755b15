/*
 * Shows a titled screen with one block of text, both taken from extras of the launching Intent;
 * nothing is loaded.
 */
package com.talnelin.commondelivery.acitivity;

import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.commondelivery.R;
import com.talnelin.commondelivery.databinding.ActivityPrivacyPolicyBinding;

/**
 * 隐私政策 / 服务协议：标题为MODULE_NAME，内容为PRIVACY_POLICY_SERVICE_AGREEMENT
 */
public class PrivacyPolicyActivity extends MvvmActivity<ActivityPrivacyPolicyBinding, MvvmBaseViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        String title = getIntent().getStringExtra("MODULE_NAME");
        // Without a MODULE_NAME extra the default privacy title is used; the right-hand button
        // text is left empty.
        binding.setTitleModel(new CommonTitleModel(title == null ? "隐私政策" : title, "", false));
        binding.setHandler(new ClickHelper());
        // A missing extra gives null, which leaves the text view empty.
        binding.policyText.setText(getIntent().getStringExtra("PRIVACY_POLICY_SERVICE_AGREEMENT"));
    }
}
