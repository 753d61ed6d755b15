/*
 * Shows the courier's list of parcels waiting for delivery today, pages it from the server 20
 * items at a time, and lets the user check rows to sign for them, report an error, send delivery
 * notices, or remove them as otherwise signed. requestWaitDeliverData hands each page to
 * handWaitDeliveriedData, which turns every ScanRecordBean into an AddressItemViewViewModel in
 * mList, the list the adapter shows. Row check events arrive through EventBus and are counted in
 * mItemCount, which drives the title, the count and the upload button. Uploads go through
 * collectUploadData, a one-by-one confirmation dialog for collect-on-delivery rows, and batched
 * requests, after which the matching rows are removed locally. Signer names come from server
 * templates plus custom entries in a local database, and each choice is saved under
 * LAST_SELECT_SIGNER.
 */
package com.talnelin.scan.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qqtheme.framework.picker.SinglePicker;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanzhenjie.permission.runtime.Permission;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.dialog.DialogUtils;
import com.talnelin.base.dialog.IDialogView;
import com.talnelin.base.dialog.SDEnsureDialog;
import com.talnelin.base.utils.DateUtils;
import com.talnelin.base.utils.ScreenUtils;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.SubItemCheckEntity;
import com.talnelin.common.entity.WrapAddressItemEntity;
import com.talnelin.common.entity.request.DelWaitEntity;
import com.talnelin.common.entity.request.ScanRequestEntity;
import com.talnelin.common.views.adapter.ScansListRecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.common.views.listItem.ItemViewWithLeftDelViewModel;
import com.talnelin.database.DbHelper;
import com.talnelin.greendao.gen.CustomeSignTypeModelDao;
import com.talnelin.mode.CustomeSignTypeModel;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.common.api.CommonApi;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.common.entity.response.ExpressNameBean;
import com.talnelin.network.common.api.bean.ScanRecordBean;
import com.talnelin.network.common.api.bean.SignDeliveriedTypeBean;
import com.talnelin.network.common.api.bean.SignTemplateBean;
import com.talnelin.network.common.api.bean.WaitDeliveryListBean;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.scan.R;
import com.talnelin.scan.adapter.CustomeSignAdapter;
import com.talnelin.scan.adapter.OtherSignTypeAdapter;
import com.talnelin.scan.databinding.ActivityExpressWaitDeliveriedBinding;
import com.talnelin.scan.entity.ExpressWaitDeliveriedEntity;
import com.talnelin.scan.requestentity.DelWaitDeliveryDataEntity;
import com.talnelin.scan.requestentity.PushFailListRequestEntity;
import com.talnelin.scan.view.widget.filter.FilterWidget;
import com.talnelin.common.views.widget.filter.entiy.FilterParam;
import com.talnelin.webview.JsBridgeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 描述:今日待派
 */
public class ExpressWaitDeliveriedActivity extends MvvmActivity<ActivityExpressWaitDeliveriedBinding, MvvmBaseViewModel> implements CustomeSignAdapter.OnSignTypeSelectListener, OtherSignTypeAdapter.OnSignTypeClickListener {
    private static final String TAG = "ExpressWaitDeliveriedActivity";
    /**
     * Page state bound to the layout: paging, search text, selected company code, signer name and
     * the select-all and upload flags. Most methods null-check it because recyclePageParameters
     * clears it.
     */
    private ExpressWaitDeliveriedEntity uEntity;
    WrapAddressItemEntity<AddressItemViewViewModel> wrapAddressItemEntity;
    private ScansListRecyclerViewAdapter mAdapter;
    /**
     * Rows currently shown. Created on the first successful response, cleared when page 1 arrives,
     * and appended to for later pages.
     */
    private ArrayList<AddressItemViewViewModel> mList;
    /**
     * Rows to upload directly. mUploadCodList holds the codStatus 1 rows that must be confirmed
     * first. Both are reused objects that initOrClearList empties before each collection.
     */
    private ArrayList<ScanRequestEntity> mNorUploadList;
    private ArrayList<AddressItemViewViewModel> mUploadCodList;
    private ArrayList<ScanResultModel> noInforList;
    private CustomeSignAdapter mCustomeAdapter;//新签收类型的adpater
    private OtherSignTypeAdapter mOtherAdapter;//其他签收类型的Adapter
    public Dialog signDialog;//签收类型的Dialog
    public Dialog otherSignDialog;//其他签收类型弹框
    private List<CustomeSignTypeModel> mSignListData;//签收类型的数据列表
    private List<CustomeSignTypeModel> mOtherSignListData;//其他签收类型的List
    /**
     * Title shown while no row is checked; labeLCheckName replaces it while mItemCount is above
     * zero.
     */
    private String labelName = "今日待派";//默认tab名字
    private String labeLCheckName = "已勾选";
    private SDEnsureDialog codDialog;
    /**
     * Number of collect-on-delivery notes in the current round; handlerCodeNote ends the round
     * when codIndex reaches it.
     */
    private int codLength;
    private ArrayList<String> noteList;
    /**
     * Maps each note text back to its row, so the confirm button can turn the note on screen into
     * an upload entity.
     */
    private HashMap<String, AddressItemViewViewModel> codArrayMap;
    private boolean isSignDataSuccessFlag = false;
    private RecyclerView signRyList = null;
    private RecyclerView otherSignRyList = null;
    private LinearLayout scrollParent;
    private LinearLayout otherScrollParent;
    private ArrayList<ExpressNameBean> expressList;
    /**
     * Read once when the activity object is constructed and used to filter the custom signer types
     * in the database.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    private boolean isOtherSignFlag = false;//其他签收
    public View otherSignDialogView = null;
    public View signDialogView = null;
    public View dialogCodView = null;
    /**
     * Position of the note currently shown in codDialog; set back to 0 after the last note.
     */
    private int codIndex = 0;

