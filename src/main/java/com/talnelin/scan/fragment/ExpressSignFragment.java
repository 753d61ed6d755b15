/*
 * Shows a pull-to-refresh list of sign-type scan records and reports the list's state to the host
 * activity. Records load from loadData, onResume, pull-to-refresh and the search and filter events
 * in onResult. Each load builds a JSON query from pageEntity, rebuilds addressItems and hands them
 * to the adapter. A separate push-failure query drives an error banner on pageEntity. The activity
 * is told through ValueCallback2 using one shared activityEvent, whose method code is overwritten
 * before every notify. Item clicks come over EventBus and open a web page for that waybill;
 * releaseResources nulls the view state, so late callbacks check for null.
 */
package com.talnelin.scan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CC;

import com.talnelin.base.utils.SPUtils;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.constants.ExpressTypeEnum;
import com.talnelin.base.fragment.MvvmFragment;
import com.talnelin.base.utils.DateUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.base.viewmodel.UIAttachable;
import com.talnelin.common.entity.MethodEnum;
import com.talnelin.common.entity.SubItemCheckEntity;
import com.talnelin.common.entity.WrapAddressItemEntity;
import com.talnelin.common.listener.ObjectCallback;
import com.talnelin.common.listener.ValueCallback2;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.common.views.listItem.ItemViewWithLeftDelViewModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.HomeErrorCornerExpressBean;
import com.talnelin.network.common.api.bean.PushFailResponseEntity;
import com.talnelin.network.common.api.bean.ScanRecordBean;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.FragmentExpressSignBinding;
import com.talnelin.scan.entity.ActivityHandlerEventEntity;
import com.talnelin.scan.entity.FragmentExpressSignPageEntity;
import com.talnelin.scan.entity.FragmentHandlerEventEntity;
import com.talnelin.scan.requestentity.PushFailListRequestEntity;
import com.talnelin.scan.requestentity.ScanHistoryRequestEntity;
import com.talnelin.webview.JsBridgeActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 签收相关页面
 */
public class ExpressSignFragment extends MvvmFragment<FragmentExpressSignBinding, UIAttachable> implements ObjectCallback<FragmentHandlerEventEntity> {

    /**
     * Tab name from the arguments; click events must carry the same tab name, and its prefix picks
     * the order-type label in addScanRecord.
     */
    private String channelName;
    /**
     * Passed to the adapter, and its opt type fills three slots of the detail URL in
     * onItemViewClick.
     */
    private String moduleName;
    /**
     * Returned by getPageName; holds the channel name after initArguments until onViewCreated
     * replaces it with a fixed tag.
     */
    private String pageTag;
    private ArrayList<ExpressTypeEnum> expressTypes;
    /**
     * Created in initView; it receives addressItems after each successful load with rows.
     */
    private RecyclerViewAdapter adapter;
    /**
     * Bound to the layout; holds the filter and search fields read by loadScanRecords, plus the
     * banner, scroll and signer state.
     */
    private FragmentExpressSignPageEntity pageEntity;
    private HashMap<String, Integer> positionMap;
    /**
     * Filled from the component call in initArguments when its result map has an "Activity" entry.
     */
    private Activity activity;
    /**
     * Rows of the current result, rebuilt on every load; its size is the search count sent to the
     * activity.
     */
    private ArrayList<AddressItemViewViewModel> addressItems;
    /**
     * One event object reused for every message to the activity; the method code set just before
     * each notify tells the activity which fields to read.
     */
    private ActivityHandlerEventEntity activityEvent;
    /**
     * Host activity cast to ValueCallback2; attaching to an activity that does not implement it
     * throws ClassCastException.
     */
    private ValueCallback2 activityCallback;


    public ExpressSignFragment() {
        SPUtils.getStringValue("JOB_NUMBER");
    }

    /**
     * 刷新结束
     */
    private void finishRefresh() {
        // Both checks are needed because releaseResources sets binding to null while network
        // replies can still arrive.
        if (null != binding && null != binding.refreshLayout) {
            binding.refreshLayout.finishRefresh();
        }
    }

