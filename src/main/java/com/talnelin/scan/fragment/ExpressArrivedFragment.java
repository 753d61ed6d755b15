/*
 * Shows the current day's arrival scan records in a pull-to-refresh list and a banner summarising
 * push failures per express company. initArguments registers with EventBus, fetches the login
 * activity through a CC call and reads the channel and module names; onViewCreated builds the
 * adapter, page entity and listeners, and loadData, onResume and pull-to-refresh reload the
 * records. Search and filter events from the host activity arrive through onResult, update the
 * page entity and reload. Results go back to the host through activityCallback as one reused
 * ActivityHandlerEventEntity carrying either the record count or the scroll state. Row clicks
 * posted on EventBus open a web page with the waybill's logistics track.
 */
package com.talnelin.scan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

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
import com.talnelin.common.listener.ObjectCallback;
import com.talnelin.common.listener.ValueCallback2;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.common.views.picturetitleview.PictureTitleViewViewModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.HomeErrorCornerExpressBean;
import com.talnelin.network.common.api.bean.PushFailResponseEntity;
import com.talnelin.network.common.api.bean.ScanRecordBean;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.FragmentExpressArrivedBinding;
import com.talnelin.scan.entity.ActivityHandlerEventEntity;
import com.talnelin.scan.entity.FragmentExpressArrivedPageEntity;
import com.talnelin.scan.entity.FragmentHandlerEventEntity;
import com.talnelin.scan.requestentity.PushFailListRequestEntity;
import com.talnelin.scan.requestentity.ScanHistoryRequestEntity;
import com.talnelin.webview.JsBridgeActivity;

import java.util.ArrayList;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements ObjectCallback so the host can hand FragmentHandlerEventEntity messages to onResult.
 */
public class ExpressArrivedFragment extends MvvmFragment<FragmentExpressArrivedBinding, UIAttachable> implements ObjectCallback<FragmentHandlerEventEntity> {

    private ArrayList<ExpressTypeEnum> expressTypes;
    private String pageName;
    /**
     * Activity 调用接口，用于Fragment 和 Activity 通信
     */
    private ValueCallback2 activityCallback;
    /**
     * 传递给Activity 消息的对象
     */
    private ActivityHandlerEventEntity activityEvent;
    private ArrayList<PictureTitleViewViewModel> pictureTitles;
    /**
     * Rows built by addRecord from the latest reply and handed to the adapter; null until
     * resetLists first runs.
     */
    private ArrayList<AddressItemViewViewModel> addressItems;
    /**
     * Created in initViews and read by loadScanHistory for the search text and filters; it is null
     * before the view exists and after releaseReferences, which is why most uses check it.
     */
    private FragmentExpressArrivedPageEntity pageEntity;
    private RecyclerViewAdapter adapter;
    private Activity activity;

    /**
     * Passed to ExpressUtils.getOptType for both the record query and the detail URL;
     * initArguments replaces it with the argument, or "" if that key is absent.
     */
    private String moduleName = "到件扫描";
    private String channelName;

    public ExpressArrivedFragment() {
        SPUtils.getStringValue("JOB_NUMBER");
    }

