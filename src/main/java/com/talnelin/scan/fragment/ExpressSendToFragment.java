/*
 * Shows today's scan records for one channel in a pull-to-refresh list, and lets the host activity
 * drive the list with search, filter and camera events. The host sends events in through onResult
 * as a FragmentHandlerEventEntity. It hears back through the ValueCallback2 activity, which
 * receives a reused ActivityHandlerEventEntity whose method code says whether the record count or
 * the scroll state changed. loadData and onResume each start loadScanHistory and
 * loadPushFailNotice, and each history reply rebuilds scanRecordItems from scratch, hands it to
 * the adapter and reports the count. initView must run before any history load because it creates
 * pageEntity, which the request reads without a null check. releaseResources drops this state when
 * the view or the fragment is destroyed.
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

import com.talnelin.base.utils.SPUtils;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanzhenjie.permission.runtime.Permission;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.constants.ExpressTypeEnum;
import com.talnelin.base.fragment.MvvmFragment;
import com.talnelin.base.utils.DateUtils;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.listener.ObjectCallback;
import com.talnelin.common.listener.ValueCallback2;
import com.talnelin.common.entity.MethodEnum;
import com.talnelin.common.entity.SubItemCheckEntity;
import com.talnelin.common.entity.pageentity.ExpressSendToPageEntity;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.HomeErrorCornerExpressBean;
import com.talnelin.network.common.api.bean.PushFailResponseEntity;
import com.talnelin.network.common.api.bean.ScanRecordBean;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.FragmentExpressSendToBinding;
import com.talnelin.scan.entity.ActivityHandlerEventEntity;
import com.talnelin.scan.entity.FragmentHandlerEventEntity;
import com.talnelin.scan.requestentity.PushFailListRequestEntity;
import com.talnelin.scan.requestentity.ScanHistoryRequestEntity;
import com.talnelin.webview.JsBridgeActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements ObjectCallback so the host can push events into onResult. createViewModel returns
 * null, so all page state lives in the fields below and in the bound pageEntity.
 */
public class ExpressSendToFragment extends MvvmFragment<FragmentExpressSendToBinding, MvvmBaseViewModel> implements ObjectCallback<FragmentHandlerEventEntity> {

    /**
     * Holds the filter values that loadScanHistory sends and the station and route codes passed to
     * the scanner. It is null before initView and after releaseResources, which is why most
     * callbacks check it first.
     */
    private ExpressSendToPageEntity pageEntity;
    /**
     * 登录跳转对象
     */
    private Activity loginActivity;
    /**
     * 工号
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    /**
     * 连续扫描标识,默认为true
     */
    private boolean continueScanFlag = true;
    /**
     * 扫描记录列表数据适配器
     */
    private RecyclerViewAdapter recordAdapter;
    /**
     * 一段时间内扫描到的数据
     */
    private ArrayList<AddressItemViewViewModel> scanRecordItems;

    /**
     * 最后一次打开扫描相机时间, 避免2次打开
     */
    private long lastCameraOpenTime;

    /**
     * 模块名称
     */
    private String moduleName = "发往扫描";
    private ArrayList<ExpressTypeEnum> expressTypes;
    private HashMap<String, String> paramMap;
    /**
     * 与所在Activity进行通信
     * 传递相关数据
     */
    private ValueCallback2 callback;

    /**
     * One shared event object. notifySearchResult and the scroll listener overwrite its method
     * code and payload before each notifyCallback, so the host must read it during the call.
     */
    private ActivityHandlerEventEntity activityEvent;
    /**
     * 频道名称
     */
    private String channelName;
    /**
     * 页面名称
     */
    private String pageName;

    /**
     * 停止刷新
     */
    private void stopRefresh() {
        // A network reply can arrive after releaseResources has nulled binding, so both levels are
        // checked.
        if (null != binding && binding.refreshLayout != null)
            binding.refreshLayout.finishRefresh();
    }

