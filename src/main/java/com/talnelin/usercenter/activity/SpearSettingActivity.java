/*
 * Edits one spear setting that arrives in the intent extras, then either validates the account or
 * saves the changes through the view model. initData reads the bean, token and job number from the
 * intent, and initViews relies on those fields being filled first. initViews copies the bean into
 * pageEntity, which is bound to the layout, subscribes to three LiveDataBus channels, and asks the
 * view model for fresh info. The validate and confirm buttons both run checkInputValid first. They
 * then send pageEntity as JSON with the token. Bus events show a result dialog, close the screen
 * and log out, or refresh the edited fields.
 */
package com.talnelin.usercenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.SpearListItemBean;
import com.talnelin.network.common.api.bean.ValidateAccountInforBean;
import com.talnelin.usercenter.R;
import com.talnelin.usercenter.bindingmodel.SpearSettingPageEntity;
import com.talnelin.usercenter.databinding.ActivitySpearSettingBinding;
import com.talnelin.usercenter.viewmodel.SpearSettingViewModel;

import java.util.ArrayList;

/**
 * The type Spear setting activity.
 */
public class SpearSettingActivity extends MvvmActivity<ActivitySpearSettingBinding, SpearSettingViewModel> {
    /**
     * The Page entity.
     */
    private SpearSettingPageEntity pageEntity;
    /**
     * The Title model.
     */
    public CommonTitleModel titleModel;
    /**
     * The Gun bean.
     */
    public SpearListItemBean spearBean;
    /**
     * The Title.
     */
    private String title;
    /**
     * The User token.
     */
    private String userToken;
    /**
     * The Job number.
     */
    private String jobNumber;

    /**
     * Calls finish() first, which also runs releaseReferences, so logout() runs after this
     * screen's bus subscriptions and references are already gone.
     */
    private void finishAndLogout() {
        finish();
        logout();
    }

    /**
     * Runs from both finish() and onDestroy(), so it can run twice per screen. It drops the three
     * bus subscriptions made in observeLiveData and clears the screen's references.
     */
    private void releaseReferences() {
        LiveDataBus.get().unregister("update_success", this);
        LiveDataBus.get().unregister("validate_success", this);
        LiveDataBus.get().unregister("spear_infor", this);
        if (pageEntity != null) {
            pageEntity = null;
        }
        if (titleModel != null) {
            titleModel = null;
        }
        if (spearBean != null) {
            spearBean = null;
        }
    }

    private void submitSpearSetting() {
        // Serializes the current pageEntity with a fresh Gson, after checkInputValid has trimmed
        // it, and passes the JSON and token to the view model's update call.
        viewModel.updateSpearSetting(new Gson().toJson(pageEntity), userToken);
    }