    /**
     * Stores the three values under the bundle keys that initArguments reads back.
     */
    public static ExpressArrivedFragment newInstance(String channelId,String title,String moduleName) {
        ExpressArrivedFragment fragment = new ExpressArrivedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle_key_param_channel_id", channelId);
        bundle.putString("bundle_key_param_channel_name", title);
        bundle.putString("bundle_key_param_module_name", moduleName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments() {
        // Registration lets onItemViewClick receive posts; onDestroy unregisters, so the two must
        // stay paired.
        EventBus.getDefault().register(this);
        //获取登录Activity对象
        CC.Builder builder = CC.obtainBuilder("Login");
        builder.setActionName("getLoginActivity");
        CCResult result = builder.build().call();
        if (null != result && null != result.getDataMap()) {
            Map<String, Object> resultMap = result.getDataMap();
            activity = (Activity) resultMap.get("Activity");
        }

        if (getArguments() != null) {
            Bundle fragmentArguments = getArguments();
            fragmentArguments.getString("bundle_key_param_channel_id", "");
             moduleName = fragmentArguments.getString("bundle_key_param_module_name", "");
            channelName = fragmentArguments.getString("bundle_key_param_channel_name", "");
            // onViewCreated later replaces this with "ScanListFragment".
            pageName = channelName;
        }
    }

    @Override
    protected void loadData() {
        loadScanHistory();
        queryPushFail();
    }

    @Override
    public int getVariableId() {
        // Returns 0 and createViewModel returns null; initViews sets the fragment and page entity
        // on the binding directly.
        return 0;
    }

    @Override
    protected String getPageName() {
        return pageName;
    }

    @Override
    public void onResult(FragmentHandlerEventEntity entity) {
        // A search stores the text and reloads; it is ignored while pageEntity is null.
        if (entity.getMethodCode() == MethodEnum.SEARCH_METHOD.getmMethodCode()) {
            if (null != pageEntity) {
                pageEntity.setSearchContent(entity.getSearchContent());
                loadScanHistory();
            }
        }

        // A filter copies notify state, waybill classify, express company and start and end times
        // onto the page entity, then reloads.
        if (entity.getMethodCode() == MethodEnum.FILTER_PARAMETER.getmMethodCode()) {
            if (null != pageEntity) {
                pageEntity.smsStatus = entity.getFilterParam().getSelectNotifyState();
                pageEntity.waybillType = entity.getFilterParam().getSelectWaybillClassify();
                pageEntity.expressCode = entity.getFilterParam().getSelectExpressCompany();
                pageEntity.setStartTime(entity.getFilterParam().getStartTime());
                pageEntity.setEndTime(entity.getFilterParam().getEndTime());
                loadScanHistory();
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_express_arrived;
    }


    /**
     * 推送/回传失败弹窗关闭
     */
    public void onNoteCloseClick(View view){
        // The banner stays hidden until a later queryPushFail reply reports failures again.
        if (null != pageEntity)
            pageEntity.setErrorNoteFlag(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 returns a QR scan: RESULT_TYPE 1 puts the scanned string into the car sign
        // number, 2 shows a toast and logs, and any other type or missing extras does nothing.
        if (requestCode == 101 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if ((bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE)) == 1) {
                String result = bundle.getString(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING);
                pageEntity.setCarSignNum(result);
            } else if ((bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE)) == 2) {
                Toast.makeText(BaseApplication.getAppContext(), "解析二维码失败", Toast.LENGTH_LONG).show();
                LogUtils.logInfo("ExpressArrivedFragment", "二维码解析失败:");
            }
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        // The cast below throws ClassCastException if the host activity does not implement
        // ValueCallback2.
        super.onAttach(activity);
        //获取事件回调接口
        this.activityCallback = (ValueCallback2) activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters before releasing; releaseReferences also runs from onDestroyView, and
        // running it twice only assigns null again.
        EventBus.getDefault().unregister(this);
        releaseReferences();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseReferences();
    }


    @Subscriber(tag = "onItemViewClick")
    public void onItemViewClick(SubItemCheckEntity entity) {
        if (null != entity) {
            // Events whose mTabName differs from this fragment's channel name are ignored.
            if (channelName.equals(entity.mTabName)) {
                //1秒内只响应一次点击
                if (System.currentTimeMillis() - lastClickTime > 1000) {
                    // Reached only when more than 1000 ms passed since the last accepted click:
                    // with the last at 5000 ms, a click at 5800 is dropped and one at 6001 opens
                    // the page.
                    LogUtils.logInfo("ExpressArrivedFragment", "onItemViewClick");
                    lastClickTime = System.currentTimeMillis();
                    Intent intent = new Intent(BaseApplication.getAppContext(), JsBridgeActivity.class);
                    StringBuilder sb = new StringBuilder();
                    // The URL is webviewUrl followed by the path that ExpressUtils builds from this
                    // module's codes.
                    sb.append(BaseApplication.webviewUrl);
                    sb.append(ExpressUtils.buildUrl("todayGeneration/detail", entity.mExpressCode, entity.code, 0, ExpressUtils.getOptType(moduleName), ExpressUtils.getOptType(moduleName), ExpressUtils.getOptType(moduleName), 2));
                    //添加标题和url 链接
                    intent.putExtra("title", "物流轨迹");
                    intent.putExtra("url", sb.toString());
                    // Extras pass the waybill number from entity.model and the module name;
                    // IS_SHOW_BOTTOM_BTN is false and INTENT_TAG_SET_TITLE is true.
                    intent.putExtra("WAYBILL_NO", entity.model);
                    intent.putExtra("INTENT_TAG_MODULE_NAME", moduleName);
                    intent.putExtra("IS_SHOW_BOTTOM_BTN", false);
                    intent.putExtra("INTENT_TAG_SET_TITLE", true);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads both the records and the failures; resumed lets setUserVisibleHint
        // refresh failures only after the first resume.
        loadScanHistory();
        resumed = true;
        queryPushFail();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageName = "ScanListFragment";
        //获取事件回调接口
        this.activityCallback = (ValueCallback2) getActivity();
        // loadScanHistory reads pageEntity without a null check, so it depends on initViews having
        // created it.
        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Becoming visible refreshes only the failure banner, not the record list.
            if (resumed) {
                queryPushFail();
            }
        }
    }


    @Override
    public MvvmBaseViewModel createViewModel() {
        return null;
    }

    /**
     * 加载当天扫描记录
     */
    private void loadScanHistory() {
        // Creates the lists on the first load so that the reply has lists to fill.
        resetLists();
        //获取当天日期
        String overdueTime = DateUtils.getDateByOffset(0);

        // The range runs from 00:00:00 to 23:59:59 of the date DateUtils gives for offset 0;
        // filters and search text come from pageEntity, the operation type from moduleName, and
        // the request goes out as Gson JSON.
        ScanHistoryRequestEntity requestEntity = new ScanHistoryRequestEntity(overdueTime +" 00:00:00",overdueTime +" 23:59:59", pageEntity.expressCode,pageEntity.waybillType,pageEntity.smsStatus, ExpressUtils.getOptType(moduleName),"0",pageEntity.getSearchContent());
        ExpressApiClient.getInstance().queryScanPage(new BaseObserver<BaseResponse<ArrayList<ScanRecordBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                onRequestFinished();
                // Code 4003 opens the token-expired dialog; any other error shows its message as a
                // toast.
                if (responeThrowable.code == 4003) {
                    showTokenExpiredDialog(responeThrowable.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), responeThrowable.message);
                }
            }

            @Override
            public void onNext(BaseResponse<ArrayList<ScanRecordBean>> baseResponse) {
                // The refresh indicator stops on every reply, success or not.
                onRequestFinished();
                if (baseResponse.code == 200) {
                    // A later reply replaces the list, so overlapping loads do not add rows twice.
                    resetLists();
                    if (null != baseResponse.data && baseResponse.data.size() > 0) {
                        for (ScanRecordBean model : baseResponse.data) {
                            addRecord(model);
                        }
                    }

                    // The empty view shows when no row was added or the adapter is gone; otherwise
                    // the adapter gets the new rows.
                    if (null == addressItems || addressItems.size() <= 0 || null == adapter) {
                        showEmptyView();
                    } else {
                        adapter.setData(addressItems);
                        showContent();
                    }

                    // Reports the row count to the host even when it is 0.
                    sendSearchResult();
                } else if (baseResponse.code == 4003) {
                    showTokenExpiredDialog(baseResponse.message);
                } else {
                    ToastUtils.showToast(getActivity(), baseResponse.message);
                }
            }
        }, new Gson().toJson(requestEntity));
    }

    private void onRequestFinished(){
        finishRefreshing();
    }

    /**
     * Creates the single event object once; scroll and search messages both overwrite its fields
     * before each postEvent.
     */
    private void initEventEntity(){
        if (null == activityEvent)
            activityEvent = new ActivityHandlerEventEntity();
    }

    /**
     * 推送失败列表
     */
    private void queryPushFail() {
        PushFailListRequestEntity requestEntity = new PushFailListRequestEntity("11","","");
        ExpressApiClient.getInstance().queryPushFail(new Gson().toJson(requestEntity), new BaseObserver<BaseResponse<PushFailResponseEntity>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                handleError(responeThrowable);
            }

            @Override
            public void onNext(BaseResponse<PushFailResponseEntity> baseResponse) {
                if (baseResponse.code == 4003) {
                    showTokenExpiredDialog(baseResponse.message);
                } else if (baseResponse.code == 200) {
                    // The banner hides when there is no data, no arrivePushFail or a failure count
                    // of 0 or below.
                    if (null == baseResponse.data || null == baseResponse.data.arrivePushFail || baseResponse.data.arrivePushFail.pushFailNum <= 0) {
                        if (null != pageEntity)
                            pageEntity.setErrorNoteFlag(false);
                    } else {
                        // With a positive count but an empty or null company list, the banner is
                        // left as it was.
                        if (null != baseResponse.data.arrivePushFail.expressPushFailList && baseResponse.data.arrivePushFail.expressPushFailList.size() > 0) {
                            StringBuilder sb = null;
                            sb = new StringBuilder();
                            for (HomeErrorCornerExpressBean bean : baseResponse.data.arrivePushFail.expressPushFailList) {
                                // Two companies A with 3 and B with 1 give "A推送失败:3个  B推送失败:1个  ",
                                // each entry ending in two spaces.
                                sb.append(bean.expressName+"推送失败:"+bean.pushFailNum+"个  ");
                            }
                            if (null != pageEntity) {
                                pageEntity.setErrorNoteFlag(true);
                                pageEntity.setErrorNumNote(sb.toString());
                            }
                        }
                    }
                } else {
                    ToastUtils.showToast(getContext(), baseResponse.message);
                }
            }
        });
    }

    private void addRecord(ScanRecordBean model){
        // Null records are skipped; the next-organisation column is "code/name", for example
        // "100/N", or "" when the code is empty.
        if (null!=model){
            AddressItemViewViewModel vm = new AddressItemViewViewModel(model.expressCompName,model.expressCompCode,model.scanTime,model.wayBillNo,
                    TextUtils.isEmpty(model.nextExpressOrgCode) ? "" : model.nextExpressOrgCode + "/" + model.nextExpressOrgName,"","","");

            //配置LOGO 资源 和相关信息
            if (TextUtils.isEmpty(model.expressCompCode)) {
                // Without a company code the row uses the default logo and the label "运单号：";
                // otherwise logo and name come from ExpressUtils by that code.
                vm.setDrawable(R.mipmap.img_logo);
                vm.expressName = "运单号：";
            } else {
                vm.setDrawable(ExpressUtils.getExpressLogo(model.expressCompCode));
                vm.expressName = ExpressUtils.getExpressType(model.expressCompCode).getName();
            }

            // Rows are kept only once resetLists has created the list.
            if (null!=addressItems){
                addressItems.add(vm);
            }
        }
    }


    private void bindListeners(){
        // Pull-to-refresh reloads only the record list, not the failure banner.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onRefreshRequested();
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle clears scrollFlag; any other state sets it, notifying only on the first
                // change.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (null != pageEntity) {
                        pageEntity.setScrollFlag(false);
                    }
                } else {
                    if (null != pageEntity && !pageEntity.isScrollFlag()) {
                        pageEntity.setScrollFlag(true);
                    }
                }
                // Every scroll state change sends IS_PAGE_SCROLL with the current flag to the
                // host.
                if (null != activityEvent) {
                    activityEvent.setMethodCode(MethodEnum.IS_PAGE_SCROLL.getmMethodCode());
                    activityEvent.setPageScroll(pageEntity.isScrollFlag());
                    postEvent();
                }
            }
        });

    }

    private void onRefreshRequested() {
        //下拉刷新开始
        loadScanHistory();
    }

    private void initViews() {
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A new adapter and page entity are built each time the view is created, so search and
        // filter values start over after the view is recreated.
        adapter = new RecyclerViewAdapter(channelName,moduleName,false,false);
        binding.recyclerView.setAdapter(adapter);

        pageEntity = new FragmentExpressArrivedPageEntity();

        // Only pull-to-refresh is enabled, since each reply replaces the whole list.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        setLoadSir(binding.refreshLayout);
        binding.setFragment(this);
        binding.setPageEntity(pageEntity);

        showEmptyView();
        bindListeners();
        initEventEntity();
    }

    private void postEvent(){
        // Messages are dropped while no host callback is set.
        if (null!=activityCallback){
            activityCallback.onValue(activityEvent);
        }
    }


    private void sendSearchResult(){
        if (null != activityEvent) {
            activityEvent.setMethodCode(MethodEnum.SET_SEARCH_RESULT.getmMethodCode());
            // The count is always reported as tab 0.
            activityEvent.setCurrentTabIndex(0);
            activityEvent.setSearchDataNum(null!=addressItems?addressItems.size():0);
            postEvent();
        }
    }

    /**
     * Used only for failure-banner errors; 4003 is silent here, while a 4003 inside a reply body
     * opens the dialog.
     */
    private void handleError(ExceptionHandle.ResponeThrowable responeThrowable) {
        //token 过期时不提示
        if (responeThrowable.code != 4003) {
            ToastUtils.showToast(getActivity(), responeThrowable.message);
        }
    }

    private void clearList(ArrayList list){
        if (null!=list){
            list.clear();
        }
    }

    /**
     * Creates each list on first use and otherwise clears it in place, keeping the same instances.
     */
    private void resetLists(){
        if (null==pictureTitles){
            pictureTitles = new ArrayList<>();
        }else{
            clearList(pictureTitles);
        }

        if (null==addressItems){
            addressItems = new ArrayList<>();
        }else{
            clearList(addressItems);
        }
    }

    /**
     * 网络请求后 移除 刷新和加载状态
     */
    private void finishRefreshing() {
        // binding is null once releaseReferences has run, and a reply can still arrive after that.
        if (null!=binding&&null != binding.refreshLayout) {
            binding.refreshLayout.finishRefresh();
        }
    }

    /**
     * Runs from both onDestroyView and onDestroy; after a view-only teardown, onViewCreated
     * restores activityCallback and initViews rebuilds the adapter, pageEntity and activityEvent.
     */
    private void releaseReferences(){
        if (null!=binding){
            binding=null;
        }
        if (null!=activity){
            activity=null;
        }

        if (null!=activityEvent){
            activityEvent=null;
        }

        if (null!=expressTypes){
            expressTypes.clear();
            expressTypes=null;
        }

        if (null!=activityCallback){
            activityCallback=null;
        }

        if (null!=activityEvent){
            activityEvent=null;
        }

        if (null!=pictureTitles){
            pictureTitles.clear();
            pictureTitles=null;
        }

        if (null!=adapter){
            adapter=null;
        }

        if (null!=pageEntity){
            pageEntity=null;
        }
    }
}