    /**
     * 查询到件推送失败通知
     */
    private void loadPushFailNotice() {
        // The request is a JSON body. The observer receives no view to manage, so this class
        // handles every reply and error code itself.
        ExpressApiClient.getInstance().queryPushFail(new Gson().toJson(
                new PushFailListRequestEntity("11"
                        , "", "")),
                new BaseObserver<BaseResponse<PushFailResponseEntity>>(null) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // Unlike the history error path, code 4003 here raises no dialog, and only
                        // the toast is suppressed.
                        handleError(responeThrowable);
                    }

                    @Override
                    public void onNext(BaseResponse<PushFailResponseEntity> response) {
                        switch (response.code) {
                            case 200:
                                // A missing body, a missing arrivePushFail, or a failure count of
                                // zero or less hides the error note.
                                if (response.data == null
                                        || response.data.arrivePushFail == null ||
                                        response.data.arrivePushFail.pushFailNum <= 0) {
                                    if (pageEntity != null)
                                        pageEntity.setErrorNoteFlag(false);
                                    return;
                                }

                                // An empty per-company list returns without touching the note, so
                                // a note set by an earlier reply stays visible.
                                if (response.data.arrivePushFail.expressPushFailList == null
                                        || response.data.arrivePushFail.expressPushFailList.size() <= 0) {
                                    return;
                                }
                                StringBuilder builder = new StringBuilder();
                                for (HomeErrorCornerExpressBean bean : response.data.arrivePushFail.expressPushFailList) {
                                    // For example, beans A with 3 and B with 1 give "A推送失败:3个
                                    // B推送失败:1个  ", with two trailing spaces after each entry.
                                    builder.append(bean.expressName + "推送失败:" + bean.pushFailNum + "个  ");
                                }
                                if (pageEntity != null) {
                                    pageEntity.setErrorNoteFlag(true);
                                    pageEntity.setErrorNumNote(builder.toString());
                                }
                                break;
                            case 4003:
                                showTokenExpiredDialog(response.message);
                                break;
                            default:
                                ToastUtils.showToast(getContext(), response.message);
                        }
                    }
                });
    }

    /**
     * 加载扫描记录
     */
    private void loadScanHistory() {
        // Makes sure scanRecordItems exists and is empty before the request starts, because
        // addScanRecord adds nothing while the list is null.
        clearSearchResults();

        // The time window is always the current day, 00:00:00 to 23:59:59, built from DateUtils
        // offset 0. pageEntity must already be non-null here.
        ScanHistoryRequestEntity entity = new ScanHistoryRequestEntity(
                DateUtils.getDateByOffset(0) + " 00:00:00",
                DateUtils.getDateByOffset(0) + " 23:59:59",
                pageEntity.expressCode,
                pageEntity.waybillType,
                pageEntity.smsStatus,
                ExpressUtils.getOptType(channelName),
                "0",
                pageEntity.searchContent
        );
        BaseObserver<BaseResponse<ArrayList<ScanRecordBean>>> ob = new BaseObserver<BaseResponse<ArrayList<ScanRecordBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                // The refresh spinner is stopped on both error and success, so a pull-to-refresh
                // never stays spinning.
                onLoadFinished();
                if (responeThrowable.code == 4003) {
                    showTokenExpiredDialog(responeThrowable.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), responeThrowable.message);
                }
            }

            @Override
            public void onNext(BaseResponse<ArrayList<ScanRecordBean>> response) {
                onLoadFinished();
                switch (response.code) {
                    case 200:
                        // A later reply replaces the list, so overlapping loads do not add rows twice.
                        clearSearchResults();
                        if (null != response.data && response.data.size() > 0) {
                            for (ScanRecordBean bean : response.data) {
                                addScanRecord(bean);
                            }
                        }
                        // The adapter receives the list only when it has rows. An empty reply
                        // switches to the empty view and leaves the adapter's data as it was.
                        if (null != scanRecordItems && scanRecordItems.size() > 0 && null != recordAdapter) {
                            recordAdapter.setData(scanRecordItems);
                            showContent();
                        } else {
                            showEmptyView();
                        }
                        // The count is reported after every 200 reply, including a count of zero.
                        notifySearchResult();
                        break;
                    case 4003:
                        showTokenExpiredDialog(response.message);
                        break;
                    default:
                        ToastUtils.showToast(getActivity(), response.message);
                }
            }
        };
        ExpressApiClient.getInstance().queryScanPage(ob, new Gson().toJson(entity));
    }

    private void onLoadFinished() {
        stopRefresh();
    }

    /**
     * 清空搜索结果
     */
    private void clearSearchResults() {
        // Creates the list on first use and reuses the same instance afterwards.
        if (scanRecordItems == null) {
            scanRecordItems = new ArrayList<>();
        } else {
            scanRecordItems.clear();
        }
    }

    /**
     * 打开扫码相机
     */
    private void openCaptureCamera() {
        // Debounce: a request opens the camera only if more than 1500 ms have passed since the
        // last one. For example, an open at 10000 ms blocks a tap at 11200 (1200 ms) but allows
        // one at 11600 (1600 ms). The time is stored before permission is asked, so a denied
        // request also blocks the next 1.5 s.
        if ((System.currentTimeMillis() - lastCameraOpenTime) > 1500) {
            lastCameraOpenTime = System.currentTimeMillis();
            requestPermissions(new MvvmActivity.PermissionCallback() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    // The scanner receives the continuous-scan flag from the last OPEN_CAMERA
                    // event, the module name and the route codes chosen on the page.
                    intent.putExtra("IS_SCAN_ALLWAYS", continueScanFlag);
                    intent.putExtra("CURRENT_SCAN_TAB_NAME", moduleName);
                    intent.putExtra("NEXT_ORG_CODE", pageEntity.getNextStationCode());
                    intent.putExtra("LINE_CODE", pageEntity.getSelectRouteStrCode());
                    intent.putExtra("LINE_FREQUENCY_CODE", pageEntity.getLineFrequencyCode());
                    // Request code 101 is the one onActivityResult checks before passing the
                    // result to handleScanResult.
                    startActivityForResult(intent, 101);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "没有相机权限，暂时不能使用相机!");
                }
            }, Permission.Group.CAMERA);
        }
    }

    /**
     * 释放资源
     */
    private void releaseResources() {
        // Called from both onDestroyView and onDestroy. Every step checks for null first, so the
        // second call does nothing.
        if (binding != null) {
            binding = null;
        }
        if (loginActivity != null) {
            loginActivity = null;
        }
        if (pageEntity != null) {
            pageEntity = null;
        }
        if (activityEvent != null) {
            activityEvent = null;
        }
        if (expressTypes != null) {
            expressTypes.clear();
            expressTypes = null;
        }
        if (callback != null) {
            callback = null;
        }
        if (activityEvent != null) {
            activityEvent = null;
        }
        if (recordAdapter != null) {
            recordAdapter = null;
        }
        if (scanRecordItems != null) {
            scanRecordItems.clear();
            scanRecordItems = null;
        }
        if (recordAdapter != null) {
            recordAdapter = null;
        }
        if (pageEntity != null) {
            pageEntity = null;
        }
        if (paramMap != null) {
            paramMap.clear();
            paramMap = null;
        }
    }

    /**
     * 通知事件接收者
     */
    private void notifyCallback() {
        // callback is set in onAttach and again in onViewCreated, and releaseResources clears it,
        // so notifications after release are dropped.
        if (null != callback) {
            callback.onValue(activityEvent);
        }
    }

    /**
     * 通知搜索数据结果
     */
    private void notifySearchResult() {
        // The tab index is always 0, and the count falls back to 0 when the list has been
        // released.
        if (null != activityEvent) {
            activityEvent.setMethodCode(MethodEnum.SET_SEARCH_RESULT.getmMethodCode());
            activityEvent.setCurrentTabIndex(0);
            activityEvent.setSearchDataNum(scanRecordItems != null ? scanRecordItems.size() : 0);
            notifyCallback();
        }
    }

    /**
     * description:设置监听
     */
    private void setListeners() {
        // Pull-to-refresh reloads only the scan history. The push-fail notice is refreshed only by
        // loadData and onResume.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                reloadData();
            }
        });

        binding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any non-idle state sets the flag to true only if it is not already set. Idle
                // always sets it to false.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    setPageScrollFlag(false);
                } else if (pageEntity != null && !pageEntity.isScrollFlag()) {
                    setPageScrollFlag(true);
                }
                if (null != activityEvent) {
                    activityEvent.setMethodCode(MethodEnum.IS_PAGE_SCROLL.getmMethodCode());
                    activityEvent.setPageScroll(pageEntity.isScrollFlag());
                }
                notifyCallback();
            }
        });
    }

    /**
     * description:初始化列表
     */
    private void initView() {
        // Creates the adapter with the channel and module names before pageEntity exists. The
        // adapter gets data only when a history reply arrives.
        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        recordAdapter = new RecyclerViewAdapter(channelName, moduleName, false, false);
        binding.listView.setAdapter(recordAdapter);

        // A new pageEntity is made on every view creation, so filters and search text from an
        // earlier view are not kept.
        pageEntity = new ExpressSendToPageEntity();

        if (null == activityEvent) {
            activityEvent = new ActivityHandlerEventEntity();
        }

        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        // Hands the refresh layout to the base class as the area that showEmptyView and
        // showContent act on.
        setLoadSir(binding.refreshLayout);

        binding.setFragment(this);
        binding.setPageEntity(pageEntity);
        // The list starts in the empty state until the first history reply arrives.
        showEmptyView();

        setListeners();
    }

    private void reloadData() {
        loadScanHistory();
    }

    /**
     * channelId is the channel id, channelName the channel name and moduleName the module name; initArguments
     * reads only the two names.
     */
    public static ExpressSendToFragment newInstance(String channelId, String channelName, String moduleName) {
        ExpressSendToFragment neighbourFragment = new ExpressSendToFragment();
        // fragment用于携带参数的bundle
        Bundle bundle = new Bundle();
        // These keys must match the ones initArguments reads. The channel id is stored but never
        // read back here.
        bundle.putString("bundle_key_param_channel_id", channelId);
        bundle.putString("bundle_key_param_channel_name", channelName);
        bundle.putString("bundle_key_param_module_name", moduleName);
        // 在创建这个实例的时候，可以这样来传参数
        neighbourFragment.setArguments(bundle);
        return neighbourFragment;
    }

    /**
     * description:处理扫码结果
     */
    private void handleScanResult(@Nullable Intent data) {
        // Only result type 1 is handled. In continuous mode the scanned string is ignored here.
        // Otherwise it becomes the car sign number, both on the page and in SPUtils under
        // "CAR_SIGN" plus the job number.
        if (null == data) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (null == bundle) {
            return;
        }

        if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 1) {
            String str = bundle.getString(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING);
            if (!continueScanFlag) {
                LogUtils.logInfo("ExpressSendToActivity", "扫描拿到车签号");
                pageEntity.setCarSignNum(str);
                SPUtils.saveStringValue("CAR_SIGN" + jobNumber, str);
            }
        }
    }

    /**
     * Turns one server record into a list row. A null bean adds nothing. The next-organisation
     * text is "code/name", for example "A01/Hub", or "" when the code is empty. A missing company
     * code gets the default logo and the label "运单号：".
     */
    private void addScanRecord(ScanRecordBean bean) {
        AddressItemViewViewModel sidEntity = null;
        if (null != bean) {
            String expressName;
            sidEntity = new AddressItemViewViewModel(
                    bean.expressCompName,
                    bean.expressCompCode,
                    bean.scanTime,
                    bean.wayBillNo,
                    TextUtils.isEmpty(bean.nextExpressOrgCode) ? "" : bean.nextExpressOrgCode + "/" + bean.nextExpressOrgName,
                    "",
                    "",
                    "");
            if (TextUtils.isEmpty(bean.expressCompCode)) {
                sidEntity.setDrawable(R.mipmap.img_logo);
                expressName = "运单号：";
            } else {
                sidEntity.setDrawable(ExpressUtils.getExpressLogo(bean.expressCompCode));
                expressName = ExpressUtils.getExpressType(bean.expressCompCode).getName();
            }
            sidEntity.expressName = expressName;
            if (null != scanRecordItems) {
                scanRecordItems.add(sidEntity);
            }
        }
    }

    /**
     * Shows the server message for any error except 4003.
     */
    private void handleError(ExceptionHandle.ResponeThrowable responeThrowable) {
        if (responeThrowable.code != 4003) {
            ToastUtils.showToast(getActivity(), responeThrowable.message);
        }
    }

    private void setPageScrollFlag(boolean flag) {
        if (pageEntity != null) {
            pageEntity.setScrollFlag(flag);
        }
    }

    /**
     * Registers with EventBus first, so item-click events can reach onItemViewClick. The Login
     * component call runs synchronously and returns the login activity only when its data map
     * holds one. The names default to "" when the bundle lacks them.
     */
    @Override
    protected void initArguments() {
        EventBus.getDefault().register(this);

        CC.Builder builder = CC.obtainBuilder("Login");
        builder.setActionName("getLoginActivity");
        CCResult routeResult = builder.build().call();
        if (routeResult != null && routeResult.getDataMap() != null) {
            loginActivity = (Activity) routeResult.getDataMap().get("Activity");
        }
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            channelName = bundle.getString("bundle_key_param_channel_name", "");
            moduleName = bundle.getString("bundle_key_param_module_name", "");
            pageName = channelName;
        }
    }

    @Override
    protected void loadData() {
        // The two requests run independently, and neither waits for the other.
        loadScanHistory();
        loadPushFailNotice();
    }

    @Override
    public void onResult(FragmentHandlerEventEntity event) {
        // Search and filter events update pageEntity and then fall through to a history reload. A
        // camera event returns without reloading. Any other method code is ignored.
        if (event.getMethodCode() == MethodEnum.SEARCH_METHOD.getmMethodCode()) {
            if (pageEntity == null) {
                return;
            }
            pageEntity.setSearchContent(event.getSearchContent());
        } else if (event.getMethodCode() == MethodEnum.OPEN_CAMERA.getmMethodCode()) {
            continueScanFlag = event.isContinueScanFlag();
            openCaptureCamera();
            return;
        } else if (event.getMethodCode() == MethodEnum.FILTER_PARAMETER.getmMethodCode()) {
            if (pageEntity == null) {
                return;
            }
            // Copies the filter choices into pageEntity. Only the express code, waybill type and
            // SMS status are read back by the history request.
            pageEntity.smsStatus = event.getFilterParam().getSelectNotifyState();
            pageEntity.waybillType = event.getFilterParam().getSelectWaybillClassify();
            pageEntity.expressCode = event.getFilterParam().getSelectExpressCompany();
            pageEntity.setStartTime(event.getFilterParam().getStartTime());
            pageEntity.setEndTime(event.getFilterParam().getEndTime());
        } else {
            return;
        }
        loadScanHistory();

    }

    @Subscriber(tag = "connectedNetwork")
    public void connectedNetwork(String msg) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner result opened with request code 101 is handled.
        if (requestCode == 101) {
            handleScanResult(data);
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // ValueCallback2.
        callback = (ValueCallback2) activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters here to match the registration in initArguments.
        EventBus.getDefault().unregister(this);
        releaseResources();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing here too means that, after the view is gone, events reaching onResult find
        // pageEntity null and are dropped.
        releaseResources();
    }

    @Subscriber(tag = "onItemViewClick")
    public void onItemViewClick(SubItemCheckEntity event) {
        // Only clicks whose tab name equals this channel's name are handled, with at most one page
        // opened per 1000 ms. The page URL combines the web base URL with the detail path, the
        // express and record codes, and the operation type derived from moduleName.
        if (null != event && channelName.equals(event.mTabName)) {
            if ((System.currentTimeMillis() - lastClickTime) > 1000L) {
                lastClickTime = System.currentTimeMillis();

                Intent intent = new Intent(BaseApplication.getAppContext(), JsBridgeActivity.class);
                String url = BaseApplication.webviewUrl +
                        ExpressUtils.buildUrl("todayGeneration/detail", event.mExpressCode,
                                event.code, 0,
                                ExpressUtils.getOptType(moduleName),
                                ExpressUtils.getOptType(moduleName),
                                ExpressUtils.getOptType(moduleName),
                                2
                        );
                intent.putExtra("title", "物流轨迹");
                intent.putExtra("url", url);
                intent.putExtra("INTENT_TAG_MODULE_NAME", moduleName);
                intent.putExtra("WAYBILL_NO", event.model);
                intent.putExtra("IS_SHOW_BOTTOM_BTN", false);
                intent.putExtra("INTENT_TAG_SET_TITLE", true);

                startActivity(intent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is refreshed after returning from the scanner or
        // the track page.
        loadScanHistory();
        resumed = true;
        loadPushFailNotice();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the channel name stored by initArguments, so getPageName returns this fixed
        // name from now on.
        pageName = "ScanListFragment";
        callback = (ValueCallback2) getActivity();
        initView();
    }

    @Override
    public int getVariableId() {
        // No data-binding variable id is used. initView sets the fragment and pageEntity on the
        // binding directly.
        return 0;
    }

    @Override
    protected String getPageName() {
        return pageName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_express_send_to;
    }

    @Override
    public MvvmBaseViewModel createViewModel() {
        return null;
    }
}
