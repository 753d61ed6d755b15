/*
 * Lets the user pick a signer and returns the chosen name to the caller under
 * "ADD_CUSTOME_SIGN_TYPE_TITLE", also saving it as "LAST_SELECT_SIGNER". setPageData wires up the
 * list and loads sign templates from the server. getSignDataFromDb then rebuilds mSignListData as
 * the server templates followed by the locally stored custom signers for the current job number. A
 * row pick arrives through onSignTypeSelected. The filter layout opens CustomeSignModuleActivity,
 * whose result is forwarded the same way. The lists and the adapter are released in finish.
 */
package com.talnelin.scan.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nalan.swipeitem.recyclerview.SwipeItemLayout;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.database.DbHelper;
import com.talnelin.greendao.gen.CustomeSignTypeModelDao;
import com.talnelin.mode.CustomeSignTypeModel;
import com.talnelin.network.common.api.CommonApi;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.SignTemplateBean;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.scan.R;
import com.talnelin.scan.adapter.CustomeSignAdapter;
import com.talnelin.scan.databinding.ActivityExpressSelectSignBinding;
import com.talnelin.scan.entity.CustomeSignPageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择签收人
 */
public class ExpressSelectSignActivity extends MvvmActivity<ActivityExpressSelectSignBinding,
    MvvmBaseViewModel> implements CustomeSignAdapter.OnSignTypeSelectListener {

  /**
   * Read once when the activity is created; it filters the locally stored signers in
   * getSignDataFromDb.
   */
  private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
  /**列表数据源*/
  private List<CustomeSignTypeModel> mSignListData;
  /**列表适配器*/
  private CustomeSignAdapter mCustomeAdapter;
  /**签收人分页实体*/
  private CustomeSignPageEntity uEntity;
  /**接口返回的签收人模板*/
  private ArrayList<SignTemplateBean> mSignTemplateData;

  /**
   * Accumulates each template name followed by "#"; templates "Front desk" and "Self" give "Front
   * desk#Self#". The result is passed to the custom-signer screen as MODULE_NAME.
   */
  private StringBuilder alreadyExistSignStr;

  @Override
  public int getLayoutId() {
    return R.layout.activity_express_select_sign;
  }

  @Override
  protected void initViews() {
    super.initViews();
    setPageData();
  }

  public void setPageData(){
    uEntity = new CustomeSignPageEntity();
    mCustomeAdapter = new CustomeSignAdapter(this);
    binding.setEventHandler(new ClickHelper());
    binding.executePendingBindings();
    // Tapping the filter layout opens the custom-signer screen rather than filtering the list.
    binding.layoutFilter.setOnClickListener(this::handlerCustomSign);
    CommonTitleModel title=new CommonTitleModel("选择签收人",false);
    binding.setTitleModel(title);
    binding.listView.setHasFixedSize(true);
    binding.listView.setLayoutManager(new LinearLayoutManager(this));
    binding.listView.setAdapter(mCustomeAdapter);
    binding.refreshLayout.setEnableLoadMore(false);
    binding.refreshLayout.setEnableRefresh(false);
    setLoadSir(binding.refreshLayout);
    // Enables swipe gestures on list items.
    binding.listView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
    setListener();
    loadPageData();
  }

  private void loadPageData(){
    getSignTemplateData();
  }

  /**
   * 获取配置的签收人选项
   */
  private void getSignTemplateData() {
    // When showLoadingDialog returns false, no request is sent.
    if (!showLoadingDialog()) {
      return;
    }
    CommonApi.getInstance().getSignTemplateData(new BaseObserver<BaseResponse<ArrayList<SignTemplateBean>>>(null) {
      @Override
      public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
        hideLoadingDialog();
        showEmptyView();
        // Code 4003 shows the token-expired dialog instead of a toast; either way the list then
        // falls back to locally stored signers.
        if (responeThrowable.code == 4003) {
          showTokenExpiredDialog(responeThrowable.message);
        } else {
          ToastUtils.showToast(BaseApplication.getmContext(), responeThrowable.message);
        }
        getSignDataFromDb();
      }

      @Override
      public void onNext(BaseResponse<ArrayList<SignTemplateBean>> arrayListBaseResponse) {
        hideLoadingDialog();
        if (arrayListBaseResponse.code == 200) {
          if (arrayListBaseResponse.data != null && arrayListBaseResponse.data.size() > 0) {
            // Ensures mSignListData exists before the templates are stored. getSignDataFromDb
            // calls initSignListData again, and on that second call the list already exists, so it
            // is cleared and refilled with these templates.
            initSignListData();
            mSignTemplateData = arrayListBaseResponse.data;
            getSignDataFromDb();
          } else {
            // An empty template list only toasts; no local signers are loaded on this path.
            ToastUtils.showToast(BaseApplication.getmContext(), "未获取到该账号关联的快递公司！");
          }
        } else if (arrayListBaseResponse.code == 4003) {
          showTokenExpiredDialog(arrayListBaseResponse.message);
        } else {
          ToastUtils.showToast(BaseApplication.getmContext(), arrayListBaseResponse.message);
          getSignDataFromDb();
        }
      }
    });
  }

  /**
   * 从数据库中获取签收人数据
   */
  private void getSignDataFromDb(){
    initSignListData();
    // Only rows saved under this job number are read, newest Id first, and they are appended after
    // any template rows.
    List<CustomeSignTypeModel> customeSignList = DbHelper.getInstance().getDaoSession().getCustomeSignTypeModelDao().queryBuilder()
        .where(CustomeSignTypeModelDao.Properties.JobNumber.eq(jobNumber)).orderDesc(CustomeSignTypeModelDao.Properties.Id).list();
    if (customeSignList!=null&&customeSignList.size()>0){
      mSignListData.addAll(customeSignList);
    }
    // The adapter is null after recyclePageParameters, so a late callback shows the empty view
    // instead of binding data.
    if (mCustomeAdapter!=null&&mSignListData!=null&&mSignListData.size()>0){
      showContent();
      mCustomeAdapter.setSignTypes(mSignListData);
    }else{
      showEmptyView();
    }
  }

  /**
   * 初始化列表数据 List<CustomeSignTypeModel>
   */
  private void initSignListData(){
    // On the first call the list is only created; templates are added only when an existing list
    // is cleared, so template rows appear from the second call on.
    if (mSignListData == null) {
      mSignListData = new ArrayList<>();
    }else{
      mSignListData.clear();
      initSignTemplateData();
    }
  }

  private void initSignTemplateData(){
    // Each template becomes a row holding only its title name; with no templates stored, nothing
    // is added.
    if (mSignTemplateData != null && mSignTemplateData.size()>0){
      for (SignTemplateBean templateBean : mSignTemplateData){
        CustomeSignTypeModel customerUseTypeModel = new CustomeSignTypeModel();
        customerUseTypeModel.setTitleName(templateBean.templateName);
        mSignListData.add(customerUseTypeModel);
        if (alreadyExistSignStr == null){
          alreadyExistSignStr = new StringBuilder();
        }
        alreadyExistSignStr.append(templateBean.templateName+"#");
      }
    }
  }

  private void setIntentData(String title) {
    // An empty title neither sets a result nor closes the screen.
    if (!TextUtils.isEmpty(title)) {
      Intent intent = new Intent();
      intent.putExtra("ADD_CUSTOME_SIGN_TYPE_TITLE", title);
      this.setResult(Activity.RESULT_OK, intent);
      finish();
    }
  }

  @Override
  public void onSignTypeSelected(CustomeSignTypeModel model) {
    // A selection is ignored while uEntity is null, which happens only before setPageData has run.
    if (model != null && uEntity != null) {
      SPUtils.saveStringValue("LAST_SELECT_SIGNER", model.getTitleName());
      setIntentData(model.getTitleName());
    }
  }

  /**
   * 自定义签收人
   */
  public void handlerCustomSign(View v){
    Intent intent = new Intent(ExpressSelectSignActivity.this, CustomeSignModuleActivity.class);
    // An empty string is sent when no template names have been collected yet.
    intent.putExtra("MODULE_NAME", alreadyExistSignStr == null?"":alreadyExistSignStr.toString());
    // Request code 104 is matched in onActivityResult.
    startActivityForResult(intent, 104);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled results are ignored; only a non-empty name from request 104 is saved and returned.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 104:
          if (data!=null){
            String signer = data.getStringExtra("ADD_CUSTOME_SIGN_TYPE_TITLE");
            if (!TextUtils.isEmpty(signer)){
              SPUtils.saveStringValue("LAST_SELECT_SIGNER", signer);
              setIntentData(signer);
            }
          }
          break;
      }
    }
  }

  @Override
  public void finish() {
    super.finish();
    // Runs after super.finish(); the null checks make a repeat call do nothing.
    recyclePageParameters();
  }

  /**
   * 释放界面参数
   */
  private void recyclePageParameters(){
    if (mSignTemplateData !=null){
      mSignTemplateData.clear();
      mSignTemplateData =null;
    }
    if (mSignListData != null){
      mSignListData.clear();
      mSignListData = null;
    }
    if (mCustomeAdapter!=null){
      mCustomeAdapter = null;
    }
  }

  @Override
  public int getVariableId() {
    return 0;
  }

  @Override
  protected void onRetryBtnClick() {

  }

  @Override
  protected MvvmBaseViewModel createViewModel() {
    return null;
  }

  private void setListener(){

  }
}
