/*
 * Shows one tab's scan records as a pull-to-refresh list and opens a web tracking page when an
 * item is tapped. Query parameters arrive over EventBus under "ScanRecordScanResult" and are
 * accepted only when their tab name equals channelName. queryRecords then sends them to one of
 * five ExpressApiClient endpoints chosen by tab name and recasts each reply as
 * BaseResponse<ArrayList<ScanRecordBean>>. handleResponse or handleError then stop the spinner,
 * and showRecords and addRecord turn the beans into AddressItemViewViewModel rows for the adapter.
 * The accepted parameters are kept in lastEntity so that refresh and loadData can repeat the same
 * query, and EventBus registration in initData is paired with unregistration in onDestroy.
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

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.fragment.MvvmFragment;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.entity.SubItemCheckEntity;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.ErrorListDataBean;
import com.talnelin.network.common.api.bean.ScanRecordBean;
import com.talnelin.network.common.api.bean.WaitDeliveryListResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.FragmentScanHistoryListBinding;
import com.talnelin.scan.entity.ErrorListDataEntity;
import com.talnelin.scan.entity.ScanHistoryPageEntity;
import com.talnelin.scan.requestentity.PushFailListRequestEntity;
import com.talnelin.scan.requestentity.ScanHistoryRequestEntity;
import com.talnelin.webview.JsBridgeActivity;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 扫描记录的列表页
 */
public class ScanRecordListFragment extends MvvmFragment<FragmentScanHistoryListBinding, MvvmBaseViewModel> {
    /**
     * Module label passed to the adapter and sent as the INTENT_TAG_MODULE_NAME extra when the
     * tracking page opens.
     */
    private String moduleName = "扫描记录查询";                         // 模块名称
    /**
     * Page name returned by getPageName; initData sets it to channelName, but onViewCreated
     * replaces it with "ScanListFragment".
     */
    private String title;
    /**
     * 当前列表展示的项对应的界面数据
     */
    private ArrayList<AddressItemViewViewModel> addressItems;

    /**
     * Created in onViewCreated; showRecords hands it the rebuilt addressItems list.
     */
    private RecyclerViewAdapter adapter;
    /**
     * Last query accepted for this tab, stored by ScanRecordScanResult; it stays null until the
     * first matching event, so refresh and loadData have nothing to repeat before then.
     */
    private ScanHistoryPageEntity lastEntity;
    /**
     * Tab name from the arguments ("" if absent); it filters incoming events and decides which
     * optional fields addRecord fills.
     */
    private String channelName;

    /**
     * Called from every response and error path; the null checks mean a reply that arrives when
     * binding is null does nothing here.
     */
    private void finishRefresh() {
        // 结束刷新
        if (binding != null && binding.refreshLayout != null) {
            binding.refreshLayout.finishRefresh();
        }
    }