    private void observeLiveData() {
        // Each observer uses this activity as its lifecycle owner, and each channel is given the
        // type its handler expects.
        LiveDataBus.get().with("validate_success", ValidateAccountInforBean.class).observe(this, new Observer<ValidateAccountInforBean>() {
            @Override
            public void onChanged(ValidateAccountInforBean validateAccountInforBean) {
                if (null != validateAccountInforBean) {
                    showValidateResult(validateAccountInforBean);
                }
            }
        });
        LiveDataBus.get().with("update_success", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true closes the screen; false leaves it open with the user's edits intact.
                if (aBoolean) {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "把枪信息修改成功!");
                    finishAndLogout();
                }
            }
        });
        LiveDataBus.get().with("spear_infor", SpearListItemBean.class).observe(this, new Observer<SpearListItemBean>() {
            @Override
            public void onChanged(SpearListItemBean inforBean) {
                // Refreshes code, name and gun password in both pageEntity and spearBean, so the
                // no-change check in checkInputValid compares against the refreshed values;
                // rebinding pushes them to the layout.
                if (null != inforBean) {
                    pageEntity.setExpressEmpCode(inforBean.expressEmpCode);
                    pageEntity.setExpressEmpName(inforBean.expressEmpName);
                    pageEntity.setGunPass(inforBean.gunPass);
                    spearBean.expressEmpCode = inforBean.expressEmpCode;
                    spearBean.expressEmpName = inforBean.expressEmpName;
                    spearBean.gunPass = inforBean.gunPass;
                    binding.setPageEntity(pageEntity);
                }
            }
        });
    }

    private void requestAccountValidation() {
        viewModel.validateAccount(new Gson().toJson(pageEntity), userToken);
    }

    private void showValidateResult(ValidateAccountInforBean validateAccountInforBean) {
        //校验成功，校验失败
        boolean flag = validateAccountInforBean.checkStatus == 1;
        if (null != pageEntity) {
            // The status is stored on pageEntity, so it is part of the JSON that later requests
            // send.
            pageEntity.checkStatus = validateAccountInforBean.checkStatus;
        }
        // Parallel lists: the text at each index is drawn in the colour at the same index, so
        // every add to one must be matched by an add to the other.
        ArrayList<String> textValue = new ArrayList<>();
        ArrayList<Integer> textColor = new ArrayList<>();
        StringBuilder header = new StringBuilder();
        if (null != spearBean) {
            header.append(spearBean.expressName).append("-").append(spearBean.platName).append("-").append(flag ? "账号校验成功" : "账号校验失败");
        }
        // The header can only be empty when spearBean is null, because a non-null bean always adds
        // the dashes and the status text.
        if (!TextUtils.isEmpty(header.toString())) {
            textValue.add(header.toString() + "\n");
            textColor.add(getResources().getColor(R.color.black));
        }
        textValue.add(getResources().getString(R.string.validate_account_count_note_1));
        textColor.add(getResources().getColor(R.color.black));
        textValue.add(validateAccountInforBean.checkNumber + "");
        textColor.add(getResources().getColor(R.color.red));
        String textHintValue = getResources().getString(R.string.validate_account_count_note_2);
        textValue.add(textHintValue);
        textColor.add(getResources().getColor(R.color.black));
        textValue.add(getResources().getString(R.string.validate_account_count_note_3));
        textColor.add(getResources().getColor(R.color.black));
        // The second red number is checkNumber minus surplusNumber, e.g. checkNumber 5 and
        // surplusNumber 2 show 3. The spans read: note 1, checkNumber, note 2, note 3, difference,
        // note 2.
        textValue.add((validateAccountInforBean.checkNumber - validateAccountInforBean.surplusNumber) + "");
        textColor.add(getResources().getColor(R.color.red));
        textValue.add(textHintValue);
        textColor.add(getResources().getColor(R.color.black));
        StringBuilder failureReason = new StringBuilder();
        if (!flag) {
            // On failure the server's checkMessage is appended after a CRLF as one last black
            // span.
            failureReason.append("\r\n" + validateAccountInforBean.checkMessage);
            textValue.add(failureReason.toString());
            textColor.add(getResources().getColor(R.color.black));
        }
        showResultDialog(flag ? "成功" : "失败",textValue,textColor);
    }

    /**
     * The button listeners add no actions of their own, and the dialog is made non-cancelable.
     */
    private void showResultDialog(String title,ArrayList<String> textValue, ArrayList<Integer> textColor){
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.build();
        dialog.setTitle(title);
        dialog.setSubTitleSpans(textValue, textColor);
        dialog.setSureButton("确定", getResources().getColor(R.color.main_theme_color),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        dialog.setCancelButtonDefault("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Returns true when the input is invalid, after toasting the first failing rule, and false
     * when it passes. The rules are checked in order and the first failure wins. Limits are:
     * employee code required and at most 16 characters, name required and at most 20, gun password
     * required and at most 20. The device number may have at most 20 only when showSnFlag is on.
     * The third number is required, and the phone password may have at most 20 only when
     * showPhonePwdFlag is on. A 17-character code shows the 16-character hint and returns true.
     */
    private boolean checkInputValid(boolean flag) {
        String showHint = null;
        if (TextUtils.isEmpty(pageEntity.getExpressEmpCode())) {
            showHint = getResources().getString(R.string.spear_setting_code_hint);
        } else if (!TextUtils.isEmpty(pageEntity.getExpressEmpCode()) && pageEntity.getExpressEmpCode().length() > 16) {
            showHint = getResources().getString(R.string.spear_setting_code_hint_16);
        } else if (TextUtils.isEmpty(pageEntity.getExpressEmpName())) {
            showHint = getResources().getString(R.string.spear_setting_name_hint);
        } else if (!TextUtils.isEmpty(pageEntity.getExpressEmpName()) && pageEntity.getExpressEmpName().length() > 20) {
            showHint = getResources().getString(R.string.spear_setting_name_hint_20);
        } else if (TextUtils.isEmpty(pageEntity.getGunPass())) {
            showHint = getResources().getString(R.string.spear_setting_spear_pwd_hint);
        } else if (!TextUtils.isEmpty(pageEntity.getGunPass()) && pageEntity.getGunPass().length() > 20) {
            showHint = getResources().getString(R.string.spear_setting_spear_pwd_hint_20);
        } else if (pageEntity.showSnFlag && !TextUtils.isEmpty(pageEntity.getYdWdbDeviceNo()) && pageEntity.getYdWdbDeviceNo().length() > 20) {
            showHint = getResources().getString(R.string.spear_setting_device_yd_code_hint_20);
        } else if (TextUtils.isEmpty(pageEntity.getThirdNumber())) {
            showHint = getResources().getString(R.string.spear_setting_three_code_hint);
        } else if (pageEntity.showPhonePwdFlag && !TextUtils.isEmpty(pageEntity.getExpressEmpPhonePass()) && pageEntity.getExpressEmpPhonePass().length() > 20) {
            showHint = getResources().getString(R.string.spear_setting_three_code_hint_20);
        } else if (flag && spearBean != null && pageEntity.getGunCode().equals(spearBean.gunCode) && pageEntity.getGunPass().equals(spearBean.gunPass) && pageEntity.getExpressEmpName().equals(spearBean.expressEmpName)
                && pageEntity.getExpressEmpPhone().equals(spearBean.expressEmpPhone) && pageEntity.getThirdNumber().equals(spearBean.thirdNumber)
                && pageEntity.getExpressEmpPhonePass().equals(spearBean.expressEmpPhonePass) && pageEntity.getExpressEmpCode().equals(spearBean.expressEmpCode)
                && pageEntity.getTtDevSn().equals(spearBean.ttDevSn) && pageEntity.getYdWdbDeviceNo().equals(spearBean.ydWdbDeviceNo)) {
            showHint = getResources().getString(R.string.spear_setting_update_content_hint);
        } else {
            // The lengths above are measured before trimming, so spaces count: a 20-character name
            // plus a trailing space is rejected. Fields behind a display flag are trimmed only
            // when that flag is on.
            pageEntity.setGunCode(pageEntity.getGunCode().trim());
            pageEntity.setGunPass(pageEntity.getGunPass().trim());
            pageEntity.setExpressEmpName(pageEntity.getExpressEmpName().trim());
            pageEntity.setExpressEmpCode(pageEntity.getExpressEmpCode().trim());
            pageEntity.setExpressEmpPhone(pageEntity.getExpressEmpPhone().trim());
            if (pageEntity.showPhonePwdFlag) {
                pageEntity.setExpressEmpPhonePass(pageEntity.getExpressEmpPhonePass().trim());
            }
            if (pageEntity.showDeviceFlag) {
                pageEntity.setTtDevSn(pageEntity.getTtDevSn().trim());
            }
            if (pageEntity.showSnFlag) {
                pageEntity.setYdWdbDeviceNo(pageEntity.getYdWdbDeviceNo().trim());
            }
            pageEntity.setThirdNumber(pageEntity.getThirdNumber().trim());
            KeyboardUtils.hideKeyboard(this);
            return false;
        }
        ToastUtils.showToast(BaseApplication.getAppContext(),showHint);
        return true;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Confirm btn click.
     *
     * @param view the view
     */
    public void confirmBtnClick(View view) {
        // A true result means a hint was shown, so nothing is sent.
        if (checkInputValid(true)) {
            return;
        }
        submitSpearSetting();
    }

    @Override
    public void finish() {
        super.finish();
        releaseReferences();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseReferences();
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        if (null != getIntent()) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Without a "GUN_BEAN" extra, spearBean stays null. The screen then uses the
                // default title, skips the field copy and never loads spear info.
                spearBean = (SpearListItemBean) bundle.get("GUN_BEAN");
            }
            userToken = getIntent().getStringExtra("USER_TOKEN");
            jobNumber = getIntent().getStringExtra("JOB_NUMBER");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_spear_setting;
    }

    /**
     * Validate btn click.
     *
     * @param view the view
     */
    public void validateBtnClick(View view) {
        if (checkInputValid(false)) {
            return;
        }
        requestAccountValidation();
    }

    @Override
    protected SpearSettingViewModel createViewModel() {
        return new ViewModelProvider(this).get(SpearSettingViewModel.class);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The title is the default text, or "expressName-platName" when a bean was passed.
        title = spearBean == null ? "把枪设置" : spearBean.expressName + "-" + spearBean.platName;
        titleModel = new CommonTitleModel(title, false);
        titleModel.setBtnClick(true);
        binding.setTitleModel(titleModel);
        binding.setActivity(this);
        binding.setListener(new ClickHelper());
        // The right title-bar button triggers the same path as the confirm button.
        binding.setListener(new ClickHelper(new ClickHelper.RightBtnListener() {
            @Override
            public void rightBtnCallBack(View view) {
                confirmBtnClick(view);
            }
        }));
        pageEntity = new SpearSettingPageEntity(titleModel);
        // An empty or missing job number leaves empCode as the entity sets it.
        if (!TextUtils.isEmpty(jobNumber)) {
            pageEntity.empCode = jobNumber;
        }
        if (null != spearBean) {
            // Every copied string is normalized so that null or empty becomes "". The equals and
            // trim calls in checkInputValid depend on this.
            pageEntity.setExpressEmpCode(TextUtils.isEmpty(spearBean.expressEmpCode) ? "" : spearBean.expressEmpCode);
            pageEntity.setExpressEmpName(TextUtils.isEmpty(spearBean.expressEmpName) ? "" : spearBean.expressEmpName);
            pageEntity.setGunCode(TextUtils.isEmpty(spearBean.gunCode) ? "" : spearBean.gunCode);
            pageEntity.setGunPass(TextUtils.isEmpty(spearBean.gunPass) ? "" : spearBean.gunPass);
            pageEntity.setYdWdbDeviceNo(TextUtils.isEmpty(spearBean.ydWdbDeviceNo) ? "" : spearBean.ydWdbDeviceNo);
            pageEntity.setThirdNumber(TextUtils.isEmpty(spearBean.thirdNumber) ? "" : spearBean.thirdNumber);
            pageEntity.setExpressEmpPhone(TextUtils.isEmpty(spearBean.expressEmpPhone) ? "" : spearBean.expressEmpPhone);
            pageEntity.setExpressEmpPhonePass(TextUtils.isEmpty(spearBean.expressEmpPhonePass) ? "" : spearBean.expressEmpPhonePass);
            pageEntity.setPlatCode(TextUtils.isEmpty(spearBean.platCode) ? "" : spearBean.platCode);
            pageEntity.setPlatName(TextUtils.isEmpty(spearBean.platName) ? "" : spearBean.platName);
            pageEntity.setTtDevSn(TextUtils.isEmpty(spearBean.ttDevSn) ? "" : spearBean.ttDevSn);
            pageEntity.expressCode = TextUtils.isEmpty(spearBean.expressCode) ? "" : spearBean.expressCode;
            // Each flag is true only when the bean's code equals a fixed code, ignoring case. It
            // controls whether the matching optional field is validated and trimmed.
            pageEntity.showPhonePwdFlag = "huitongkuaidi".equalsIgnoreCase(spearBean.expressCode);
            pageEntity.showSnFlag = "YDWDB".equalsIgnoreCase(spearBean.platCode);
            pageEntity.expressOrgCode = spearBean.expressOrgCode;
        }
        // Observers are attached before the info request below is made.
        observeLiveData();
        if (null != spearBean) {
            viewModel.loadSpearInfor(userToken, spearBean.platCode);
        }
    }


}
