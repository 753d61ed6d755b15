/*
 * Lists SMS templates, with the system templates from the server first and the user's local custom
 * templates below, as swipeable rows. Each resume queries the standard templates, and both the
 * success and the error callback lead to buildTemplateList. That method merges the remote list, or
 * a built-in default, with the local list, or a blank placeholder, and hands the result to the
 * adapter with the count of system entries. Adding a template opens AddTemplateActivity for a
 * result.
 */
package com.talnelin.scan.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnelin.base.utils.SPUtils;

import com.nalan.swipeitem.recyclerview.SwipeItemLayout;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.constants.SmsTemplateEnum;
import com.talnelin.base.customview.BaseCustomViewModel;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.StandardTemplateBean;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.scan.R;
import com.talnelin.scan.adapter.TemplateManagerRecyclerViewAdapter;
import com.talnelin.scan.component.TemplateUtils;
import com.talnelin.scan.databinding.ActivityTemplateManagerBinding;
import com.talnelin.scan.entity.TemplateManagerEntity;
import com.talnelin.scan.model.TemplateContentEntity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TemplateManagerActivity extends MvvmActivity<ActivityTemplateManagerBinding, MvvmBaseViewModel> {
    public CommonTitleModel titleModel;
    public TemplateManagerRecyclerViewAdapter adapter;

    private TemplateManagerEntity entity;

    /**
     * Local custom templates, reloaded through TemplateUtils on every list build.
     */
    ArrayList<TemplateContentEntity> templateContents;

    /**
     * Last list the server returned; an error keeps the previous value, so a rebuild after an
     * error reuses it.
     */
    ArrayList<StandardTemplateBean> remoteTemplates;           // 接口获取的列表
    /**
     * Mixes StandardTemplateBean and TemplateContentEntity items in display order and is cleared
     * on each build.
     */
    ArrayList<BaseCustomViewModel> displayItems = new ArrayList<>();

    @Override
    protected void loadData() {
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_template_manager;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initViews() {
        titleModel = new CommonTitleModel("模板管理","",false);
        binding.setActivity(this);
        titleModel.setBtnClick(true);
        binding.setTitleModel(titleModel);
        binding.setPresenter(new ClickHelper());

        initList();
    }

    // 初始化列表
    public void initList() {
        entity = new TemplateManagerEntity();
        binding.setEntity(entity);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Touch listener that enables swipe gestures on the SwipeItemLayout rows.
        binding.recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        // The adapter receives this activity as its context.
        adapter = new TemplateManagerRecyclerViewAdapter(this);
        binding.recyclerView.setAdapter(adapter);
    }

    public void openAddTemplate(String codeType) {
        Intent intent = new Intent(this, AddTemplateActivity.class);
        // Sends the stored login phone and the template type to the add screen.
        intent.putExtra("LOGIN_PHONE", SPUtils.getStringValue("LOGIN_PHONE"));
        intent.putExtra("TEMPLATE_TYPE", codeType);

        // Request code 1001; the list is rebuilt on onResume when this screen shows again after
        // the add screen.
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume queries the server, so templates changed elsewhere show up.
        requestStandardTemplates();
    }

    private void buildTemplateList() {
        templateContents = new TemplateUtils().loadTemplates();
        if ( displayItems != null) {
            displayItems.clear();
        }

        if( templateContents != null && templateContents.size() != 0) {
            for(TemplateContentEntity model : templateContents) {
                // Each local template gets its dispatcher telephone replaced with the current
                // number from TemplateUtils before display.
                model.setDispatcherTelephone(new TemplateUtils().getTelephoneNumber());
                Log.d("从sp的列表取出model",model.toString());
            }
        }

        // The count only reflects server templates: with 3 from the server it is 3, and with none
        // it stays 0 even though one default entry is added.
        int systemTemplateCount = 0;
        if( remoteTemplates != null && remoteTemplates.size() != 0) {
            systemTemplateCount = remoteTemplates.size();
            for( StandardTemplateBean tempBean : remoteTemplates) {
                // A null or empty tag is stored as "" on the bean itself.
                if( TextUtils.isEmpty(tempBean.tag)) {
                    tempBean.tag = "";
                }

                displayItems.add(tempBean);
            }
        } else {
            // Without server templates, one built-in entry is shown, tagged with the app name in
            // brackets and using the standard SMS template code.
            StandardTemplateBean temp = new StandardTemplateBean();
            temp.tag = "【"+ BaseApplication.getAppContext().getResources().getString(com.talnelin.common.R.string.global_app_name) + "】";
            temp.content = "您的<快递品牌>快递<快递单号>已到达<地址>，请您尽快取件";
            temp.codeType = SmsTemplateEnum.YIJIANTONG.getSmtTemplateCode();
            displayItems.add(temp);
        }

        // 自定义模板放在底部
        if( templateContents != null && templateContents.size() != 0) {
            for( TemplateContentEntity tempModel : templateContents) {
                displayItems.add(tempModel);
            }
        } else {
            // Without local templates, a blank entry is added so the bottom section still has a
            // row.
            StandardTemplateBean temp = new StandardTemplateBean();
            temp.tag = "";
            temp.content = "";
            displayItems.add(temp);
        }

        // The adapter gets the raw local list (possibly null), the combined list and the system
        // count, so the count marks where server entries end.
        adapter.setData(templateContents,displayItems,systemTemplateCount);
    }

    private void requestStandardTemplates() {
        // get data
        JSONObject obj = new JSONObject();
        try {
            // The standard template query is sent with codeType "1".
            obj.put("codeType", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 查询标准模板
        ExpressApiClient.getInstance().queryStandardTemplates(new BaseObserver<BaseResponse<ArrayList<StandardTemplateBean>>>(null){
            // On failure the list is still built, from the last remoteTemplates and the local
            // templates.
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                hideLoadingDialog();
                buildTemplateList();
            }

            @Override
            public void onNext(BaseResponse<ArrayList<StandardTemplateBean>> baseResponse) {
                hideLoadingDialog();
                // remoteTemplates is set before the code is checked, so a non-200 reply updates
                // the field without rebuilding; 4003 shows the token-expired dialog and any other
                // code toasts the server message.
                remoteTemplates = baseResponse.data;

                if( baseResponse != null && baseResponse.code == 200) {
                    buildTemplateList();
                } else if( baseResponse.code == 4003){
                    showTokenExpiredDialog(baseResponse.message);
                } else {
                    ToastUtils.showToast(TemplateManagerActivity.this, baseResponse.message);
                }
            }
        }, obj.toString());
    }

    // 显示选择模板
    public void showTemplateSelectDialog(View view) {
        // The value passed as the template type is the app name in brackets, not a template code.
        openAddTemplate("【"+ BaseApplication.getAppContext().getResources().getString(R.string.global_app_name) +"】");
    }
}