    /**
     * 推送异常数量查询请求
     */
    private void requestPushFailCount() {
        String type = "31";
        // The request carries the type and two empty strings, serialized with Gson before it is
        // passed to queryPushFail.
        String pushFailRequestEntity = new Gson().toJson(new PushFailListRequestEntity(type, "", ""));
        ExpressApiClient.getInstance().queryPushFail(pushFailRequestEntity, new BaseObserver<BaseResponse<PushFailResponseEntity>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                // Failures here go to handleError, so a 4003 error stays silent, while the
                // scan-record query shows a dialog for it.
                handleError(responeThrowable);
            }

            @Override
            public void onNext(BaseResponse<PushFailResponseEntity> pushFailResponseEntity) {
                // Only code 200 touches the banner; other codes show the token-expired dialog for
                // 4003 or toast the server message.
                if (pushFailResponseEntity.code == 200) {
                    // A positive count with a null or empty per-company list leaves the banner as
                    // it was; only a missing or zero count hides it.
                    if (pushFailResponseEntity.data != null && pushFailResponseEntity.data.signPushFail != null && pushFailResponseEntity.data.signPushFail.pushFailNum > 0) {   // 提示有没有推送失败
                        if (pushFailResponseEntity.data.signPushFail.expressPushFailList != null && pushFailResponseEntity.data.signPushFail.expressPushFailList.size() > 0) {
                            // Each company adds its name, the failure text, its count, "个" and two
                            // spaces; companies A with 2 and B with 1 give "A推送失败:2个  B推送失败:1个  ".
                            StringBuilder stringBuilder = new StringBuilder();
                            for (HomeErrorCornerExpressBean homeErrorCornerExpressBean : pushFailResponseEntity.data.signPushFail.expressPushFailList) {
                                stringBuilder.append(homeErrorCornerExpressBean.expressName + "推送失败:" + homeErrorCornerExpressBean.pushFailNum + "个" + "  ");
                            }
                            if (pageEntity != null) {
                                pageEntity.setErrorNoteFlag(true);
                                pageEntity.setErrorNumNote(stringBuilder.toString());
                            }
                        }
                    } else {
                        if (pageEntity != null) {
                            pageEntity.setErrorNoteFlag(false);
                        }
                    }
                } else {
                    if (pushFailResponseEntity.code == 4003) {
                        showTokenExpiredDialog(pushFailResponseEntity.message);
                    } else {
                        ToastUtils.showToast(getContext(), pushFailResponseEntity.message);
                    }
                }
            }
        });
    }

    /**
     * 查询扫描记录
     */
    private void loadScanRecords() {
        // 刷新之前清空数据
        resetAddressItems();
        // The time window comes from the filter, or defaults to today from its first second to its last.
        String startTime = TextUtils.isEmpty(pageEntity.startTime) ? DateUtils.getDateByOffset(0) + " 00:00:00" : pageEntity.startTime;
        String endTime = TextUtils.isEmpty(pageEntity.endTime) ? DateUtils.getDateByOffset(0) + " 23:59:59" : pageEntity.endTime;
        // The opt type is derived from "签收", and the other filters come from pageEntity, so
        // pageEntity must already exist, which initView ensures.
        ScanHistoryRequestEntity requestEntity = new ScanHistoryRequestEntity(startTime,
                endTime, pageEntity.expressCode, pageEntity.waybillType,
                pageEntity.smsStatus, ExpressUtils.getOptType("签收"), "0", pageEntity.searchContent);
        // Both callbacks stop the refresh spinner first, so a failed load also ends a
        // pull-to-refresh.
        BaseObserver<BaseResponse<ArrayList<ScanRecordBean>>> baseObserver = new BaseObserver<BaseResponse<ArrayList<ScanRecordBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                stopRefresh();
                // Transport errors with code 4003 open the token-expired dialog; other errors are
                // toasted with the application context.
                if (responeThrowable.code == 4003) {
                    showTokenExpiredDialog(responeThrowable.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), responeThrowable.message);
                }
            }

            @Override
            public void onNext(BaseResponse<ArrayList<ScanRecordBean>> scanRecordBeans) {
                stopRefresh();
                if (scanRecordBeans.code == 200) {
                    // A later reply replaces the list, so overlapping loads do not add rows twice.
                    resetAddressItems();
                    if (scanRecordBeans.data != null && scanRecordBeans.data.size() > 0) {
                        for (ScanRecordBean scanRecordBean : scanRecordBeans.data) {
                            // addScanRecord ignores null records and drops rows if addressItems
                            // has been released.
                            addScanRecord(scanRecordBean);
                        }
                    }
                    // An empty or missing result shows the empty view, but the search count is
                    // still sent to the activity, as 0.
                    // The reply can arrive after releaseResources has cleared the adapter.
                    if (addressItems != null && addressItems.size() > 0 && adapter != null) {
                        adapter.setData(addressItems);
                        showContent();
                    } else {
                        // Reached with no rows or once the adapter is gone; in both cases the list
                        // area shows the empty view.
                        showEmptyView();
                    }
                    // Sent after every 200 reply, whether rows came back or not.
                    sendSearchResult();
                } else {
                    // Non-200 replies leave the adapter and the empty view alone.
                    if (scanRecordBeans.code == 4003) {
                        showTokenExpiredDialog(scanRecordBeans.message);
                    } else {
                        ToastUtils.showToast(getActivity(), scanRecordBeans.message);
                    }
                }
            }
        };
        String scanHistoryRequest = new Gson().toJson(requestEntity);
        // Unlike queryPushFail, this call takes the observer before the JSON string.
        ExpressApiClient.getInstance().queryScanPage(baseObserver, scanHistoryRequest);
    }

    /**
     * 停止刷新
     */
    private void stopRefresh() {
        finishRefresh();
    }

    private void initActivityEvent() {
        // Created once and reused; repeated calls keep the existing instance and its fields.
        if (null == activityEvent) {
            this.activityEvent = new ActivityHandlerEventEntity();
        }
    }

    /**
     * Creates the list lazily so later adds have a target, otherwise empties it; addScanRecord
     * adds nothing while the list is null.
     */
    private void resetAddressItems() {
        if (null == addressItems) {
            addressItems = new ArrayList<>();
        }
        clearList(addressItems);
    }

    /**
     * 释放界面内资源
     */
    private void releaseResources() {
        // Runs from both onDestroyView and onDestroy; every step checks for null, so the second
        // call changes nothing. After it, finishRefresh, onResult and the banner setters skip
        // their work.
        if (null != binding) {
            binding = null;
        }
        if (null != activity) {
            activity = null;
        }
        if (null != activityEvent) {
            activityEvent = null;
        }
        if (null != expressTypes) {
            // Lists are emptied before the references are dropped.
            expressTypes.clear();
            expressTypes = null;
        }
        if (null != activityCallback) {
            activityCallback = null;
        }
        if (null != activityEvent) {
            activityEvent = null;
        }
        if (null != addressItems) {
            addressItems.clear();
            addressItems = null;
        }

        if (null != adapter) {
            adapter = null;
        }

        if (null != pageEntity) {
            pageEntity = null;
        }

        if (null != positionMap) {
            positionMap.clear();
            positionMap = null;
        }
    }

    private void notifyActivity() {
        // Does nothing without a callback; callers check activityEvent before they fill it and
        // call this.
        if (null != activityCallback) {
            activityCallback.onValue(activityEvent);
        }
    }

    /**
     * 数据发送到Activity
     */
    private void sendSearchResult() {
        if (null != activityEvent) {
            // Reports tab index 0 and the row count: 3 rows send 3, and a released list sends 0.
            activityEvent.setMethodCode(MethodEnum.SET_SEARCH_RESULT.getmMethodCode());
            activityEvent.setCurrentTabIndex(0);
            activityEvent.setSearchDataNum(addressItems != null ? addressItems.size() : 0);

            notifyActivity();
        }
    }

    private void initListener() {
        // A pull-to-refresh reloads the whole list; load-more is disabled in initView.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                onRefreshRequested();
            }
        });
        binding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle clears the scroll flag, and any other state sets it, writing only when it
                // is not already set.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (null != pageEntity) {
                        pageEntity.setScrollFlag(false);
                    }
                } else {
                    if (null != pageEntity && !pageEntity.isScrollFlag()) {
                        pageEntity.setScrollFlag(true);
                    }
                }

                // The activity hears about every state change, idle included, with the
                // IS_PAGE_SCROLL code and the current flag.
                if (null != activityEvent) {
                    activityEvent.setMethodCode(MethodEnum.IS_PAGE_SCROLL.getmMethodCode());
                    activityEvent.setPageScroll(pageEntity.isScrollFlag());
                    notifyActivity();
                }
            }
        });
    }

    /**
     * Must run before any record load, since it creates pageEntity and the adapter; it also
     * recreates them for a new view after releaseResources.
     */
    private void initView() {
        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerViewAdapter(channelName, moduleName, false,false);
        binding.listView.setAdapter(adapter);
        pageEntity = new FragmentExpressSignPageEntity();

        // Only whole-list refresh is allowed; there is no paging.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        setLoadSir(binding.refreshLayout);
        binding.setFragment(this);
        binding.setPageEntity(pageEntity);
        // The empty view shows until the first reply with rows arrives.
        showEmptyView();
        initListener();
        // Listeners and the activity event are set up last, after the adapter and pageEntity
        // exist.
        initActivityEvent();

    }

    private void onRefreshRequested() {
        loadScanRecords();
    }

    public static ExpressSignFragment newInstance(String channelId, String channelName, String modeName) {
        // The three strings go under fixed keys; initArguments reads the name keys back, using ""
        // when one is missing.
        Bundle args = new Bundle();
        ExpressSignFragment fragment = new ExpressSignFragment();
        args.putString("bundle_key_param_channel_id", channelId);
        args.putString("bundle_key_param_channel_name", channelName);
        args.putString("bundle_key_param_module_name", modeName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getVariableId() {
        return 0;
    }


    @Override
    protected String getPageName() {
        return pageTag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_express_sign;
    }

    @Override
    public MvvmBaseViewModel createViewModel() {
        return null;
    }



    /**
     * 添加数据到列表
     *
     * @param scanRecordBean
     */
    private void addScanRecord(ScanRecordBean scanRecordBean) {

        if (scanRecordBean != null) {
            String expressName = "";

            // The next-organization column is empty when its code is empty, otherwise "code/name",
            // for example "A1/Hub".
            AddressItemViewViewModel viewModel = new AddressItemViewViewModel(scanRecordBean.expressCompName, scanRecordBean.expressCompCode, scanRecordBean.scanTime, scanRecordBean.wayBillNo,
                    (TextUtils.isEmpty(scanRecordBean.nextExpressOrgCode) ? "" : scanRecordBean.nextExpressOrgCode + "/" + scanRecordBean.nextExpressOrgName), scanRecordBean.recipientAddress, scanRecordBean.recipientName,
                    scanRecordBean.recipientPhone);
            viewModel.changeAddrStatus = scanRecordBean.changeAddStatus;
            viewModel.changeAddrMsg = scanRecordBean.changeAddInfo;
            viewModel.vipStatus = scanRecordBean.vipStatus;
            viewModel.freshStatus = scanRecordBean.freshStatus;
            viewModel.codStatus = scanRecordBean.codStatus;
            viewModel.codInfo = scanRecordBean.codInfo;
            viewModel.codCharge = scanRecordBean.codCharge;
            viewModel.prePayStatus = scanRecordBean.prePayStatus;
            // On "指派" channels a non-empty optTypeDesc becomes the label, but the optType checks
            // below run later and win: optType "21" gives "派件" even when optTypeDesc is set.
            if (channelName.startsWith("指派") && !TextUtils.isEmpty(scanRecordBean.optTypeDesc)) {
                viewModel.orderErrorType = scanRecordBean.optTypeDesc;
            }
            if (channelName.startsWith("到派") || channelName.startsWith("指派")) {
                if ("21".equalsIgnoreCase(scanRecordBean.optType)) {
                    viewModel.orderErrorType = "派件";
                }
                if ("11".equalsIgnoreCase(scanRecordBean.optType)) {
                    viewModel.orderErrorType = "到件";
                }
            }

            // Records without a company code get the default logo and the label "运单号："; otherwise
            // logo and name come from ExpressUtils by code.
            if (TextUtils.isEmpty(scanRecordBean.expressCompCode)) {
                viewModel.setDrawable(R.mipmap.img_logo);
                expressName = "运单号：";
            } else {
                viewModel.setDrawable(ExpressUtils.getExpressLogo(scanRecordBean.expressCompCode));
                ExpressTypeEnum expressTypeEnum = ExpressUtils.getExpressType(scanRecordBean.expressCompCode);
                expressName = expressTypeEnum.getName();
            }
            viewModel.expressName = expressName;
            // When codStatus is 1 and codInfo is empty, the text is built from the charge: a
            // charge of 12 gives "代收/到付:12元", replacing the value copied earlier.
            if (scanRecordBean.codStatus == 1) {
                viewModel.codStatus = scanRecordBean.codStatus;
                viewModel.codInfo = TextUtils.isEmpty(scanRecordBean.codInfo) ? "代收/到付:" + scanRecordBean.codCharge + "元" : scanRecordBean.codInfo;
            }
            // Rows are dropped when the list has been released, for example by a reply that
            // arrives after the view is gone.
            if (addressItems != null) {
                addressItems.add(viewModel);
            }
        }
    }

    private void handleError(ExceptionHandle.ResponeThrowable responeThrowable) {
        // Used only by the push-failure query; a 4003 error shows nothing there.
        if (responeThrowable.code == 4003) {
            // do nothing
        } else {
            ToastUtils.showToast(getActivity(), responeThrowable.message);
        }
    }

    private void clearList(ArrayList addressItems) {
        if (addressItems != null) {
            addressItems.clear();
        }
    }

    @Override
    protected void initArguments() {
        // Registration lets onItemViewClick receive "onItemViewClick" events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        CC.Builder internal = CC.obtainBuilder("Login");//模块名称
        internal.setActionName("getLoginActivity");
        // The component call runs synchronously; the activity is kept only when the result map has
        // an "Activity" entry.
        CCResult result = internal.build().call();
        if (result != null && result.getDataMap() != null) {
            activity = (Activity) result.getDataMap().get("Activity");
        }
        if (getArguments() != null) {
            Bundle args = getArguments();
            // Missing arguments leave both names as ""; pageTag copies the channel name until
            // onViewCreated replaces it.
            channelName = args.getString("bundle_key_param_channel_name", "");
            moduleName = args.getString("bundle_key_param_module_name", "");
            pageTag = channelName;
        }
    }

    @Override
    protected void loadData() {
        // The two queries run independently; neither waits for the other.
        loadScanRecords();
        requestPushFailCount();
    }

    @Override
    public void onResult(FragmentHandlerEventEntity fragmentHandlerEventEntity) {
        // Only search and filter events reload the list; other codes, or a null pageEntity, return
        // without loading.
        if (fragmentHandlerEventEntity.getMethodCode() == MethodEnum.SEARCH_METHOD.getmMethodCode()) {
            if (null == pageEntity) {
                return;
            }
            // A search changes only the text, so the earlier filter still applies; a filter keeps
            // the search text.
            pageEntity.setSearchContent(fragmentHandlerEventEntity.getSearchContent());
        } else if (fragmentHandlerEventEntity.getMethodCode() == MethodEnum.FILTER_PARAMETER.getmMethodCode()) {
            if (null == pageEntity) {
                return;
            }
            pageEntity.smsStatus = fragmentHandlerEventEntity.getFilterParam().getSelectNotifyState();
            pageEntity.waybillType = fragmentHandlerEventEntity.getFilterParam().getSelectWaybillClassify();
            pageEntity.expressCode = fragmentHandlerEventEntity.getFilterParam().getSelectExpressCompany();
            // Empty start or end times fall back to today's full day in loadScanRecords.
            pageEntity.setStartTime(fragmentHandlerEventEntity.getFilterParam().getStartTime());
            pageEntity.setEndTime(fragmentHandlerEventEntity.getFilterParam().getEndTime());
        } else {
            return;
        }
        loadScanRecords();
    }

    public void dismissErrorNote(View view) {
        // Hides the banner until a later push-failure reply sets it again.
        if (null != pageEntity) {
            pageEntity.setErrorNoteFlag(false);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 104 with a non-empty title extra changes anything.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 104) {
            if (data != null) {
                String signerName = data.getStringExtra("ADD_CUSTOME_SIGN_TYPE_TITLE");
                if (!TextUtils.isEmpty(signerName)) {
                    if (pageEntity != null) {
                        // The signer is kept on the page and in preferences under
                        // "LAST_SELECT_SIGNER"; nothing is saved when pageEntity is null.
                        pageEntity.setSignName(signerName);
                        SPUtils.saveStringValue("LAST_SELECT_SIGNER", signerName);
                    }
                }
            }
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        activityCallback = (ValueCallback2) activity;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters before releasing, so no click event reaches the fragment once its fields are
        // nulled.
        EventBus.getDefault().unregister(this);
        releaseResources();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fields are nulled as soon as the view goes away, even if the fragment instance lives on;
        // onViewCreated and initView rebuild them for the next view.
        releaseResources();
    }

    /**
     * 列表中的item点击事件
     *
     * @param checkEntity
     */
    @Subscriber(tag = "onItemViewClick")
    public void onItemViewClick(SubItemCheckEntity checkEntity) {
        // Only events for this tab are handled; a click within 1000 ms of the last accepted one is
        // dropped, so clicks at 0, 600 and 1200 ms open pages at 0 and 1200.
        if (checkEntity != null && channelName.equals(checkEntity.mTabName)) {
            if (System.currentTimeMillis() - lastClickTime > 1000) {
                lastClickTime = System.currentTimeMillis();
            } else {
                return;
            }
            ArrayList<ItemViewWithLeftDelViewModel> data = new ArrayList<>();
            // Takes the first row whose scan code matches; when none matches, the wrapped list is
            // empty.
            for (AddressItemViewViewModel item : addressItems) {
                if (item.scanCode.equals(checkEntity.code)) {
                    data.add(new ItemViewWithLeftDelViewModel(item.expressName, item.expressCmpCode, item.scanCode,
                            item.receiveName, item.receivePhone, item.msgStatus, item.channelOrderType));
                    break;
                }
            }
            WrapAddressItemEntity wrapAddressItemEntity = new WrapAddressItemEntity();
            wrapAddressItemEntity.mList = data;
            //物流轨迹
            Intent intent = new Intent(BaseApplication.getAppContext(), JsBridgeActivity.class);
            // The detail path carries the company and waybill codes, and the module's opt type in
            // three slots.
            String params = ExpressUtils.buildUrl("todayGeneration/detail", checkEntity.mExpressCode, checkEntity.code, 0,
                    ExpressUtils.getOptType(moduleName), ExpressUtils.getOptType(moduleName), ExpressUtils.getOptType(moduleName),
                    2);
            intent.putExtra("AddressItemEntity", wrapAddressItemEntity);
            intent.putExtra("title", "物流轨迹");
            //发送url
            String url = BaseApplication.webviewUrl + params;
            intent.putExtra("url", url);
            intent.putExtra("INTENT_TAG_MODULE_NAME", moduleName);
            intent.putExtra("WAYBILL_NO", checkEntity.model);
            intent.putExtra("IS_SHOW_BOTTOM_BTN", false);
            intent.putExtra("INTENT_TAG_SET_TITLE", true);
            startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.logInfo("ExpressSignFragment", "onPause()");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads records and re-queries push failures; setting resumed afterwards
        // lets setUserVisibleHint refresh the banner later.
        loadScanRecords();
        resumed = true;

        requestPushFailCount();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the channel name set in initArguments with a fixed page tag.
        pageTag = "ScanListFragment";
        // Restores the callback when onAttach has not set it, for example after releaseResources
        // cleared it in onDestroyView.
        if (null == activityCallback) {
            activityCallback = (ValueCallback2) getActivity();
        }
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible after the first resume re-queries only the push-failure count; the
        // record list is not reloaded here.
        if (isVisibleToUser && resumed) {
            requestPushFailCount();
        }
    }
}
