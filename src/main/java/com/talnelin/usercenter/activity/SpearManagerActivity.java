/*
 * Lists the spear items returned by ExpressApiClient.querySpearItems and guards the way into
 * editing them. initViews registers the activity with EventBus and builds the list, which starts
 * in the empty view and switches to content once the query returns items. Item clicks arrive as
 * EventBus events tagged SpearManagerItemView. Each click passes a one-second debounce and a
 * per-job-number permission flag before a password dialog opens. The dialog's sure button copies
 * the item into a SpearListItemBean and starts SpearSettingActivity. onDestroy unregisters from
 * EventBus and drops the dialog, adapter and title model.
 */
package com.talnelin.usercenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.dialog.InputDialog;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.SpearListItemBean;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.SpearManagerItemViewViewModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.usercenter.R;
import com.talnelin.usercenter.databinding.ActivitySpearManagerBinding;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SpearManagerActivity extends MvvmActivity<ActivitySpearManagerBinding, MvvmBaseViewModel> {

    private InputDialog passwordDialog;

    private CommonTitleModel titleModel;

    /**
     * Read when the activity object is created; it is used only as the suffix of the
     * edit-permission key.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");

    /**
     * Created lazily on the first response that has items; further responses would be appended to
     * it rather than replace it.
     */
    private ArrayList<SpearManagerItemViewViewModel> spearItems;

    private RecyclerViewAdapter adapter;

    /**
     * Time of the last click that passed the debounce, in System.currentTimeMillis units.
     */
    private long lastClickTime;

    @Override
    protected void loadData() {

    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_spear_manager;
    }

    @Override
    public MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();

        //注册eventbus订阅者
        EventBus.getDefault().register(this);

        setupViews();

    }

    private void setupViews() {
        titleModel = new CommonTitleModel("巴枪管理", "", false);
        binding.setTitleModel(titleModel);
        binding.setListener(new ClickHelper());
        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(BaseApplication.getAppContext()));
        adapter = new RecyclerViewAdapter<>();
        // Both refresh and load-more are disabled, so the single query started by setupViews is
        // the only data load on this page.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        binding.listView.setAdapter(adapter);
        setLoadSir(binding.refreshLayout);
        // The empty view is shown before the query starts and stays unless a response with items
        // replaces it.
        showEmptyView();
        loadSpearItems();
    }

    private void loadSpearItems() {
        ExpressApiClient.getInstance().querySpearItems(new BaseObserver<BaseResponse<ArrayList<SpearListItemBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                // Code 4003, whether it arrives here as an error or in onNext as the response
                // code, opens the token-expired dialog; any other failure only shows its message
                // as a toast.
                if (responeThrowable.code == 4003) {
                    showTokenExpiredDialog(responeThrowable.message);
                }else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), responeThrowable.message);
                }
            }

            @Override
            public void onNext(BaseResponse<ArrayList<SpearListItemBean>> responseBody) {
                // Only a 200 response with a non-empty list changes the view; a 200 with null or
                // empty data leaves the empty view showing.
                if (responseBody.code == 200) {
                    if (responseBody.data != null && responseBody.data.size() > 0) {
                        if (spearItems == null) {
                            spearItems = new ArrayList<>();
                        }

                        SpearManagerItemViewViewModel spearManagerItemModel;
                        //将下载的枪信息分别显示在列表中
                        for (SpearListItemBean bean : responseBody.data) {
                            // Each bean is copied field by field into a list item view model, in
                            // the order the item constructor expects.
                            spearManagerItemModel = new SpearManagerItemViewViewModel(bean.gunCode, bean.gunPass,
                                    bean.expressEmpName, bean.expressEmpCode, bean.expressEmpPhone, bean.expressEmpPhonePass,
                                    bean.thirdNumber, bean.expressCode, bean.platName, bean.platCode, bean.empCode, bean.expressName
                                    , bean.ttDevSn, bean.expressOrgCode, bean.ydWdbDeviceNo, bean.platResult, bean.checkStatus);
                            spearItems.add(spearManagerItemModel);
                        }

                        if (spearItems.size() > 0) {
                            adapter.setData(spearItems);
                            showContent();
                        } else {
                            showEmptyView();
                        }
                    }
                } else {
                    if (responseBody.code == 4003) {
                        showTokenExpiredDialog(responseBody.message);
                    }else {
                        ToastUtils.showToast(BaseApplication.getAppContext(), responseBody.message);
                    }
                }
            }
        });
    }

    private void releaseReferences() {
        if (adapter != null) {
            adapter = null;
        }

        if (titleModel != null) {
            titleModel = null;
        }
    }

    /**
     * Rebuilds a SpearListItemBean from the item model, passing the fields in the bean
     * constructor's own order, which differs from the item model's. The bean is sent as the
     * serializable extra GUN_BEAN, together with the stored USER_TOKEN.
     */
    private void openSpearSetting(SpearManagerItemViewViewModel model) {
        SpearListItemBean bean = new SpearListItemBean(model.empCode, model.expressCode,
                model.expressEmpName, model.expressEmpCode, model.expressEmpPhone, model.expressEmpPhonePass,
                model.gunCode, model.gunPass, model.thirdNumber, model.platCode, model.platName,
                model.expressName, model.ttDevSn,
                model.expressOrgCode, model.ydWdbDeviceNo);
        Bundle bundle = new Bundle();
        bundle.putSerializable("GUN_BEAN", bean);

        Intent intent = new Intent(SpearManagerActivity.this, SpearSettingActivity.class);
        intent.putExtra("USER_TOKEN", SPUtils.getStringValue("USER_TOKEN"));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Only one password dialog exists at a time: any earlier one is dismissed and cleared before
     * the new one is built. The sure listener opens the setting page for the model captured here.
     */
    public void showPasswordDialog(SpearManagerItemViewViewModel model) {

        if (passwordDialog != null) {
            passwordDialog.dismiss();
            passwordDialog = null;
        }
        passwordDialog = new InputDialog(this, false, 1);
        passwordDialog.build();
        passwordDialog.setTitle("输入登录密码");
        passwordDialog.setCancelable(false);
        passwordDialog.setTitleVisible(false);
        passwordDialog.setHint("输入登录密码");
        // Text input with the password variation, so the typed characters are masked.
        passwordDialog.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordDialog.setNeedValidate(false);
        passwordDialog.setHintColor(getResources().getColor(R.color.btnNotClickOrEtHintColor));
        passwordDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        passwordDialog.setCancelTextColor(getResources().getColor(R.color.note_font_color));
        passwordDialog.setSureButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到枪设置页面
                openSpearSetting(model);
            }
        }, true, "输入登录密码");

        passwordDialog.setSureTextColor(getResources().getColor(R.color.main_theme_color));

        passwordDialog.show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销eventbus订阅者
        EventBus.getDefault().unregister(this);

        // Dismissed on destroy so the dialog does not outlive its activity; cleared so a later
        // showPasswordDialog call builds a fresh one.
        if (passwordDialog != null) {
            passwordDialog.dismiss();
            passwordDialog = null;
        }

        releaseReferences();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //接收其他模块进行通信
    @Subscriber(tag = "SpearManagerItemView")
    public void spearManagerItemViewClick(SpearManagerItemViewViewModel model) {
        //忽略一秒内的重复点击
        if (model == null || System.currentTimeMillis() - lastClickTime <= 1000) {
            // A null model, or a click within 1000 ms of the last accepted one, ends here. For
            // example, a click 800 ms later returns, while one 1200 ms later passes.
            return;
        }

        // The time is recorded before the permission check, so a click without permission also
        // starts a new one-second window.
        lastClickTime = System.currentTimeMillis();
        // Editing requires the IS_CAN_EDIT_SPEAR flag stored for the current job number; without
        // it only the no-permission toast is shown.
        if(SPUtils.getBooleanValue("IS_CAN_EDIT_SPEAR" + jobNumber)) {
            //弹出输入密码对话框
            showPasswordDialog(model);
        }else {
            ToastUtils.showToast(BaseApplication.getAppContext(), "暂无权限！");
        }
    }

}
