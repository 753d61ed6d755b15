/*
 * Lets a user add a custom sign-off label and stores it in the local greenDAO database under the
 * current job number. initViews binds the title bar, whose right button calls customeBtn, and
 * reads the MODULE_NAME extra of names that already exist. customeBtn checks in order for an empty
 * value, the length, forbidden words, a name already in moduleName and an existing database row.
 * Only when all pass does it insert the row, set the result Intent and finish. selectTitle offers
 * a fixed list of four standard types in a bottom dialog.
 */
package com.talnelin.scan.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.database.DbHelper;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.dialog.BottomItemDialog;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.greendao.gen.CustomeSignTypeModelDao;
import com.talnelin.mode.CustomeSignTypeModel;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.ActivityCustomeSignModuleBinding;
import com.talnelin.scan.entity.CustomeSignPageEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 创建名称：CustomeSignModuleActivity
 * 类的介绍：自定义签收标签页面
 */

public class CustomeSignModuleActivity extends MvvmActivity<ActivityCustomeSignModuleBinding, MvvmBaseViewModel> {

    /**
     * Its edit field supplies the label text; getEtContent is read again at each step of a save.
     */
    public CommonTitleModel titleModel;
    private Intent resultIntent;
    private String moduleName;
    /**
     * Rebuilt on each initSignTypes call; selectTitle shows the dialog only when this is
     * non-empty.
     */
    private ArrayList<String> signTypes;
    private HashMap<String, String> signTypeCodes;
    public CustomeSignPageEntity pageEntity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_custome_sign_module;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupViews();
    }

    @Override
    protected void loadData() {

    }

    private void readIntentData() {
        if (getIntent() != null) {
            // Stays null when the extra is absent, which skips the moduleName duplicate check in
            // customeBtn.
            moduleName = getIntent().getStringExtra("MODULE_NAME");
        }
        initSignTypes();
    }

    private void returnResult() {
        if (resultIntent == null) {
            resultIntent = new Intent();
        }
        // Must run before finish, both so setResult reaches the caller and because finish nulls
        // titleModel.
        resultIntent.putExtra("ADD_CUSTOME_SIGN_TYPE_TITLE", titleModel.getEtContent());
        setResult(Activity.RESULT_OK, resultIntent);
    }

    public void setupViews() {
        pageEntity = new CustomeSignPageEntity();
        // Replaced by initTitleHandler below with a handler whose right button calls customeBtn.
        binding.setHandler(new ClickHelper());
        binding.setActivity(this);
        titleModel = new CommonTitleModel("自定义", "确定", true);
        binding.setCommonTitle(titleModel);
        binding.setPageEntity(pageEntity);
        initTitleHandler();
        readIntentData();
    }

    private void initTitleHandler() {
        binding.setHandler(new ClickHelper(new ClickHelper.RightBtnListener() {
            @Override
            public void rightBtnCallBack(View v) {
                customeBtn(v);
            }
        }));
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    public void selectTitle(View view){
        if(signTypes != null && signTypes.size()>0){
            BottomItemDialog dialog = new BottomItemDialog(this);
            dialog.build();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setTitle("选择签收类别", ContextCompat.getColor(BaseApplication.getAppContext(), R.color.black), 16.0f);
            dialog.addItems(signTypes, new BottomItemDialog.ItemSelectCallback() {
                @Override
                public void onSelect(String title, int code) {
                    // Only the chosen text is stored on pageEntity; the code argument is not used.
                    pageEntity.setmTtitle(title);
                }
            }, 16);
            dialog.show();
        }else{
            ToastUtils.showToast(BaseApplication.getAppContext(), "未获取到签收模板");
        }
    }

    /**
     * 保存自定义签收标签
     * @param view
     */
    public void customeBtn(View view) {
        if (pageEntity != null) {
            String cutomeTitle = titleModel.getEtContent();
            if (TextUtils.isEmpty(cutomeTitle)) {
                ToastUtils.showToast(BaseApplication.getAppContext(), "请输入自定义标签！");
                return;
            }

            // String.length counts UTF-16 units, so 32 Chinese characters pass and 33 are refused.
            if(cutomeTitle.length()>32){
                ToastUtils.showToast(BaseApplication.getAppContext(), "自定义标签输入不能超过32位！");
                return;
            }

            // 验证签收模板是否包含敏感字符
            if(validateTitle(cutomeTitle)){
              // validateTitle has already shown its own toast, so this only stops the save.
              return;
            }

            // This matches whole "#"-terminated names in moduleName. With moduleName
            // "本人签收#门卫签收#", the title "门卫签收" is rejected, but "签收" is not, because only
            // complete names between separators are compared.
            if (!TextUtils.isEmpty(moduleName) && ("#" + moduleName).contains("#" + cutomeTitle + "#")) {
                ToastUtils.showToast(BaseApplication.getAppContext(), "该自定义标签已存在");
                return;
            }

            KeyboardUtils.hideKeyboard(this);

            QueryBuilder<CustomeSignTypeModel> queryBuilder = DbHelper.getInstance().getDaoSession().getCustomeSignTypeModelDao().queryBuilder();
            // Uniqueness is per job number: the same label saved under another job number does not
            // block this one.
            queryBuilder.where(CustomeSignTypeModelDao.Properties.JobNumber.eq(SPUtils.getStringValue("JOB_NUMBER")),
                    CustomeSignTypeModelDao.Properties.TitleName.eq(titleModel.getEtContent()));
            CustomeSignTypeModel data = queryBuilder.build().unique();
            if (data != null) {
                ToastUtils.showToast(BaseApplication.getAppContext(), "该自定义标签已存在");
                return;
            }

            // The job number is read from SPUtils again, so it matches the lookup above.
            CustomeSignTypeModel model = new CustomeSignTypeModel(null,
                            titleModel.getEtContent(), "", true,SPUtils.getStringValue("JOB_NUMBER"));
            DbHelper.getInstance().getDaoSession().getCustomeSignTypeModelDao().insert(model);
            
            // Sets ADD_CUSTOME_SIGN_TYPE_TITLE as the OK result before the toast and finish.
            returnResult();
            ToastUtils.showToast(BaseApplication.getAppContext(), "自定义标签添加成功！");
            finish();
        }
    }

    /**
     * 验证签收模板名称是否包含敏感字符
     * @param templateName
     * @return
     */
    private boolean validateTitle(String templateName){
        // Returns true when a word blocks the name; the first matching branch wins, so a name with
        // several forbidden words shows only one toast.
        if(TextUtils.isEmpty(templateName)){
            return false;
        }

        if(templateName.contains("测")){
            ToastUtils.showToast(BaseApplication.getAppContext(), "自定义标签不能包含“测”字！");
            return true;
        }else if(templateName.contains("刷")){
            ToastUtils.showToast(BaseApplication.getAppContext(), "自定义标签不能包含“刷”字！");
            return true;
        }else if(templateName.contains("空包")){
            ToastUtils.showToast(BaseApplication.getAppContext(), "自定义标签不能包含“空包”两字！");
            return true;
        }else if(templateName.contains("刷单")){
            ToastUtils.showToast(BaseApplication.getAppContext(), "自定义标签不能包含“刷单”两字！");
            return true;
        }else if(templateName.contains("信封")){
            ToastUtils.showToast(BaseApplication.getAppContext(), "自定义标签不能包含“信封”两字！");
            return true;
        }else if(templateName.contains("测试")){
            ToastUtils.showToast(BaseApplication.getAppContext(), "自定义标签不能包含“测试”两字！");
            return true;
        }else if(templateName.contains("时效")){
            ToastUtils.showToast(BaseApplication.getAppContext(), "自定义标签不能包含“时效”两字！");
            return true;
        }

        return false;
    }

    @Override
    public void finish() {
        // Fields are dropped after super.finish; by then returnResult has already read titleModel.
        super.finish();
        KeyboardUtils.hideKeyboard(this);
        if (resultIntent != null) {
            resultIntent = null;
        }
        if (signTypes != null) {
            signTypes.clear();
            signTypes = null;
        }
        if (signTypeCodes != null) {
            signTypeCodes.clear();
            signTypeCodes = null;
        }
        titleModel = null;
        pageEntity = null;
    }

    private void initSignTypes() {
        // The code map is built once and kept, while the name list is rebuilt on every call in the
        // order shown.
        if (signTypeCodes == null) {
            signTypeCodes = new HashMap<>();
            signTypeCodes.put("本人签收", "ST10");
            signTypeCodes.put("门卫签收", "ST20");
            signTypeCodes.put("邮件收发章", "ST30");
            signTypeCodes.put("代办点签收", "ST40");
        }

        signTypes = new ArrayList<>();
        signTypes.add("本人签收");
        signTypes.add("门卫签收");
        signTypes.add("邮件收发章");
        signTypes.add("代办点签收");
    }
}