    /**
     * A pull repeats the stored query, whose reply ends the refresh; with no stored query the
     * spinner is stopped at once so it does not keep spinning.
     */
    private void setRefreshListener() {
        // 设置刷新监听事件
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (lastEntity != null) {// 此处进行条件查询
                    queryRecords(lastEntity);
                } else {// 此处结束刷新
                    finishRefresh();
                }
            }
        });
    }

    /**
     * The tabName stored here becomes channelName in initData and must equal the tab name carried
     * by later events, or those events are ignored.
     */
    public static ScanRecordListFragment newInstance(String channelId,String tabName) {
        Bundle args = new Bundle();
        ScanRecordListFragment fragment = new ScanRecordListFragment();
        args.putString("bundle_key_param_channel_id", channelId);
        args.putString("bundle_key_param_channel_name", tabName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 在列表页正常显示列表项
     * @param response
     * @param needChangeAddress
     */
    private void showRecords(BaseResponse<ArrayList<ScanRecordBean>> response, boolean needChangeAddress) {
        // Empty or null data shows the empty page; otherwise the shared list is cleared and
        // refilled, so each reply replaces the previous rows instead of adding to them.
        if (response.data != null && response.data.size() > 0) {// 记录数不为0
            if (addressItems == null) {
                addressItems = new ArrayList<>();
            } else {
                addressItems.clear();
            }

            for (ScanRecordBean item : response.data) {
                addRecord(item, needChangeAddress); // 填充数据，并构建数据列表
            }

            // addRecord skips null beans, so a reply containing only nulls still ends on the empty
            // page.
            if (addressItems != null && addressItems.size() > 0) {// 可以正常展示数据
                // 展示正常列表数据页面
                adapter.setData(addressItems); // 数据刷新
                showContent();
            } else {
                // 展示空数据页面
                showEmptyView();
            }
        } else {
            // 展示空数据页面
            showEmptyView();
        }
    }

    /**
     * 填充数据，并构建数据列表
     * @param item
     */
    private void addRecord(ScanRecordBean item, boolean needChangeAddress) {
        // Builds one row from a bean and appends it to addressItems, which showRecords has already
        // created or cleared; null beans add nothing.
        if (item != null) {
            // Display time falls back in order: scanTime, then deliveryTime, then createTime; for
            // example, an empty scanTime and a set deliveryTime gives deliveryTime.
            String time = item.scanTime;

            if (TextUtils.isEmpty(time)) {
                time = item.deliveryTime;

                if (TextUtils.isEmpty(time)) {
                    time = item.createTime;
                }
            }

            // The waybill number is read from either of two differently cased fields, with
            // wayBillNo preferred.
            String wayBillNo = item.wayBillNo;
            if (TextUtils.isEmpty(wayBillNo)) {
                wayBillNo = item.waybillNo;
            }

            // The next station is shown as "code/name", for example "A1/X"; an empty code gives ""
            // even when a name is present.
            String nextExpressOrgCode = item.nextExpressOrgCode;
            if (TextUtils.isEmpty(nextExpressOrgCode)) {
                nextExpressOrgCode = "";
            } else {
                nextExpressOrgCode = nextExpressOrgCode + "/" + item.nextExpressOrgName;
            }

            // Recipient address, name and phone are passed only for tabs that need address
            // changes; other tabs get empty strings.
            AddressItemViewViewModel record = new AddressItemViewViewModel(item.expressCompName, item.expressCompCode,
                    time, wayBillNo, nextExpressOrgCode, needChangeAddress==true?item.recipientAddress:"", needChangeAddress==true ? item.recipientName:"",needChangeAddress==true?item.recipientPhone:"");
            // 设置面单三段码
            record.partThreeCode = item.partThreeCode;

            // COD text is set only when codStatus is 1, and it is built from codCharge when
            // codInfo is empty; codCharge and the status flags are copied whatever the COD status.
            if (needChangeAddress) {
                if (item.codStatus == 1) { // 1：代收
                    record.codStatus = item.codStatus;
                    // 代收/到付:18.00元
                    record.codInfo = TextUtils.isEmpty(item.codInfo) ? "代收/到付:"+item.codCharge+"元" : item.codInfo;
                }
                record.codCharge = item.codCharge;
                record.changeAddrStatus = item.changeAddStatus;
                record.changeAddrMsg = item.changeAddInfo;
                record.vipStatus = item.vipStatus;
                record.prePayStatus = item.prePayStatus;
                record.freshStatus = item.freshStatus;
                // Courier fields are filled only on tabs whose name starts with "代收".
                if(channelName.startsWith("代收")){
                    record.courierName = item.courierName;
                    record.courierCode = item.courierCode;
                }
            }

            // 问题件相关字段设置
            if(channelName.startsWith("问题件")){
                // A ready errorMessage wins; otherwise the two type descriptions are joined with
                // no separator, so "A" and "B" give "AB", only the second gives "B", and neither
                // gives "".
                if(!TextUtils.isEmpty(item.errorMessage)) {
                    record.errorMessage = item.errorMessage;
                } else {
                    String container="";
                    if(TextUtils.isEmpty(item.errorTypeDesc)) {
                        if(!TextUtils.isEmpty(item.serrorTypeDesc)) {
                            container=item.serrorTypeDesc ;
                        }
                    } else {
                        container += item.errorTypeDesc;
                        if(!TextUtils.isEmpty(item.serrorTypeDesc)) {
                            container += item.serrorTypeDesc;
                        }
                    }
                    record.errorMessage = container;
                }
            }

            // 指派记录相关字段设置
            if (channelName.startsWith("指派")) {
                // On assignment tabs the operation description becomes the middle status text.
                if (!TextUtils.isEmpty(item.optTypeDesc)) {
                    record.orderErrorType = item.optTypeDesc;
                }
            }

            // 到派的扫描记录列表：根据扫描类型，展示不同中间状态
            if(channelName.startsWith("到派")||channelName.startsWith("指派")){
                // For 到派 and 指派 tabs, optType "21" or "11" replaces the text set above with 派件 or
                // 到件; other codes keep optTypeDesc.
                if("21".equalsIgnoreCase(item.optType)) {
                    record.orderErrorType = "派件";
                }
                if("11".equalsIgnoreCase(item.optType)) {
                    record.orderErrorType = "到件";
                }
            }

            // A missing company code gets the default logo and the label "运单号："; otherwise the
            // logo and name come from ExpressUtils for that code.
            String expressName;
            if (TextUtils.isEmpty(item.expressCompCode)) {
                record.setDrawable(R.mipmap.img_logo);
                expressName = "运单号：";
            } else {
                record.setDrawable(ExpressUtils.getExpressLogo(item.expressCompCode));
                expressName = ExpressUtils.getExpressType(item.expressCompCode).getName();
            }
            record.expressName = expressName;

            // 到派合一 && 已派件类型列表：显示面单三段码
            if(channelName.contains("到派合一") || channelName.contains("已派件")){
                record.showThreeCode = true;
            } else {
                record.showThreeCode = false;
            }

            addressItems.add(record);
        }
    }

    /**
     * Error code 4003 opens the token-expired dialog; any other code only shows its message as a
     * toast, and the list is left as it was.
     */
    private void handleError(ExceptionHandle.ResponeThrowable e) {
        finishRefresh();
        if(e.code == 4003){
            showTokenExpiredDialog(e.message);
        }else{
            ToastUtils.showToast(getActivity(), e.message);
        }
    }
    /**
     * Only code 200 rebuilds the list; 4003 opens the token-expired dialog, and anything else
     * shows a toast and keeps the current rows.
     */
    private void handleResponse(BaseResponse<ArrayList<ScanRecordBean>> t, boolean needChangeAddress){
        finishRefresh();

        if (t.code == 200) {// 数据有效
            showRecords(t, needChangeAddress);
        } else if (t.code == 4003) {//单点登陆
            showTokenExpiredDialog(t.message);
        } else {
            // 展示异常信息
            ToastUtils.showToast(getActivity(), t.message);
        }
    }
    @Override
    protected void initData() {
        // Registration must come before any query event can be delivered; the matching unregister
        // is in onDestroy.
        EventBus.getDefault().register(this);
// 获取登陆的activity

        CC.Builder builder = CC.obtainBuilder("Login");
        builder.setActionName("getLoginActivity");
        CCResult result = builder.build().call();
        if (result != null && result.getDataMap() != null) {
            Activity activity = (Activity) result.getDataMap().get("Activity");
        }
        if (getArguments() != null) {
            Bundle args = getArguments();
            String channelId = args.getString("bundle_key_param_channel_id","");
            channelName = args.getString("bundle_key_param_channel_name","");
            title = channelName;
        }
    }
    @Override
    protected void loadData() {
        // Repeats the stored query only if one has already been received; the first load otherwise
        // waits for an event.
        if(lastEntity != null ){
            queryRecords(lastEntity);
        }
    }
    @Subscriber(tag = "ScanRecordScanResult")
    public void ScanRecordScanResult(ScanHistoryPageEntity entity){
        // Events for other tabs are ignored; an accepted one is saved so refresh can reuse it.
        if(entity!=null && channelName.equals(entity.getmCurrentTabName())){
            lastEntity = entity;
            LogUtils.logInfo("ScanRecordListFragment",entity.toString());
            queryRecords(entity);
        }
    }

    /**
     * Flags derived from the tab name choose the endpoint in a fixed order: 指派记录, then 其他渠道签收,
     * 未签收, 问题件, and finally the general scan page. needChangeAddress is true for the tabs listed
     * in the long check and for 其他渠道签收.
     */
    public void queryRecords(ScanHistoryPageEntity entity) {
        boolean needPost = false; //指派记录list标识
        boolean needChangeAddress = false;
        boolean isUnsigned = false;
        boolean isErrorList = false;
        boolean needIncludeArrivalAndPost = false; //其他渠道签收list标识
        if("指派记录".equals(entity.getmCurrentTabName())){
            needPost = true;
        }
        if ("未签收".equals(entity.getmCurrentTabName())) {
            isUnsigned = true;
        }
        if("问题件".equals(entity.getmCurrentTabName())){
            // 问题件单独走问题件查询接口
            isErrorList = true;
        }
        if("其他渠道签收".equals(entity.getmCurrentTabName())) {
            needIncludeArrivalAndPost = true;
        }
        if("到派合一".equals(entity.getmCurrentTabName()) || "已派件".equals(entity.getmCurrentTabName()) || "已签收".equals(entity.getmCurrentTabName()) || "代收入库".equals(entity.getmCurrentTabName()) || "未签收".equals(entity.getmCurrentTabName()) || "问题件".equals(entity.getmCurrentTabName()) || needIncludeArrivalAndPost) {// 需要变更地址功能
            needChangeAddress = true;
        }
        // Shared by the assignment, other-channel and general branches; the search text is trimmed
        // (empty becomes ""), the post flag is "1" only for 指派记录, and the operation type comes
        // from the tab name.
        ScanHistoryRequestEntity scanHistoryRequestEntity = new ScanHistoryRequestEntity(
                entity.getStartTime(),entity.getEndTime(), entity.expressCode,entity.getNextStationCode(),
                ExpressUtils.getOptType(entity.getmCurrentTabName()),TextUtils.isEmpty(entity.getSearchContent())?"":entity.getSearchContent().trim(),
                needPost?"1":"0",TextUtils.isEmpty(entity.deliveryEmpCode)?"":entity.deliveryEmpCode, entity.waybillType, entity.poststationCode);
        if(needPost) {
            // needChangeAddress is reassigned above, so it is not effectively final; this final
            // copy is what the anonymous observer can capture.
            final boolean tempChangeAddress = needChangeAddress;
            ExpressApiClient.getInstance().assignRecord(new BaseObserver<BaseResponse<ArrayList<ScanRecordBean>>>(null) {
                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    handleError(e);
                }

                @Override
                public void onNext(BaseResponse<ArrayList<ScanRecordBean>> t) {
                    handleResponse(t,tempChangeAddress);
                }
            }, new Gson().toJson(scanHistoryRequestEntity));
        } else if(needIncludeArrivalAndPost) {  // 其他渠道签收
            final boolean tempChangeAddress = needChangeAddress;
            ExpressApiClient.getInstance().queryScanRecordsByCode(new BaseObserver<BaseResponse<ArrayList<ScanRecordBean>>>(null) {
                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    handleError(e);
                }

                @Override
                public void onNext(BaseResponse<ArrayList<ScanRecordBean>> t) {
                    handleResponse(t,tempChangeAddress);
                }
            }, new Gson().toJson(scanHistoryRequestEntity));
        } else if(isUnsigned){   // 未签收
            // The unsigned list uses its own request with a false first argument and the same
            // trimmed search text.
            final PushFailListRequestEntity pushFailListRequestEntity = new PushFailListRequestEntity(false, entity.expressCode,
                    entity.getStartTime(), entity.getEndTime(), entity.waybillType, !TextUtils.isEmpty(entity.getSearchContent()) ? entity.getSearchContent().trim() : "");
            final boolean tempChangeAddress = needChangeAddress;
            ExpressApiClient.getInstance().queryWaitDeliveryList(new BaseObserver<BaseResponse<WaitDeliveryListResponse>>(null) {
                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    handleError(e);
                }

                @Override
                public void onNext(BaseResponse<WaitDeliveryListResponse> t) {
                    BaseResponse<ArrayList<ScanRecordBean>> response = new BaseResponse<>();
                    // Unwraps the nested toDeliveryList.resultData; a missing level gives null
                    // data, which a 200 reply shows as the empty page.
                    response.data = (t.data==null || t.data.toDeliveryList ==null)?null: t.data.toDeliveryList.resultData;
                    response.code = t.code;
                    response.message = t.message;
                    response.waybillNo = t.waybillNo;
                    handleResponse(response,tempChangeAddress);
                }
            }, new Gson().toJson(pushFailListRequestEntity));
        } else if (isErrorList) {
            final ErrorListDataEntity errorListDataEntity = new ErrorListDataEntity(!TextUtils.isEmpty(entity.getSearchContent()) ? entity.getSearchContent().trim() : "",entity.expressCode, entity.getStartTime(),
                    entity.getEndTime());
            final boolean tempChangeAddress = needChangeAddress;

            ExpressApiClient.getInstance().queryErrorPage(new BaseObserver<BaseResponse<ErrorListDataBean>>(null) {
                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    handleError(e);
                }

                @Override
                public void onNext(BaseResponse<ErrorListDataBean> t) {
                    BaseResponse<ArrayList<ScanRecordBean>> response = new BaseResponse<>();
                    // Takes resultData from the error-page bean, or null when the bean is absent,
                    // so handleResponse sees the same shape as the other branches.
                    response.data = t.data==null?null:t.data.resultData;
                    response.code = t.code;
                    response.message = t.message;
                    response.waybillNo = t.waybillNo;
                    handleResponse(response,tempChangeAddress);
                }
            }, new Gson().toJson(errorListDataEntity));
        }
        else {
            final boolean tempChangeAddress = needChangeAddress;
            // Any tab not matched by the earlier flags, such as 到派合一 or 已签收, uses the general scan
            // page query.
            ExpressApiClient.getInstance().queryScanPage(new BaseObserver<BaseResponse<ArrayList<ScanRecordBean>>>(null) {
                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    handleError(e);
                }

                @Override
                public void onNext(BaseResponse<ArrayList<ScanRecordBean>> t) {
                    handleResponse(t,tempChangeAddress);
                }
            }, new Gson().toJson(scanHistoryRequestEntity));
        }
    }
    @Subscriber(tag = "connectedNetwork")
    public void connectedNetwork(String isConnected){
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery after destruction.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Subscriber(tag = "onItemViewClick")
    public void onItemViewClick(SubItemCheckEntity entity) {
        // Taps are matched to this tab, then debounced: a tap within 1000 ms of the last handled
        // one is ignored, for example a second tap 400 ms later.
        if(entity!=null && channelName.equals(entity.mTabName)) {
            if (System.currentTimeMillis() - lastClickTime > 1000) {
                lastClickTime = System.currentTimeMillis();
                if (entity.mTabName.contains("问题件")) {
                } else {
                    Intent intent = new Intent(BaseApplication.getAppContext(), JsBridgeActivity.class);
                    // The detail path uses the item's company code and waybill code, with the
                    // tab's operation type in three argument slots, and is appended to the web
                    // view base URL.
                    String daPeiPath = ExpressUtils.buildUrl("todayGeneration/detail", entity.mExpressCode, entity.code, 0,
                            ExpressUtils.getOptType(channelName), ExpressUtils.getOptType(channelName), ExpressUtils.getOptType(channelName), 2);
                    String url = BaseApplication.webviewUrl + daPeiPath;
                    intent.putExtra("title", "物流轨迹");
                    intent.putExtra("url", url);
                    intent.putExtra("INTENT_TAG_MODULE_NAME", moduleName);
                    // The waybill extra is taken from the event's model field.
                    intent.putExtra("WAYBILL_NO",entity.model);
                    // 不显示底部按钮
                    intent.putExtra("IS_SHOW_BOTTOM_BTN",false);
                    // 用于设置webview标题
                    intent.putExtra("INTENT_TAG_SET_TITLE",true);
                    startActivity(intent);
                }
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the channel name set in initData, so getPageName returns this fixed name from
        // here on.
        title = "ScanListFragment";
        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter takes the tab name and module name; load-more is disabled and only
        // pull-to-refresh is enabled.
        adapter = new RecyclerViewAdapter(channelName, moduleName,false, false);
        binding.listView.setAdapter(adapter);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        // Set up before showEmptyView, so the tab shows the empty page until a query succeeds.
        setLoadSir(binding.refreshLayout);
        binding.setFragment(this);
        showEmptyView();
        // The listener is attached last, once the layout and adapter exist.
        setRefreshListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public int getVariableId() {
        // Returns 0 as the variable id; the fragment is bound through binding.setFragment instead.
        return 0;
    }

    @Override
    protected String getPageName() {
        // Returns title, which is "ScanListFragment" once the view exists.
        return title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scan_history_list;
    }

    @Override
    public MvvmBaseViewModel createViewModel() {
        // No view model is created for this page.
        return null;
    }
}