    private Handler delayHandler;
    private Runnable delayRunnable;
    FilterWidget filterWidget;
    ImageView ivPoint;
    private LinearLayout llFilterParentView;
    /**
     * Count of checked rows. Check events, select-all, refreshes and uploads each adjust it rather
     * than recounting mList.
     */
    public int mItemCount;
    private String mModuleName = "今日待派";//tab名字
    private ArrayList<SignTemplateBean> mSignTemplateData;
    /**
     * Template names joined with '#', passed to the custom-signer screen; initSignTemplateData
     * rebuilds it from scratch.
     */
    private StringBuilder signModuleStr = new StringBuilder();
    private long mFirstOpenCameraTime;//判断当前快速多点击的时间戳
    private static volatile boolean isShowTopNoteFlag = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_express_wait_deliveried;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Registers for the tagged EventBus events before the page is built, so row check and row
        // click events reach this screen.
        EventBus.getDefault().register(this);
        setPageData();
    }

    /**
     * Creates a fresh page entity, binds it and the title to the layout, and attaches the list
     * adapter. It then wires the refresh listeners and starts loading signer templates and
     * companies. uEntity must exist before initPageData, because judgementIsFirstComeWithToday
     * writes its top-note flag.
     */
    public void setPageData() {
        this.uEntity = new ExpressWaitDeliveriedEntity();
        binding.setEntity(new CommonTitleModel(mModuleName,false));
        binding.setPageEntity(uEntity);
        binding.setMyClickHandler(new ClickHelper());
        binding.setPresenter(this);
        binding.listview.setHasFixedSize(true);
        binding.listview.setLayoutManager(new LinearLayoutManager(this));
        // The tab name given to the adapter comes back in mTabName on check and click events, and
        // the subscribers compare it with mModuleName.
        mAdapter = new ScansListRecyclerViewAdapter<AddressItemViewViewModel>(mModuleName);
        binding.listview.setAdapter(mAdapter);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        setLoadSir(binding.refreshLayout);
        setListener();
        initPageData();
    }

    /**
     * Adapters are only created when missing, so repeated calls keep the same instances that the
     * dialogs attach to. The list itself is not fetched here; onResume does that.
     */
    private void initPageData() {
        judgementIsFirstComeWithToday();//判断是否是今天首次来待派页面
        if (mCustomeAdapter == null) {
            mCustomeAdapter = new CustomeSignAdapter(this);
        }
        if (mOtherAdapter == null) {
            mOtherAdapter = new OtherSignTypeAdapter(this);
        }
        getSignTemplateData();
        getExpressList();
    }

    /**
     * 判断是否是今天首次进入待派列表，并保存日期
     */
    private void judgementIsFirstComeWithToday() {
        String fromPreDate = SPUtils.getStringValue("FIRST_COME_WAIT_DELIVERY_DATE");
        //获取当前日期
        String nowDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        if (!TextUtils.isEmpty(fromPreDate) && nowDate.equals(fromPreDate)) {
            //当天已经来过列表了
            if (uEntity != null) {
                uEntity.topNoteFlag = false;//设置不显示顶部弹框
            }
        } else {
            //当天第一次来待派列表
            if (uEntity != null) {
                uEntity.topNoteFlag = true;
            }
            SPUtils.saveStringValue("FIRST_COME_WAIT_DELIVERY_DATE", nowDate);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, including after returning from the scanner, signer,
        // error and notice screens.
        setPageParameterAndRequest();
    }

    private void setListener() {
        // Load-more is ignored once the last page has arrived, but the footer animation still has
        // to be finished.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //如果最后一页已加载完毕。不重复加载。
                if (uEntity != null && uEntity.isFinishLoadMoreWithNoMoreData) {
                    finishListReFreshLoadMore();
                } else {
                    requestWaitDeliverData();//请求待派件数据
                }
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                setPageParameterAndRequest();
            }
        });
    }

    /**
     * Resets paging and the checked count before fetching page 1. The upload button stays visible
     * when select-all is on, because handWaitDeliveriedData checks every new row again.
     */
    private void setPageParameterAndRequest() {
        uEntity.pageNo = 1;
        if (uEntity != null) {//处理选中的数据
            mItemCount = 0;
            if (!uEntity.isSelectAllFlag()) {
                uEntity.setShowOrHideUploadBtn(false);
            }
        }
        requestWaitDeliverData();//请求待派件数据
    }

    /**
     * Applies the upload button state. When flag is false it also restores the default title and
     * zeroes the checked count. In both cases the number shown is the server total.
     */
    private void setInitPageParameters(boolean flag) {
        if (uEntity != null) {
            uEntity.setShowOrHideUploadBtn(flag);
            if (!flag) {
                uEntity.setPageTitle(labelName);
                mItemCount = 0;
            }
            uEntity.setPageNum(uEntity.pageNumTotal + "");
        }
    }

    private void clearList(ArrayList someList) {
        if (someList != null) {
            someList.clear();
        }
    }

    /**
     * Dismisses the dialogs, cancels the pending delayed search, and drops references to views,
     * adapters and lists. Both finish and onDestroy call it, so each step checks for null first.
     * Callbacks that arrive later find binding and uEntity null.
     */
    private void recyclePageParameters() {
        if (binding != null) {
            binding = null;
        }
        if (uEntity != null) {
            uEntity = null;
        }
        if (mAdapter != null) {
            mAdapter = null;
        }
        if (mList != null) {
            mList.clear();
            mList = null;
        }
        if (mAdapter != null) {
            mAdapter = null;
        }
        if (codDialog != null) {
            codDialog.dismiss();
            codDialog = null;
        }
        if (mCustomeAdapter != null) {
            if (mCustomeAdapter.getSignTypes() != null && mCustomeAdapter.getSignTypes().size() > 0) {
                mCustomeAdapter.getSignTypes().clear();
            }
            mCustomeAdapter = null;
        }
        if (mOtherAdapter != null) {
            if (mOtherAdapter.getSignTypes() != null && mOtherAdapter.getSignTypes().size() > 0) {
                mOtherAdapter.getSignTypes().clear();
            }
            mOtherAdapter = null;
        }
        if (signDialog != null) {
            signDialog.dismiss();
            signDialog = null;
        }
        if (otherSignDialog != null) {
            otherSignDialog.dismiss();
            otherSignDialog = null;
        }
        if (mSignListData != null) {
            mSignListData.clear();
            mSignListData = null;
        }
        if (mOtherSignListData != null) {
            mOtherSignListData.clear();
            mOtherSignListData = null;
        }
        if (delayHandler != null) {
            // Removing the runnable keeps a scan-triggered search from firing after the page is
            // torn down.
            delayHandler.removeCallbacks(delayRunnable);
            delayHandler = null;
        }
        if (delayRunnable != null) {
            delayRunnable = null;
        }
        signRyList = null;
        signDialogView = null;
        otherSignRyList = null;
        otherSignDialogView = null;
        dialogCodView = null;
        if (expressList != null && expressList.size() > 0) {
            expressList.clear();
            expressList = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);// 注销EventBus
        recyclePageParameters();
    }

    @Override
    public void finish() {
        super.finish();
        recyclePageParameters();
    }

    /**
     * 请求待派件数据
     */
    public void requestWaitDeliverData() {
        // When showLoadingDialog returns false, no request is sent.
        if (!showLoadingDialog()) {
            return;
        }
        // Builds the request from the trimmed search text, the current page, a fixed page size of
        // 20 and the selected company code. That code is empty for the '全部' entry.
        PushFailListRequestEntity entity = new PushFailListRequestEntity((uEntity != null && !TextUtils.isEmpty(uEntity.getSearchContent()) ? uEntity.getSearchContent().trim() : ""),
                uEntity == null ? 1 : uEntity.pageNo,
                20,
                uEntity.expressCode);
        CommonApi.getInstance().
                getWaitDeliveryData(new BaseObserver<BaseResponse<WaitDeliveryListBean>>(null) {
                    @Override
                    public void onNext(BaseResponse<WaitDeliveryListBean> response) {
                        hideLoadingDialog();
                        finishListReFreshLoadMore();
                        // Code 200 is success and 4003 means the login token expired; any other
                        // code is shown as a toast.
                        if (response.code == 200) {
                            if (mList == null) {
                                mList = new ArrayList<>();
                            } else if (uEntity != null && uEntity.pageNo == 1) {
                                //下拉刷新第一页
                                mList.clear();
                            }
                            //非全选状态时，清除原有已选数据
                            if (mList.size() > 0 && uEntity != null && !uEntity.isSelectAllFlag()) {
                                for (AddressItemViewViewModel model : mList) {
                                    model.setSubCheck(false);
                                }
                            }
                            // An empty page sets the total to 0 and shows the empty view.
                            if (response.data != null && response.data.resultData != null && response.data.resultData.size() > 0) {
                                handWaitDeliveriedData(response);
                            } else {
                                if (uEntity != null) {
                                    uEntity.pageNumTotal = 0;
                                }
                                showEmptyView();
                            }
                            //处理被选过单子
                            if (uEntity != null) {
                                // Re-applies the button and count display. With select-all off
                                // this also zeroes mItemCount, matching the rows unchecked above.
                                setInitPageParameters(uEntity.isSelectAllFlag());
                            }
                        } else if (response.code == 4003) {
                            showTokenExpiredDialog(response.message);
                        } else {
                            ToastUtils.showToast(BaseApplication.getmContext(), response.message);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        hideLoadingDialog();
                        finishListReFreshLoadMore();
                        if (e.code == 4003) {
                            showTokenExpiredDialog(e.message);
                        } else {
                            ToastUtils.showToast(BaseApplication.getmContext(), e.message);
                        }
                    }
                }, new Gson().toJson(entity));
    }

    /**
     * Decides whether this is the last page, advances pageNo otherwise, records the total, and
     * converts each record into a row. Example: with pages 3 and the response for page 1,
     * lastPageFlag is false and pageNo becomes 2. The response for page 3 stops further load-more
     * and leaves pageNo at 3.
     */
    private void handWaitDeliveriedData(BaseResponse<WaitDeliveryListBean> response) {
        //当前页为最后一页
        boolean lastPageFlag = false;
        if (response.data.pages == response.data.pageNo) {
            lastPageFlag = true;
        }
        if (lastPageFlag && binding != null && binding.refreshLayout != null) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
        } else {
            if (uEntity != null) {
                uEntity.pageNo += 1;
            }
        }
        if (uEntity != null) {
            uEntity.pageNumTotal = response.data.total;
            uEntity.isFinishLoadMoreWithNoMoreData = lastPageFlag;
        }
        for (ScanRecordBean model : response.data.resultData) {
            AddressItemViewViewModel entity = new AddressItemViewViewModel();
            // Records without a company code get the generic logo and a plain waybill label, and
            // expressCmpCode stays unset. dispatchNoticeClick later leaves such rows out.
            if (TextUtils.isEmpty(model.expressCompCode)) {
                entity.setDrawable(com.talnelin.common.R.drawable.img_logo);
                entity.expressName = "运单号：";
            } else {
                entity.setDrawable(ExpressUtils.getExpressLogo(model.expressCompCode));
                entity.expressName = ExpressUtils.getExpressType(model.expressCompCode).getName();
                entity.expressCmpCode = model.expressCompCode;
            }
            entity.scanCode = model.waybillNo;
            entity.dateTime = model.deliveryTime;
            entity.receiveAddress = model.recipientAddress;
            entity.receiveName = model.recipientName;
            entity.receivePhone = model.recipientPhone;
            // Every row built here is given order status 200.
            entity.orderStatus = 200;
            entity.changeAddrStatus = model.changeAddStatus;
            entity.changeAddrMsg = model.changeAddInfo;
            entity.vipStatus = model.vipStatus;
            entity.freshStatus = model.freshStatus;
            entity.freshMsg = model.freshMsg;
            entity.msgStatus = getSmsStatusMsg(model.smsStatus);
            // Only codStatus 1 rows carry collect-on-delivery data. When the server sends no
            // codInfo, the text is built from the charge: a charge of 12.5 gives '代收/到付:12.5元'.
            if (model.codStatus == 1) {
                entity.codStatus = model.codStatus;
                entity.codInfo = TextUtils.isEmpty(model.codInfo) ? "代收/到付:" + model.codCharge + "元" : model.codInfo;
            }
            if (!TextUtils.isEmpty(model.waitDeliveDate)) {
                entity.waitDeliveDate = model.waitDeliveDate;
            }
            // With select-all on, rows from new pages arrive already checked and counted, so the
            // count keeps matching mList for the select-all test.
            if (uEntity != null && uEntity.isSelectAllFlag()) {
                entity.setSubCheck(true);
                mItemCount++;
                if (!uEntity.isShowOrHideUploadBtn()) {
                    uEntity.setShowOrHideUploadBtn(true);
                }
            }
            mList.add(entity);
        }
        // The adapter receives the whole accumulated list, not just the new page.
        if (mList != null && mList.size() > 0 && mAdapter != null) {
            mAdapter.setData(mList);
            showContent();
        } else {
            showEmptyView();
        }
    }

    /**
     * Stops both the refresh and the load-more indicators; both response callbacks of the list
     * request call it.
     */
    private void finishListReFreshLoadMore() {
        if (binding != null && binding.refreshLayout != null) {
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();
        }
    }

    @Subscriber(tag = "AddressSubItemCheckOrUncheck")
    private void subItemCheckOrUncheck(SubItemCheckEntity entity) {
        KeyboardUtils.hideKeyboard(BaseApplication.getmContext(), binding.searchEt);
        if (entity != null && entity.mTabName.equals(mModuleName)) {
            LogUtils.logInfo(TAG, "subItemCheckOrUncheck :" + entity.isCheck);
            setCheckBoxCheckedOrUnCheck(entity.isCheck);
        }
    }

    /**
     * 改变checkbox的状态
     *
     * @param flag
     */
    private void setCheckBoxCheckedOrUnCheck(boolean flag) {
        // The count moves by one per event and is not recomputed from mList.
        if (flag) {//被选中
            mItemCount++;
        } else {//未选中
            mItemCount--;
        }
        setPageRelativeShow();
    }

    /**
     * Derives the display from mItemCount. For example, 3 checked rows show the button, the number
     * 3 and the checked title, while 0 shows the server total and the default title. Select-all is
     * set only when the count equals the number of loaded rows.
     */
    private void setPageRelativeShow() {
        uEntity.setShowOrHideUploadBtn(mItemCount > 0);
        uEntity.setPageNum(mItemCount > 0 ? mItemCount + "" : uEntity.pageNumTotal + "");
        uEntity.setPageTitle(mItemCount > 0 ? labeLCheckName : labelName);
        uEntity.setSelectAllFlag(mItemCount == mList.size());
    }

    /**
     * 点击删除的按钮
     *
     * @param view
     */
    public void clickDelBtn(View view) {
        // Collects the waybill number and company code of every checked row; the delete request
        // needs both.
        ArrayList<DelWaitEntity> delList = new ArrayList<>();
        for (AddressItemViewViewModel model : mList) {
            if (model.isSubCheck()) {
                delList.add(new DelWaitEntity(model.scanCode, model.expressCmpCode));
            }
        }
        if (delList.size() == 0) {
            ToastUtils.showToast(BaseApplication.getmContext(), "请勾选需要删除的数据");
        } else {
            showNoteBeforeDel(delList);
        }
    }

    /**
     * 删除之前的判断弹框
     *
     * @param delList
     */
    public void showNoteBeforeDel(ArrayList<DelWaitEntity> delList) {
        if (delList != null && delList.size() > 0) {
            new SDEnsureDialog(ExpressWaitDeliveriedActivity.this).builder()
                    .setTitle("是否删除所选数据?")
                    .setPositiveButton("确定", getResources().getColor(R.color.blue), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            otherSignDeliveryData(delList);//上传数据
                        }
                    }).setNegativeButton("取消", getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();
        }
    }

    /**
     * 上传其他点击的数据
     *
     * @param delList
     */
    private void otherSignDeliveryData(ArrayList<DelWaitEntity> delList) {
        // A list of up to 40 goes out in one request. A longer list is split into several
        // requests, and only the one holding the last item is flagged for the success toast.
        if (delList != null && delList.size() > 0) {
            if (delList.size() <= 40) {
                realUploadOtherData(delList, true);
            } else {
                ArrayList<DelWaitEntity> oDataList = new ArrayList<>();
                int totalSize = delList.size();
                for (int i = 0; i < totalSize; i++) {
                    DelWaitEntity oEntity = delList.get(i);
                    oDataList.add(oEntity);
                    if ((i % 39) == 0 || i == totalSize - 1) {
                        realUploadOtherData(oDataList, i == totalSize - 1);
                        oDataList = new ArrayList<>();
                    }
                }
            }
        }
    }

    /**
     * Sends one batch to the delete endpoint. On success the checked rows are removed locally and
     * the display is reset. The flag only controls whether the success toast appears.
     */
    private void realUploadOtherData(ArrayList<DelWaitEntity> delList, boolean flag) {
        if (!showLoadingDialog()) {
            return;
        }
        DelWaitDeliveryDataEntity entity = new DelWaitDeliveryDataEntity(delList);
        CommonApi.getInstance().delWaitDeliveryData(new BaseObserver<BaseResponse>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                hideLoadingDialog();
                ToastUtils.showToast(BaseApplication.getmContext(), e.message);
            }

            @Override
            public void onNext(BaseResponse response) {
                hideLoadingDialog();
                if (response.code == 200) {
                    if (flag) {
                        ToastUtils.showToast(BaseApplication.getmContext(), "数据上传成功!");
                    }
                    deleteDataForSuccess();//上传成功后删除数据
                    setInitPageParameters(false);
                } else if (response.code == 4003) {
                    showTokenExpiredDialog(response.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getmContext(), response.message);
                }
            }
        }, new Gson().toJson(entity));
    }

    /**
     * 单点签收类型方法并弹窗
     */
    public void showSignTypeDialog(View view) {
        //点击签收类型前先进行校验
        if (uEntity == null || TextUtils.isEmpty(uEntity.getSignName()) || mList == null || mList.size() <= 0) {
            showSignTypeDialog();
            return;
        }
        showDialogNoteBeforeChangeSigner(getResources().getString(R.string.title_dialog),
                getResources().getString(R.string.dialog_note_before_change_signer));
    }

    public void clickSignValidate(View view) {
        clickSignRequest();
    }

    /**
     * Reports failures only; a 200 response shows nothing.
     */
    public void otherSignValidate() {
        CommonApi.getInstance().checkDeliverySigned(new BaseObserver<BaseResponse>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                hideLoadingDialog();
                ToastUtils.showToast(BaseApplication.getmContext(), e.message);
            }

            @Override
            public void onNext(BaseResponse response) {
                hideLoadingDialog();
                if (response.code != 200) {
                    if (response.code == 4003) {
                        showTokenExpiredDialog(response.message);
                    } else {
                        ToastUtils.showToast(BaseApplication.getmContext(), response.message);
                    }
                }
            }
        });
    }

    /**
     * 点击签收,进行签收
     */
    public void clickSignRequest() {
        // On success the returned text becomes the body of a confirmation dialog, whose confirm
        // button calls otherSignValidate.
        if (!showLoadingDialog())
            return;
        CommonApi.getInstance().clickDeliverySigned(new BaseObserver<BaseResponse<String>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                hideLoadingDialog();
                ToastUtils.showToast(BaseApplication.getmContext(), e.message);
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                hideLoadingDialog();
                if (response.code == 200) {
                    showOtherSignDiloag(response.data);
                } else if (response.code == 4003) {
                    showTokenExpiredDialog(response.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getmContext(), response.message);
                }
            }
        });
    }

    /**
     * 点击勾选完毕以后进行弹框
     */
    public void showOtherSignDiloag(String signNote) {
        new SDEnsureDialog(ExpressWaitDeliveriedActivity.this).builder()
                .setTitle(BaseApplication.getmContext().getResources().getString(com.talnelin.base.R.string.over_time_dialog_title))
                .setSubTitle(signNote, getResources().getColor(com.talnelin.base.R.color.black))
                .setPositiveButton("确定", getResources().getColor(com.talnelin.base.R.color.blue), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        otherSignValidate();
                    }
                }).setNegativeButton("取消", getResources().getColor(com.talnelin.base.R.color.float_cancle_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * change signer
     *
     * @param tipTitle
     * @param tipContent
     */
    private void showDialogNoteBeforeChangeSigner(String tipTitle, String tipContent) {
        // The dialog cannot be cancelled, so the user must either confirm, which opens the signer
        // picker, or cancel.
        new SDEnsureDialog(ExpressWaitDeliveriedActivity.this).builder()
                .setTitle(tipTitle)
                .setSubTitle(tipContent, getResources().getColor(com.uuzuche.lib_zxing.R.color.black))
                .setPositiveButton("确定", getResources().getColor(com.uuzuche.lib_zxing.R.color.blue),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showSignTypeDialog();
                            }
                        }).
                setNegativeButton("取消",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).setCancelable(false).show();
    }

    /**
     * 展示签名类型的Dialog
     */
    private void showSignTypeDialog() {
        // The first call builds the dialog, attaches the shared adapter, and places it full width
        // at the bottom. Later calls reload the signer list from the database and re-apply the
        // height before showing it again.
        if (signDialog == null) {
            signDialog = DialogUtils.showDialog(ExpressWaitDeliveriedActivity.this, new IDialogView() {
                @Override
                public void initDiaViewAndEvent(View dialogView, AlertDialog.Builder builder) {
                    signRyList = dialogView.findViewById(R.id.listview);
                    scrollParent = dialogView.findViewById(R.id.dialog_custome_item_layout);
                    // In this branch it runs before any reload, so it only caps the height when
                    // mSignListData already holds four or more entries.
                    setCustomeListMaxHeight();
                    signRyList.setLayoutManager(new LinearLayoutManager(ExpressWaitDeliveriedActivity.this));
                    TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
                    LinearLayout layout_custome = (LinearLayout) dialogView.findViewById(R.id.layout_custome);
                    setClickListener(tv_cancel, layout_custome);
                    mCustomeAdapter.attachToGroup(scrollParent);
                    signRyList.setAdapter(mCustomeAdapter);
                    signDialogView = dialogView;
                }
            }, R.layout.dialog_custome_sign_layout);//设置签收类型Dialog
            signDialog.setCancelable(true);
            signDialog.setCanceledOnTouchOutside(true);
            signDialog.show();
            Window window = signDialog.getWindow();
            // The view captured in initDiaViewAndEvent replaces the window content, so the custom
            // layout is the one placed at the bottom.
            if (signDialogView != null) {
                window.setContentView(signDialogView);
                window.setGravity(Gravity.BOTTOM);
            }
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        } else {
            getSignDataFromDb();//显示Dialog前查询数据并更新列表
            setCustomeListMaxHeight();
            signDialog.show();
        }
    }

    /**
     * 显示其他签收类型的弹框
     */
    private void showOtherSignTypeDialog() {
        // Same build-once pattern as the signer dialog, but with a two-column grid and the
        // other-sign adapter.
        if (otherSignDialog == null) {
            otherSignDialog = DialogUtils.showDialog(ExpressWaitDeliveriedActivity.this, new IDialogView() {
                @Override
                public void initDiaViewAndEvent(View dialogView, AlertDialog.Builder builder) {
                    otherSignRyList = dialogView.findViewById(R.id.listview);
                    otherScrollParent = dialogView.findViewById(R.id.dialog_custome_item_layout);
                    setOtherSignTypeListMaxHeight();
                    otherSignRyList.setLayoutManager(new GridLayoutManager(ExpressWaitDeliveriedActivity.this, 2));
                    TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
                    TextView tv_confirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
                    setOtherSignClickListener(tv_cancel, tv_confirm);
                    mOtherAdapter.attachToGroup(otherScrollParent);
                    otherSignRyList.setAdapter(mOtherAdapter);
                    otherSignDialogView = dialogView;
                }
            }, R.layout.dialog_deliveried_other_sign_type);//设置签收类型Dialog
            otherSignDialog.setCancelable(true);
            otherSignDialog.setCanceledOnTouchOutside(true);
            otherSignDialog.show();
            Window window = otherSignDialog.getWindow();
            if (otherSignDialogView != null) {
                window.setContentView(otherSignDialogView);
            }
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        } else {
            // This refreshes the signer list filled from the database, not the other-sign list.
            getSignDataFromDb();//显示Dialog前查询数据并更新列表
            setOtherSignTypeListMaxHeight();
            otherSignDialog.show();
        }
    }

    /**
     * 设置勾选签收的点击监听
     *
     * @param cancel
     * @param ensure
     */
    private void setClickListener(TextView cancel, LinearLayout ensure) {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signDialog.dismiss();
            }
        });
        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The custom entry closes the picker and opens the screen for adding a signer
                // type; its result returns with request code 104.
                signDialog.dismiss();
                Intent intent = new Intent(ExpressWaitDeliveriedActivity.this, CustomeSignModuleActivity.class);
                // Passes the current template names joined by '#'.
                intent.putExtra("MODULE_NAME", signModuleStr.toString());
                startActivityForResult(intent, 104);
            }
        });
    }

    /**
     * 设置签收类型的点击监听
     *
     * @param cancel
     * @param ensure
     */
    private void setOtherSignClickListener(TextView cancel, TextView ensure) {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otherSignDialog.dismiss();
            }
        });
        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only closes the dialog; a choice made in the grid is applied through
                // onSignTypeClick.
                otherSignDialog.dismiss();
            }
        });
    }

    /**
     * 从数据表中读取签收类型的列表并初始化
     */
    private void getSignDataFromDb() {
        //初始化签收类型列表
        initSignListData();
        // Rebuilds the signer list: server templates first, then the database entries for this job
        // number with the newest id first.
        List<CustomeSignTypeModel> dbDatas = (List<CustomeSignTypeModel>) DbHelper.getInstance().getDaoSession().
                getCustomeSignTypeModelDao().queryBuilder().where(CustomeSignTypeModelDao.Properties.JobNumber.eq(jobNumber)).
                orderDesc(CustomeSignTypeModelDao.Properties.Id).list();
        if (dbDatas != null && dbDatas.size() > 0) {
            mSignListData.addAll(dbDatas);
        }
        if (mCustomeAdapter != null) {
            mCustomeAdapter.setSignTypes(mSignListData);
        }
    }

    /**
     * 初始化签收方式
     */
    private void initSignListData() {
        // The first call only creates an empty list; later calls clear it and refill it with the
        // templates. getSignTemplateData relies on this: its own call makes sure the list exists,
        // and the next call from getSignDataFromDb adds the templates.
        if (mSignListData == null) {
            mSignListData = new ArrayList<>();
        } else {
            mSignListData.clear();
            //添加上接口返回的默认数据
            initSignTemplateData();
        }
    }

    /**
     * 添加上接口返回的默认签收方式数据
     */
    private void initSignTemplateData() {
        // Each template becomes a signer entry and its name is appended with '#'; for templates A
        // and B the string becomes 'A#B#'.
        signModuleStr = new StringBuilder();
        if (mSignTemplateData != null && mSignTemplateData.size() > 0) {
            for (SignTemplateBean temp : mSignTemplateData) {
                CustomeSignTypeModel model = new CustomeSignTypeModel();
                model.setTitleName(temp.templateName);
                mSignListData.add(model);
                if (signModuleStr == null) {
                    signModuleStr = new StringBuilder();
                }
                signModuleStr.append(temp.templateName + "#");
            }
        }
    }

    /**
     * 设置签收类型的Dialog的最高高度
     */
    private void setCustomeListMaxHeight() {
        // Fewer than four entries keep the layout's own height; four or more fix the container at
        // 200dp so the list scrolls inside it.
        if (mSignListData != null && mSignListData.size() >= 4) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) scrollParent.getLayoutParams(); //取列表容器当前的布局参数
            linearParams.height = ScreenUtils.dp2px(BaseApplication.getmContext(), 200);// 高度固定为200dp
            scrollParent.setLayoutParams(linearParams); //应用设置好的布局参数
        }
    }

    /**
     * 设置其他签收类型的Dialog的最高高度
     */
    private void setOtherSignTypeListMaxHeight() {
        // The other-sign grid has two columns, so the threshold is eight entries.
        if (mOtherSignListData != null && mOtherSignListData.size() >= 8) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) otherScrollParent.getLayoutParams(); //取列表容器当前的布局参数
            linearParams.height = ScreenUtils.dp2px(BaseApplication.getmContext(), 200);// 高度固定为200dp
            otherScrollParent.setLayoutParams(linearParams); //应用设置好的布局参数
        }
    }

    /**
     * 点击的是全签收的，收集数据并上传数据
     *
     * @param view
     */
    public void uploadAllData(View view) {
        //全签收数据收据并上传数据
        if (mList != null && mList.size() > 0) {
            // Marks the upload as covering every loaded row, so collectUploadData ignores whether
            // a row is checked.
            uEntity.isClickUploadAll = true;
            collectUploadData();
        } else {
            ToastUtils.showToast(BaseApplication.getmContext(), "没有数据不能上传！");
        }
    }

    /**
     * 收集需要上传的数据
     */
    private void collectUploadData() {
        //首先校验签收类型
        if (TextUtils.isEmpty(uEntity.getSignName())) {
            ToastUtils.showToast(BaseApplication.getmContext(), "请选择签收人！");
            return;
        }
        // The operation type comes from the signing tab's name resource and is attached to every
        // upload entity.
        String otpNumber = ExpressUtils.getOptType(BaseApplication.getmContext().getResources().getString(R.string.express_sign_name));
        if (mList != null && mList.size() > 0) {
            initOrClearList();//清空列表获取初始化所有的列表
            for (AddressItemViewViewModel vModel : mList) {
                //判断数据时可上传状态
                if (!vModel.isSubCheck() && !uEntity.isClickUploadAll) {
                    continue;
                }
                // Collect-on-delivery rows are held back for confirmation in the dialog instead of
                // being queued directly.
                if (vModel.codStatus == 1) {
                    //代收件，需先提示确认
                    mUploadCodList.add(vModel);
                } else {
                    mNorUploadList.add(new ScanRequestEntity(vModel,
                            otpNumber, uEntity.getSignName()));
                }
            }
            //存在异常件不能上传
            if (mNorUploadList.size() == 0 && mUploadCodList.size() == 0) {
                ToastUtils.showToast(BaseApplication.getmContext(), "存在异常件不能上传,请下滑界面校验！");
                uEntity.isClickUploadAll = false;
                return;
            }
            //上传数据
            if (mUploadCodList.size() > 0) {
                // When any such row exists, the dialog runs first; after the last note,
                // handlerCodeNote uploads the direct rows together with the confirmed ones.
                showCodOrderNote(otpNumber, mNorUploadList, mUploadCodList);
            } else if (mNorUploadList.size() > 0) {
                uploadData(mNorUploadList);
            }
        } else {
            ToastUtils.showToast(BaseApplication.getmContext(), "没有数据不能上传！");
            uEntity.isClickUploadAll = false;
            return;
        }
    }


    /**
     * 显示代收件的提示
     *
     * @param mUploadCodList
     */
    private void showCodOrderNote(String otpType, ArrayList<ScanRequestEntity> mNorUploadList, ArrayList<AddressItemViewViewModel> mUploadCodList) {
        // Builds one note per collect-on-delivery row, 'company：waybill' followed by the
        // collection info, and shows the notes one at a time starting at codIndex. The dialog is
        // built once, and its buttons read the shared lists, map and codLength fields, which are
        // refilled in place for each round.
        codLength = mUploadCodList.size();
        if (noteList != null) {
            noteList.clear();
        } else {
            noteList = new ArrayList<>();
        }
        if (codArrayMap != null) {
            codArrayMap.clear();
        } else {
            codArrayMap = new HashMap<>();
        }
        for (AddressItemViewViewModel cModel : mUploadCodList) {
            String codNote = (TextUtils.isEmpty(cModel.expressName) ? "运单号：" : cModel.expressName + "：")
                    + cModel.scanCode + "\n" + cModel.codInfo;
            codArrayMap.put(codNote, cModel);
            noteList.add(codNote);
        }
        if (noteList.size() > 0) {
            if (codDialog == null) {
                codDialog = new SDEnsureDialog(ExpressWaitDeliveriedActivity.this).builder().setTitle(getResources().getString(R.string.over_time_dialog_title))
                        .setSubTitle(noteList.get(codIndex))
                        .setSubTitleTextSize(getResources().getDimensionPixelSize(R.dimen.sp_16))
                        .setPositiveButton("确定签收", BaseApplication.getmContext().getResources().getColor(R.color.blue), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming turns the row behind the current note into an upload
                                // entity and appends it to the pending uploads.
                                mNorUploadList.add(new ScanRequestEntity(codArrayMap.get(noteList.get(codIndex)),
                                        otpType, uEntity.getSignName()));
                                handlerCodeNote(codLength, mNorUploadList, noteList);
                            }
                        }).setNegativeButton("取消签收", BaseApplication.getmContext().getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                handlerCodeNote(codLength, mNorUploadList, noteList);
                            }
                        });
                codDialog.setCancelable(false);
                codDialog.show();
            } else {
                codDialog.setSubTitle(noteList.get(codIndex));
                codDialog.show();
            }
        }
    }

    /**
     * Advances to the next note, or uploads after the last one. Example: with 3 notes and 5 direct
     * rows, the third button press makes codIndex 3, equal to the length, so the 5 rows plus each
     * confirmed row are uploaded and codIndex returns to 0. If every note was cancelled and there
     * are no direct rows, nothing is sent.
     */
    private void handlerCodeNote(int codLenth, ArrayList<ScanRequestEntity> mNorUploadList, ArrayList<String> noteList) {
        codIndex += 1;
        if (codIndex == codLenth) {
            //点击按钮上传数据
            if (mNorUploadList != null && mNorUploadList.size() > 0) {
                uploadData(mNorUploadList);
            }
            uEntity.isClickUploadAll = false;
            codIndex = 0;//index清零
        } else {
            codDialog.setSubTitle(noteList.get(codIndex));
            codDialog.show();
        }
    }

    /**
     * 上传数据
     *
     * @param mNorUploadList
     */
    private void uploadData(ArrayList<ScanRequestEntity> mNorUploadList) {
        // Up to 40 entities go in one request; longer lists are cut into batches of 40. For
        // example, 95 entities are sent as 40, 40 and 15, and only the last batch, which ends at
        // index 94, is flagged for the success toast.
        if (mNorUploadList.size() <= 40) {
            RealUploadData(mNorUploadList, true);
        } else {
            ArrayList<ScanRequestEntity> oDataList = new ArrayList<>();
            int totalSize = mNorUploadList.size();
            for (int i = 0; i < totalSize; i++) {
                ScanRequestEntity entity = mNorUploadList.get(i);
                oDataList.add(entity);
                if ((i + 1) % 40 == 0 || i == totalSize - 1) {
                    RealUploadData(oDataList, i == totalSize - 1);
                    // A new list is created rather than cleared, because the pending callback of
                    // the batch just sent still holds the old one.
                    oDataList = new ArrayList<>();
                }
            }
        }
    }

    /**
     * Sends one batch with the saved user token. On success it sets the EXPRESS_HANDLER_UPLOAD
     * preference, removes the uploaded rows by waybill number and resets the display. Select-all
     * is cleared only after the last batch, and every outcome clears isClickUploadAll.
     */
    private void RealUploadData(final ArrayList<ScanRequestEntity> mNorUploadList, final boolean flag) {
        if (!showLoadingDialog()) {
            return;
        }
        CommonApi.getInstance().uploadScanData(SPUtils.getStringValue("USER_TOKEN"), new Gson().toJson(mNorUploadList), new BaseObserver<BaseResponse>(null) {
            @Override
            public void onNext(BaseResponse response) {
                showContent();
                hideLoadingDialog();
                if (response.code == 200) {
                    SPUtils.saveBooleanValue("EXPRESS_HANDLER_UPLOAD", true);
                    if (flag) {
                        ToastUtils.showToast(BaseApplication.getmContext(), "数据上传成功!");
                        if (uEntity != null) {
                            uEntity.setSelectAllFlag(false);
                        }
                    }
                    deleteDataForSuccess(mNorUploadList);
                    setInitPageParameters(false);
                } else if (response.code == 4003) {
                    showTokenExpiredDialog(response.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getmContext(), response.message);
                }
                if (uEntity != null) {
                    uEntity.isClickUploadAll = false;
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (uEntity != null) {
                    uEntity.isClickUploadAll = false;
                }
                showContent();
                hideLoadingDialog();
                if (e.code == 4003) {
                    showTokenExpiredDialog(e.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getmContext(), e.message);
                }
            }
        });
    }

    /**
     * Runs after other-sign deletes and after an error report. When the action covered every row,
     * the whole list is cleared. Otherwise only checked rows are removed, each lowering the total
     * by one but not below zero.
     */
    private void deleteDataForSuccess() {
        if (mList == null) {
            return;
        }
        if (uEntity != null && (uEntity.isClickUploadAll || uEntity.isSelectAllFlag())) {
            mList.clear();
            uEntity.setSelectAllFlag(false);
            showEmptyView();
        } else {
            Iterator<AddressItemViewViewModel> it = mList.iterator();
            while (it.hasNext()) {
                AddressItemViewViewModel valueS = it.next();
                if (valueS.isSubCheck()) {
                    it.remove();
                    if (uEntity != null && uEntity.pageNumTotal > 0) {
                        uEntity.pageNumTotal -= 1;
                    }
                }
            }
            if (mList.size() > 0) {
                showContent();
                mAdapter.notifyDataSetChanged();
            } else {
                showEmptyView();
            }
        }
        setInitPageParameters(false);
    }

    /**
     * Each uploaded entity is matched against the whole list by waybill number, not by position,
     * so batches can arrive in any order.
     */
    private void deleteDataForSuccess(ArrayList<ScanRequestEntity> mNorUploadList) {
        if (mList != null && mNorUploadList != null && mNorUploadList.size() > 0) {
            for (int i = 0; i < mNorUploadList.size(); i++) {
                ScanRequestEntity entity = mNorUploadList.get(i);
                Iterator<AddressItemViewViewModel> it = mList.iterator();
                while (it.hasNext()) {
                    AddressItemViewViewModel valueS = it.next();
                    // Only rows whose scanCode matches an uploaded
                    // waybillNo are removed. Collected-on-delivery rows that were cancelled in the
                    // dialog therefore remain in the list. The total is decremented per removal
                    // but never below zero.
                    if (entity.waybillNo.equals(valueS.scanCode)) {
                        it.remove();
                        if (uEntity != null && uEntity.pageNumTotal > 0) {
                            uEntity.pageNumTotal -= 1;
                        }
                    }
                }
            }
            if (mList.size() > 0) {
                mAdapter.notifyDataSetChanged();
            } else {
                showEmptyView();
            }
            setInitPageParameters(false);
        }
    }


    /**
     * The lists are created once and cleared afterwards, which keeps the same objects that the
     * collect-on-delivery dialog's buttons read.
     */
    private void initOrClearList() {
        if (mNorUploadList == null) {
            mNorUploadList = new ArrayList<>();
        } else {
            mNorUploadList.clear();
        }
        if (mUploadCodList == null) {
            mUploadCodList = new ArrayList<>();
        } else {
            mUploadCodList.clear();
        }
        if (noInforList == null) {
            noInforList = new ArrayList<>();
        } else {
            noInforList.clear();
        }
    }

    /**
     * 点击所有的错误上报
     *
     * @param view
     */
    public void errorBtnClick(View view) {
        // Error reporting works on exactly one checked row. Its waybill number is passed to the
        // error screen, and a successful result with request code 106 removes the checked rows.
        if (mItemCount == 0) {
            ToastUtils.showToast(BaseApplication.getmContext(), "请先勾选数据！");
        } else if (mItemCount > 1) {
            ToastUtils.showToast(BaseApplication.getmContext(), BaseApplication.getmContext().getResources().getString(R.string.mul_error_other_sign_note));
        } else {
            // mItemCount is 1 in this branch, so the loop takes the first checked row.
            String code = "";
            for (AddressItemViewViewModel model : mList) {
                if (model.isSubCheck()) {
                    code = model.scanCode;
                    break;
                }
            }
            Intent intent = new Intent(BaseApplication.getmContext(), ExpressErrorScanActivity.class);
            intent.putExtra("ERROR_EXPRESS_WAYBILL_NO", code);
            startActivityForResult(intent, 106);
        }
    }

    /**
     * 全签收，发送数据
     *
     * @param view
     */
    public void uploadBtnClick(View view) {
        if (uEntity != null) {
            // The upload covers every loaded row only when select-all is on; otherwise only
            // checked rows are collected.
            uEntity.isClickUploadAll = uEntity.isSelectAllFlag();//是否点击上传的可以
        }
        collectUploadData();
    }

    /**
     * 其他签收的点击事件
     *
     * @param view
     */
    public void otherBtnClick(View view) {
        // Builds the same waybill and company pairs as the delete button, and asks for
        // confirmation before sending them to the delete endpoint.
        if (mItemCount == 0) {
            ToastUtils.showToast(BaseApplication.getmContext(), "请勾选其他签收的数据");
        } else {
            ArrayList<DelWaitEntity> delList = new ArrayList<>();
            for (AddressItemViewViewModel model : mList) {
                if (model.isSubCheck()) {
                    delList.add(new DelWaitEntity(model.scanCode, model.expressCmpCode));
                }
            }
            showOtherSignNote(delList);
        }
    }

    public void dispatchNoticeClick(View view) {
        // Passes the checked rows that have a company code to the notice screen. Unchecked rows
        // and rows without a code are left out and raise the flag. The not-supported toast appears
        // only when at least one row was left out and none qualified. Request code 108 returns
        // here to mark the rows as sending.
        if (mItemCount == 0) {
            ToastUtils.showToast(BaseApplication.getmContext(), "请勾选数据!");
        } else {
            boolean showNotSupportMsg = false;
            ArrayList<ItemViewWithLeftDelViewModel> lentList = new ArrayList<>();
            for (AddressItemViewViewModel model : mList) {
                if (!model.isSubCheck() || TextUtils.isEmpty(model.expressCmpCode)) {
                    if (!showNotSupportMsg) {
                        showNotSupportMsg = true;
                    }
                } else {
                    ItemViewWithLeftDelViewModel entity = new ItemViewWithLeftDelViewModel(model.expressName, model.expressCmpCode, model.scanCode, model.receiveName, model.receivePhone, model.msgStatus, model.channelOrderType);
                    lentList.add(entity);
                }
            }
            //表示所有都不支持当前快递公司
            if (showNotSupportMsg && lentList.size() == 0) {
                ToastUtils.showToast(BaseApplication.getmContext(), getResources().getString(R.string.dispatch_notice_not_support_send_message_note));
            } else {
                WrapAddressItemEntity<ItemViewWithLeftDelViewModel> delAddressEntity = new WrapAddressItemEntity<>();
                delAddressEntity.mList = lentList;
                Intent intent = new Intent(ExpressWaitDeliveriedActivity.this, DispatchNoticeActivity.class);
                intent.putExtra("AddressItemEntity", delAddressEntity);//传递数据
                startActivityForResult(intent, 108);
            }
        }
    }

    /**
     * 弹出其他签收的
     */
    public void showOtherSignNote(ArrayList<DelWaitEntity> otherSignList) {
        new SDEnsureDialog(this).builder().setTitle("其他签收")
                .setSubTitle(getResources().getString(R.string.other_sign_note))
                .setPositiveButton("确定", getResources().getColor(R.color.blue), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        otherSignDeliveryData(otherSignList);//上传数据
                    }
                }).setNegativeButton("取消", getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @Override
    public void onSignTypeSelected(CustomeSignTypeModel model) {
        if (signDialog != null) {
            signDialog.dismiss();
        }
        if (model != null && uEntity != null) {
            uEntity.setSignName(model.getTitleName());
            SPUtils.saveStringValue("LAST_SELECT_SIGNER", model.getTitleName());
        }
    }

    @Override
    public void onSignTypeClick(CustomeSignTypeModel model) {
        if (otherSignDialog != null) {
            otherSignDialog.dismiss();
        }
        if (model != null && uEntity != null) {
            uEntity.setSignName(model.getTitleName());
            SPUtils.saveStringValue("LAST_SELECT_SIGNER", model.getTitleName());
        }
    }

    public void onClickSearchBtn(View view) {
        // An empty search box does nothing here; clearing the search is handled by onClidkDelImg.
        if (!TextUtils.isEmpty(uEntity.getSearchContent())) {
            uEntity.setSearchContent(uEntity.getSearchContent().trim());
            resetPageNo();
            mItemCount = 0;
            requestWaitDeliverData();//请求待派件数据
        }
    }

    /**
     * 选择时间，快递公司，配送方式筛选组件
     *
     * @param view
     */
    public void onClickFilterBtn(View view) {
        llFilterParentView = (LinearLayout) findViewById(R.id.ll_filter_parent);
        ivPoint = (ImageView) findViewById(R.id.iv_point);
        // The widget is created on first use from the current company list. The arrow turns to 360
        // when the panel opens, and back to 180 when it closes or either button is pressed.
        if (filterWidget == null) {
            filterWidget = new FilterWidget.Builder(this, llFilterParentView)
                    .setGoneTime(true)//隐藏快递时间
                    .setGoneDeliverType(true)//隐藏配送方式
                    .setCompanyDatas(expressList)//快递公司列表GridView 数据源设置
                    .setOnClickViewCallBack(new FilterWidget.OnClickViewCallBack() {
                        @Override
                        public void onConfirm(FilterParam filterParam) {
                            ivPoint.setRotation(180);//箭头切换
                        }

                        @Override
                        public void onCancel() {
                            Toast.makeText(llFilterParentView.getContext(), "点击了取消", Toast.LENGTH_LONG).show();
                            ivPoint.setRotation(180);//箭头切换
                        }
                    }).onCreate();
        }
        if (filterWidget.isShow()) {
            filterWidget.hide();
            ivPoint.setRotation(180);
        } else {
            filterWidget.show();
            ivPoint.setRotation(360);
        }
    }

    /**
     * 打开相机扫描
     *
     * @param view
     */
    public void onClickScanImg(View view) {
        // A tap while the filter panel is open only closes the panel.
        if (filterWidget != null && filterWidget.isShow()) {
            filterWidget.hide();
            return;
        }
        openCamera();//打开相机
    }

    /**
     * 全选或全不选
     *
     * @param view
     */
    public void onClickCheckBoxAll(View view) {
        // Toggles select-all and applies it to every loaded row. The count is set to the list size
        // or to zero, so setPageRelativeShow shows matching numbers.
        if (mList != null && mList.size() > 0) {
            if (uEntity != null) {
                uEntity.setSelectAllFlag(!uEntity.isSelectAllFlag());
            }
            for (AddressItemViewViewModel addModel : mList) {
                addModel.setSubCheck(uEntity.isSelectAllFlag());
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            if (uEntity != null && uEntity.isSelectAllFlag()) {
                mItemCount = mList.size();
            } else {
                mItemCount = 0;
            }
            setPageRelativeShow();
        } else {
            ToastUtils.showToast(BaseApplication.getmContext(), "暂无数据不能全选！");
        }
    }

    /**
     * 重置PageNo
     */
    private void resetPageNo() {
        if (uEntity != null) {
            uEntity.pageNo = 1;
        }
    }

    /**
     * 删除搜索
     *
     * @param view
     */
    public void onClidkDelImg(View view) {
        uEntity.setSearchContent("");
        resetPageNo();
        mItemCount = 0;
        requestWaitDeliverData();//请求待派件数据
    }

    private void openCamera() {
        // Taps within 1500 ms of the last accepted one are ignored. The scanner opens only after
        // camera permission is granted and returns with request code 101.
        if (System.currentTimeMillis() - mFirstOpenCameraTime > 1500) {
            mFirstOpenCameraTime = System.currentTimeMillis();
            requestPermissions(new PermissionCallback() {
                @Override
                public void onGranted() {
                    //打开二维码扫描页面
                    Intent intent = new Intent(BaseApplication.getmContext(), CaptureActivity.class);
                    intent.putExtra("IS_SCAN_ALLWAYS", false);
                    intent.putExtra("CURRENT_SCAN_TAB_NAME", mModuleName);
                    startActivityForResult(intent, 101);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast(BaseApplication.getmContext(), "没有相机权限，暂时不能使用相机!");
                }
            }, Permission.Group.CAMERA);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //结果码是成功的才继续，否则用户点击取消按钮，就跳过
        if (resultCode != RESULT_OK) {
            return;
        }
        //101是扫描二维码的
        switch (requestCode) {
            case 101:
                handlerCameraData(data);
                break;
            // 104 returns a newly added custom signer name, which becomes the current signer and
            // is saved as the last choice.
            case 104:
                if (data != null) {
                    String titleStr = data.getStringExtra("ADD_CUSTOME_SIGN_TYPE_TITLE");
                    if (!TextUtils.isEmpty(titleStr) && uEntity != null) {
                        uEntity.setSignName(titleStr);
                        SPUtils.saveStringValue("LAST_SELECT_SIGNER", titleStr);
                    }
                }
                break;

            case 106://报错成功后
                deleteDataForSuccess();
                break;
            // 108 returns from the delivery notice screen.
            case 108:
                changeListItemMsgStatus();
                break;
        }
    }

    /**
     * Marks the rows that were sent a notice as '发送中' without refetching: all rows when select-all
     * is on, the checked ones otherwise.
     */
    private void changeListItemMsgStatus() {
        if (mList != null && mList.size() > 0) {
            for (AddressItemViewViewModel vMode : mList) {
                if ((uEntity != null && uEntity.isSelectAllFlag()) || vMode.isSubCheck()) {
                    vMode.msgStatus = "发送中";
                }
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 处理扫描结果
     *
     * @param data
     */
    private void handlerCameraData(Intent data) {
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // Result type 1 carries the decoded text, which becomes the search content; type 2
            // means decoding failed.
            if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 1) {
                String result = bundle.getString(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING);
                LogUtils.logInfo(TAG, "解析结果:" + result);
                uEntity.setSearchContent(result);
                handlerDelay();
            } else if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 2) {
                Toast.makeText(BaseApplication.getmContext(), "解析二维码失败", Toast.LENGTH_LONG).show();
                LogUtils.logInfo(TAG, "二维码解析失败:");
            }
        }
    }

    /**
     * Runs the search 300 ms after a scan. The handler and runnable are created on the first scan
     * and reused, so each later scan posts the same runnable again; recyclePageParameters removes
     * it.
     */
    private void handlerDelay() {
        if (delayHandler == null) {
            delayHandler = new Handler();
            delayRunnable = new Runnable() {
                @Override
                public void run() {
                    resetPageNo();
                    mItemCount = 0;
                    requestWaitDeliverData();//请求待派件数据
                }
            };
            delayHandler.postDelayed(delayRunnable, 300);
        } else {
            if (delayHandler != null && delayRunnable != null) {
                delayHandler.postDelayed(delayRunnable, 300);
            }
        }
    }

    /**
     * 选择快递公司
     *
     * @param view
     */
    public void showExpressDialog(View view) {
        // Picking a company stores its name and code, drops any selection, and fetches page 1
        // filtered by that code.
        if (expressList != null && expressList.size() > 0) {
            SinglePicker<ExpressNameBean> picker = new SinglePicker(this, expressList);
            picker.setCanceledOnTouchOutside(false);
            picker.setSelectedIndex(0);
            picker.setCycleDisable(true);
            picker.setCancelTextColor(getResources().getColor(R.color.float_cancle_font_color));
            picker.setTitleText("选择快递公司");
            picker.setSubmitTextColor(getResources().getColor(R.color.blue));
            picker.setLineColor(getResources().getColor(R.color.blue));//线颜色
            picker.setTextColor(getResources().getColor(R.color.black));
            picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<ExpressNameBean>() {
                @Override
                public void onItemPicked(int index, ExpressNameBean item) {
                    if (uEntity != null) {
                        uEntity.setSelectExpressName(item.expressName);
                        uEntity.expressCode = item.expressCode;
                        uEntity.pageNo = 1;
                        uEntity.setSelectAllFlag(false);
                        uEntity.setShowOrHideUploadBtn(false);
                    }
                    mItemCount = 0;
                    requestWaitDeliverData();//请求待派件数据
                }
            });
            picker.show();
        }
    }

    /**
     * 需要展示的快递公司列表
     */
    private void getExpressList() {
        // Loads the companies linked to the job number for this tab's operation type. A '全部' entry
        // with an empty code is put first and selected by default, so the list starts with an
        // empty company code.
        CommonApi.getInstance().getExpressListFromUserCode(SPUtils.getStringValue("JOB_NUMBER"),
                "EMPTY",
                ExpressUtils.getOptType(mModuleName),
                new BaseObserver<BaseResponse<ArrayList<ExpressNameBean>>>(null) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        hideLoadingDialog();
                        showEmptyView();
                        if (e.code == 4003) {
                            showTokenExpiredDialog(e.message);
                        } else {
                            ToastUtils.showToast(BaseApplication.getmContext(), e.message);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<ArrayList<ExpressNameBean>> response) {
                        hideLoadingDialog();
                        if (response.code == 200) {
                            if (response.data != null && response.data.size() > 0) {
                                expressList = response.data;
                                expressList.add(0, new ExpressNameBean("全部", ""));
                                if (uEntity != null) {
                                    uEntity.setSelectExpressName(expressList.get(0).expressName);
                                }
                            } else {
                                ToastUtils.showToast(BaseApplication.getmContext(), "未获取到该账号关联的快递公司！");
                            }
                        } else if (response.code == 4003) {
                            showTokenExpiredDialog(response.message);
                        } else {
                            ToastUtils.showToast(BaseApplication.getmContext(), response.message);
                        }
                    }
                });
    }

    /**
     * 获取签收模板数据
     */
    private void getSignTemplateData() {
        // On success, the first template becomes the signer if none is set, and the signer list is
        // rebuilt from templates and the database. After a failure the list is still rebuilt from
        // the database alone, except when onNext gets a 4003 response.
        CommonApi.getInstance().getSignTemplateData(new BaseObserver<BaseResponse<ArrayList<SignTemplateBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                hideLoadingDialog();
                showEmptyView();
                if (e.code == 4003) {
                    showTokenExpiredDialog(e.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getmContext(), e.message);
                }
                getSignDataFromDb();
            }

            @Override
            public void onNext(BaseResponse<ArrayList<SignTemplateBean>> response) {
                hideLoadingDialog();
                if (response.code == 200) {
                    if (response.data != null && response.data.size() > 0) {
                        // The templates are not stored yet at this point; whatever this call adds
                        // is discarded when getSignDataFromDb clears the list again below.
                        initSignListData();
                        mSignTemplateData = response.data;
                        if (uEntity != null && TextUtils.isEmpty(uEntity.getSignName())) {
                            uEntity.setSignName(mSignTemplateData.get(0).templateName);
                        }
                        getSignDataFromDb();
                    } else {
                        ToastUtils.showToast(BaseApplication.getmContext(), "未获取到该账号关联的快递公司！");
                    }
                } else if (response.code == 4003) {
                    showTokenExpiredDialog(response.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getmContext(), response.message);
                    getSignDataFromDb();
                }
            }
        });
    }

    /**
     * 获取签收方式的接口
     */
    private void getSignDeliveriedType() {
        // Fills the other-sign grid from the dictionary values returned by the server.
        CommonApi.getInstance().getSignDeliverType(new BaseObserver<BaseResponse<ArrayList<SignDeliveriedTypeBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                hideLoadingDialog();
                showEmptyView();
            }

            @Override
            public void onNext(BaseResponse<ArrayList<SignDeliveriedTypeBean>> response) {
                hideLoadingDialog();
                if (mOtherSignListData == null) {
                    mOtherSignListData = new ArrayList<>();
                } else {
                    mOtherSignListData.clear();
                }
                if (response.code == 200) {
                    if (response.data != null && response.data.size() > 0) {
                        for (SignDeliveriedTypeBean entity : response.data) {
                            CustomeSignTypeModel model = new CustomeSignTypeModel();
                            model.setTitleName(entity.dictValue);
                            // The list was cleared above, so only the first entry of each response
                            // gets the custom-type mark.
                            if (mOtherSignListData.size() == 0) {
                                model.setIsCustomeType(true);
                            }
                            mOtherSignListData.add(model);
                        }
                        if (mOtherSignListData.size() > 0) {
                            mOtherAdapter.setSignTypes(mOtherSignListData);
                        }
                    } else {
                        ToastUtils.showToast(BaseApplication.getmContext(), "未获取到该账号关联的快递公司！");
                    }
                } else if (response.code == 4003) {
                    showTokenExpiredDialog(response.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getmContext(), response.message);
                }
            }
        });
    }

    /**
     * 点击运单的条目以后跳转运单详情
     */
    @Subscriber(tag = "onItemViewClick")
    public void onItemViewClick(SubItemCheckEntity entity) {
        // Opens the waybill's tracking page in the web view for taps on this tab's rows, and
        // ignores taps within 1000 ms of the last. The matching row is passed along with a detail
        // URL built from the company code, the waybill and this tab's operation type.
        if (entity != null && mModuleName.equals(entity.mTabName)) {
            if (System.currentTimeMillis() - lastWebClickTimeStamp > 1000) {
                lastWebClickTimeStamp = System.currentTimeMillis();
                ArrayList<ItemViewWithLeftDelViewModel> lentList = new ArrayList<>();
                for (AddressItemViewViewModel model : mList) {
                    if (model.scanCode.equals(entity.code)) {
                        ItemViewWithLeftDelViewModel vModel = new ItemViewWithLeftDelViewModel(model.expressName, model.expressCmpCode, model.scanCode, model.receiveName, model.receivePhone, model.msgStatus, model.channelOrderType);
                        lentList.add(vModel);
                        break;
                    }
                }
                WrapAddressItemEntity<ItemViewWithLeftDelViewModel> delAddressEntity = new WrapAddressItemEntity<>();
                delAddressEntity.mList = lentList;
                Intent intent = new Intent(ExpressWaitDeliveriedActivity.this, JsBridgeActivity.class);
                String mainUrl = BaseApplication.webviewUrl + ExpressUtils.buildUrl("todayGeneration/detail", entity.mExpressCode, entity.code, 0, ExpressUtils.getOptType(mModuleName), ExpressUtils.getOptType(mModuleName));
                intent.putExtra("AddressItemEntity", delAddressEntity);
                intent.putExtra("title", "物流轨迹");
                intent.putExtra("url", mainUrl);
                intent.putExtra("IS_SHOW_BOTTOM_BTN", true);
                intent.putExtra("INTENT_TAG_SET_TITLE", true);
                startActivity(intent);
            }
        }
    }

    private String getSmsStatusMsg(int smsCode) {
        String msg = "未发送";//。1 发送中，2 发送成功，3发送失败，0未发送
        // Any code outside 0 to 3 is shown as not sent.
        switch (smsCode) {
            case 0:
                msg = "未发送";
                break;
            case 1:
                msg = "发送中";
                break;
            case 2:
                msg = "发送成功";
                break;
            case 3:
                msg = "发送失败";
                break;
            default:
                msg = "未发送";
                break;
        }
        return msg;
    }

}
