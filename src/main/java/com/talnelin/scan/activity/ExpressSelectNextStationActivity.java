/*
 * Shows the next-station list for the current line and returns the tapped entry to the caller.
 * initViews registers with EventBus and calls setPageData, which builds the RecyclerView and the
 * empty state and then calls loadPageData to request line data. A 200 response is turned into
 * display rows in setNextStationData. A "TitleViewClick" event carrying a row ends the activity
 * with RESULT_OK, passing the station name and code as extras. mList and mAdapter are released on
 * finish and again on destroy, and the EventBus registration is dropped in onDestroy.
 */
package com.talnelin.scan.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.SubItemCheckEntity;
import com.talnelin.common.entity.request.GetLineInfoReqEntity;
import com.talnelin.common.views.adapter.ScansListRecyclerViewAdapter;
import com.talnelin.common.views.titleview.TitleViewViewModel;
import com.talnelin.network.common.api.CommonApi;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.LineRelatedDataEntity;
import com.talnelin.network.common.api.bean.NextOrgCodeEntity;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.ActivityExpressSelectNextstationBinding;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 选择下一站
 */
public class ExpressSelectNextStationActivity extends MvvmActivity<ActivityExpressSelectNextstationBinding,
    MvvmBaseViewModel>{

  /**
   * Text shown in the title bar.
   */
  private String mTitle="选择下一站";
  /**
   * Rows handed to the adapter; reused across loads by clearing rather than replacing, and set to
   * null once the page is released.
   */
  private ArrayList<TitleViewViewModel> mList;
  private ScansListRecyclerViewAdapter mAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_express_select_nextstation;
  }

  @Override
  protected void initViews() {
    super.initViews();
    // Registering here lets subItemCheckOrUncheck receive events; onDestroy unregisters, so the
    // two calls must stay paired.
    EventBus.getDefault().register(this);
    setPageData();
  }

  public void setPageData(){
    binding.setEventHandler(new ClickHelper());
    CommonTitleModel title=new CommonTitleModel(mTitle,false);
    binding.setTitleModel(title);
    binding.listView.setHasFixedSize(true);
    binding.listView.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new ScansListRecyclerViewAdapter();
    binding.listView.setAdapter(mAdapter);
    // Pull-to-refresh and load-more are both off, so the list is loaded once and again only
    // through the retry button.
    binding.refreshLayout.setEnableLoadMore(false);
    binding.refreshLayout.setEnableRefresh(false);
    setLoadSir(binding.refreshLayout);
    // The empty view stays visible until a successful response with at least one station calls
    // showContent.
    showEmptyView();
    setListener();
    loadPageData();
  }

  private void loadPageData(){
    getLineRelatedData();
  }

  /**
   * 获取线路相关数据（下一站列表）
   */
  private void getLineRelatedData() {
    // When showLoadingDialog returns false, no request is sent.
    if (!showLoadingDialog()) {
      return;
    }
    CommonApi.getInstance().getLineRelatedData(new BaseObserver<BaseResponse<LineRelatedDataEntity>>(null) {
      @Override
      public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
        // A failure closes the dialog; the request toasts the error. The empty state offers retry.
        hideLoadingDialog();
      }

      @Override
      public void onNext(BaseResponse<LineRelatedDataEntity> lineRelatedDataEntityBaseResponse) {
        hideLoadingDialog();
        // Any non-200 code only toasts the server message and leaves the current view unchanged.
        if (lineRelatedDataEntityBaseResponse.code == 200) {
          setNextStationData(lineRelatedDataEntityBaseResponse);
        } else {
          ToastUtils.showToast(BaseApplication.getmContext(), lineRelatedDataEntityBaseResponse.message);
        }
      }
    }, new Gson().toJson(new GetLineInfoReqEntity()), false);
  }

  private void setNextStationData(BaseResponse<LineRelatedDataEntity> baseResponse) {
    // The adapter is null once recyclePageParameters has run, so a response arriving after finish
    // is dropped here.
    if (mAdapter == null) {
      return;
    }
    // A null or empty station list leaves both mList and the displayed view untouched.
    if (baseResponse.data.nextOrgCodeRspList != null&&baseResponse.data.nextOrgCodeRspList.size()>0) {
      if (mList == null){
        mList = new ArrayList<>();
      }else {
        mList.clear();
      }
      TitleViewViewModel title = null;
      for (NextOrgCodeEntity rspList : baseResponse.data.nextOrgCodeRspList) {
        // Each row label joins company type name, station code and station name with "+"; type
        // name "X", code "A01" and name "North Hub" give "X+A01+North Hub".
        String ocName= ExpressUtils.getExpressType(rspList.expressCompanyType).getName()+"+"+rspList.nextOrgCode+"+"+rspList.nextOrgName;
        title = new TitleViewViewModel("",ocName,rspList.nextOrgCode);
        mList.add(title);
      }
      if (mList.size()>0){
        mAdapter.setData(mList);
        showContent();
      }else{
        showEmptyView();
      }
    }
  }

  @Override
  public void finish() {
    super.finish();
    // Clearing runs after super.finish(); onDestroy repeats it, and the null checks make the
    // second pass do nothing.
    recyclePageParameters();
  }

  /**
   * 释放界面参数
   */
  private void recyclePageParameters(){
    if (mList != null){
      mList.clear();
      mList = null;
    }
    if (mAdapter!=null){
      mAdapter = null;
    }
  }

  /**
   * Receives every event posted under the "TitleViewClick" tag while registered; a null entity is
   * ignored.
   */
  @Subscriber(tag = "TitleViewClick")
  private void subItemCheckOrUncheck( TitleViewViewModel entity){
    if (entity!=null){
      setIntentResult(entity.content,entity.code);
    }
  }

  private void setIntentResult(String CName,String ocCode){
    Intent intent = new Intent();
    intent.putExtra("CHOOSE_NEXT_STATION_NAME", CName);
    // A null or empty code is sent back as "", so the caller never reads a null code extra.
    intent.putExtra("CHOOSE_NEXT_STATION_CODE", TextUtils.isEmpty(ocCode)?"":ocCode);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    recyclePageParameters();
  }

  @Override
  public int getVariableId() {
    return 0;
  }

  @Override
  protected void onRetryBtnClick() {
    loadPageData();
  }

  @Override
  protected MvvmBaseViewModel createViewModel() {
    return null;
  }

  private void setListener(){

  }

}
