/*
 * Shows one channel's scan records for the current day in a pull-to-refresh list, plus a banner
 * with push-failure counts per carrier, both loaded from ExpressApiClient. The host activity sends
 * search, filter and camera commands into onResult, and the fragment reports scroll state and
 * result counts back through notifyActivity using one reused handlerEvent. queryScanHistory builds
 * a JSON request from pageEntity's filters; addScanRecord turns each returned record into a row in
 * items, which is handed to the adapter. initArguments reads the arguments and registers with
 * EventBus, onViewCreated builds the view and pageEntity, and onResume reloads both queries.
 * releaseResources nulls the shared fields when the view or fragment is destroyed, so late network
 * replies check for null before touching them.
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

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.activity.CustomeScanActivity;
import com.yanzhenjie.permission.runtime.Permission;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.constants.ExpressTypeEnum;
import com.talnelin.base.fragment.MvvmFragment;
import com.talnelin.base.utils.DateUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.listener.ObjectCallback;
import com.talnelin.common.listener.ValueCallback2;
import com.talnelin.common.entity.MethodEnum;
import com.talnelin.common.entity.SubItemCheckEntity;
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
import com.talnelin.scan.databinding.FragmentMergeArriveDeliverBinding;
import com.talnelin.scan.entity.ActivityHandlerEventEntity;
import com.talnelin.scan.entity.FragmentHandlerEventEntity;
import com.talnelin.scan.entity.FragmentMergeArriDeliPageEntity;
import com.talnelin.scan.requestentity.PushFailListRequestEntity;
import com.talnelin.scan.requestentity.ScanHistoryRequestEntity;
import com.talnelin.webview.JsBridgeActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The fragment is its own ObjectCallback for FragmentHandlerEventEntity, so commands from the host
 * arrive in onResult. It works from the generated binding and pageEntity directly, since
 * createViewModel returns null.
 */
public class MergeArriveDeliverListFragment extends MvvmFragment<FragmentMergeArriveDeliverBinding, MvvmBaseViewModel>
        implements ObjectCallback<FragmentHandlerEventEntity> {

    /**
     * Link to the host activity. onAttach sets it, releaseResources clears it, and onViewCreated
     * sets it again, so notifyActivity must allow for null.
     */
    private ValueCallback2 eventCallback;
    private String channelName;
    /**
     * initArguments replaces this default whenever arguments exist, and uses "" if the module name
     * key is absent.
     */
    private String moduleName = "到派合一";
    private RecyclerViewAdapter adapter;
    private HashMap<String, String> extraParams;
    /**
     * Row models for the list. resetItems clears and refills this same instance rather than
     * replacing it, until releaseResources drops it.
     */
    private ArrayList<AddressItemViewViewModel> items;
    /**
     * One event object reused for every message to the host. Each send overwrites its method code
     * and payload before calling notifyActivity.
     */
    private ActivityHandlerEventEntity handlerEvent;
    /**
     * Bound to the layout and holds the search text, filter values, scroll flag, car sign number
     * and push-failure note. initView creates it, so any code that reads its fields needs the view
     * to exist.
     */
    private FragmentMergeArriDeliPageEntity pageEntity;
    private ArrayList<ExpressTypeEnum> expressTypes;
    private Activity loginActivity;
    /**
     * Continuous-scan flag for the camera. onResult sets it from each OPEN_CAMERA event, and
     * handleScanResult clears it after a type-1 result.
     */
    private boolean scanAlways = true;
    /**
     * Time of the last accepted camera request, used by the 1500 ms guard in openCamera.
     */
    private long lastCameraClickTime;
    /**
     * True only when moduleName is exactly "到派合一". It controls the car sign display, and which
     * request value and response branch queryPushFail uses.
     */
    private boolean mergeMode;
    /**
     * initArguments sets this to the channel name and onViewCreated overwrites it with
     * "ScanListFragment", so getPageName's result depends on the point in the lifecycle.
     */
    private String pageName;

    /**
     * 获取页面跟统计使用 名称
     *
     * @return 返回页面名称
     */
    @Override
    protected String getPageName() {

        return pageName;
    }

    /**
     * The arguments are stored under fixed bundle keys, and initArguments reads the channel name
     * and module name back by the same keys.
     */
    public static MergeArriveDeliverListFragment newInstance(String channelId, String channelName, String moduleName) {
        Bundle args = new Bundle();
        MergeArriveDeliverListFragment fragment = new MergeArriveDeliverListFragment();
        args.putString("bundle_key_param_channel_id", channelId);
        args.putString("bundle_key_param_channel_name", channelName);
        args.putString("bundle_key_param_module_name", moduleName);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * 获取数据绑定的布局xml 的id
     *
     * @return 返回xml 文件的id
     */
    @Override
    public int getLayoutId() {

        return R.layout.fragment_merge_arrive_deliver;
    }

    /**
     * 获取BR中数据绑定变量的名字
     *
     * @return 返回数据绑定变量名字
     */
    @Override
    public int getVariableId() {

        return 0;
    }

    /**
     * 创建ViewModel
     */
    @Override
    public MvvmBaseViewModel createViewModel() {

        return null;
    }

    /**
     * 保存Fragment 需要的参数
     */
    @Override
    protected void initArguments() {
        // Registering here lets onItemViewClick receive EventBus posts. It pairs with the single
        // unregister in onDestroy.
        EventBus.getDefault().register(this);

        // Calls component "Login" with action "getLoginActivity". The activity is taken from the
        // data map under "Activity" only when both the result and its map are non-null; otherwise
        // loginActivity stays null.
        CC.Builder routeBuilder = CC.obtainBuilder("Login");
        routeBuilder.setActionName("getLoginActivity");
        CCResult routeResult = routeBuilder.build().call();
        if (routeResult != null && routeResult.getDataMap() != null) {
            loginActivity = (Activity) routeResult.getDataMap().get("Activity");
        }

        if (null != getArguments()) {
            Bundle bundle = getArguments();
            // Defaults apply only to missing keys. With no arguments at all, channelName stays
            // null and moduleName keeps its field default.
            this.channelName = bundle.getString("bundle_key_param_channel_name", "");
            this.moduleName = bundle.getString("bundle_key_param_module_name", "");
            this.mergeMode = "到派合一".equals(this.moduleName); //判断是否是到派合一
            this.pageName = this.channelName;
        }
    }

    /**
     * 加载数据
     */
    @Override
    protected void loadData() {
        // The two queries run independently, and their replies can arrive in either order because
        // each updates separate state.
        queryScanHistory();
        queryPushFail();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // resumed is set in onResume, so becoming visible re-queries push failures
            // only after a resume has happened.
            if (resumed) {
                queryPushFail();
            }
        }
    }

    /**
     * 下拉刷新时重新查询
     */
    private void reloadData() {
        // Pull-to-refresh reloads only the scan history. The push-failure banner is refreshed on
        // resume and when the fragment becomes visible.
        queryScanHistory();
    }

    @Override
    public void onResult(FragmentHandlerEventEntity event) {

        // SEARCH and FILTER_PARAMETER update pageEntity and then fall through to the history query
        // at the end. OPEN_CAMERA and unknown codes return before that query, and both update
        // branches also return early if pageEntity does not exist yet.
        if (event.getMethodCode() == MethodEnum.SEARCH_METHOD.getmMethodCode()) {
            if (null == pageEntity) {
                return;
            }
            pageEntity.setSearchContent(event.getSearchContent());
        } else if (event.getMethodCode() == MethodEnum.OPEN_CAMERA.getmMethodCode()) {
            // The continuous flag is set from the event before openCamera reads it to build the
            // scan intent.
            scanAlways = event.isContinueScanFlag();
            openCamera();
            return;
        } else if (event.getMethodCode() == MethodEnum.FILTER_PARAMETER.getmMethodCode()) {
            //处理筛选的逻辑
            if (null == pageEntity) {
                return;
            }
            // The filter values go into the pageEntity fields that queryScanHistory sends. The
            // start and end times are stored, but the history request builds its own range for the
            // current day.
            pageEntity.smsStatus = event.getFilterParam().getSelectNotifyState();
            pageEntity.waybillType = event.getFilterParam().getSelectWaybillClassify();
            pageEntity.expressCode = event.getFilterParam().getSelectExpressCompany();
            pageEntity.setStartTime(event.getFilterParam().getStartTime());
            pageEntity.setEndTime(event.getFilterParam().getEndTime());

        } else {
            return;
        }
        //重新查询刷新界面
        queryScanHistory();

    }

    /**
     * 关闭推送失败提示
     */
    public void clearErrorNote(View view) {
        // This only hides the banner; the next push-failure reply that contains failures sets the
        // flag again.
        if (null != pageEntity) {
            pageEntity.setErrorNoteFlag(false);
        }
    }

    /**
     * 启动原生扫一扫正常返回到此处理返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 101 is the request code that openCamera passes to startActivityForResult. Any other
            // code is ignored.
            case 101:
                handleScanResult(data);
                break;
        }
    }

    @Override
    public void onAttach(@NonNull Activity context) {
        super.onAttach(context);
        // The host must implement ValueCallback2, or this cast throws ClassCastException when the
        // fragment attaches.
        eventCallback = (ValueCallback2) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the one registration made in initArguments. releaseResources runs again
        // here but finds most fields already null after onDestroyView, and its null checks turn
        // those steps into no-ops.
        EventBus.getDefault().unregister(this);
        releaseResources();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fields are dropped when the view goes. Replies that arrive afterwards find binding,
        // adapter or pageEntity null and return early.
        releaseResources();
    }

    /**
     * 条目点击事件监听
     */
    @Subscriber(tag = "onItemViewClick")
    public void onItemViewClick(SubItemCheckEntity event) {

        // Posts under this tag reach every registered tab; only events whose mTabName equals this
        // channel name are handled.
        if (null != event && channelName.equals(event.mTabName)) {

            //防止用户快速点击以及点击穿透问题
            if (System.currentTimeMillis() - lastItemClickTime > 1000) {
                lastItemClickTime = System.currentTimeMillis();
            } else {
                return;
            }

            Intent intent = new Intent(BaseApplication.getAppContext(), JsBridgeActivity.class);

            // All three opt-type arguments come from the module name; the carrier code and item
            // code come from the event.
            String relUrl = ExpressUtils.buildUrl("todayGeneration/detail", event.mExpressCode, event.code, 0,
                    ExpressUtils.getOptType(moduleName), ExpressUtils.getOptType(moduleName),
                    ExpressUtils.getOptType(moduleName), 2);

            // The relative H5 path is prefixed with BaseApplication.webviewUrl to form the full page
            // address.
            String codUrl = BaseApplication.webviewUrl + relUrl;
            intent.putExtra("url", codUrl);
            intent.putExtra("title", "物流轨迹");
            intent.putExtra("INTENT_TAG_MODULE_NAME", moduleName);
            intent.putExtra("IS_SHOW_BOTTOM_BTN", false);
            intent.putExtra("WAYBILL_NO", event.model);
            intent.putExtra("INTENT_TAG_SET_TITLE", true);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // History reloads on every resume. resumed is set between the two queries so that
        // setUserVisibleHint can re-query push failures from then on.
        queryScanHistory();

        resumed = true;
        queryPushFail();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Overwrites the channel name that initArguments stored as the page name.
        pageName = "ScanListFragment";
        // Restores the callback that releaseResources cleared in an earlier onDestroyView, because
        // onAttach does not run again when only the view is recreated.
        eventCallback = (ValueCallback2) getActivity();
        initView();
    }

    /**
     * 初始化View信息
     */
    private void initView() {
        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(this.getContext()));

        // A new adapter is built for each view, since releaseResources drops the old one.
        adapter = new RecyclerViewAdapter(channelName, moduleName, false, false);
        binding.listView.setAdapter(adapter);


        pageEntity = new FragmentMergeArriDeliPageEntity();

        //是否显示车签统计信息
        if (mergeMode) {
            pageEntity.isShowCarSignFlag = true;
        } else {
            pageEntity.isShowCarSignFlag = false;
        }

        // Load-more is turned off, so the list is filled only by pull-to-refresh and the other
        // queries.
        binding.refreshLayout.setEnableLoadMore(false);

        binding.refreshLayout.setEnableRefresh(true);

        pageEntity.mTabName = channelName;
        setLoadSir(binding.refreshLayout);
        binding.setFragment(this);

        binding.setEntity(pageEntity);

        // The empty state stays visible until a successful history reply with rows calls
        // showContent.
        showEmptyView();

        setListeners();
        // This runs after the listeners are set; the scroll listener only sends to the host once
        // initPageData has created handlerEvent.
        initPageData();

    }

    private void initPageData() {

        // Each object is built only when it is null, so a repeated call keeps the existing ones.
        // releaseResources nulls them, so a recreated view builds them again.
        if (null == expressTypes) {
            expressTypes = new ArrayList<>();
            expressTypes.add(ExpressTypeEnum.YTO);
            expressTypes.add(ExpressTypeEnum.YUNDA);
            expressTypes.add(ExpressTypeEnum.ZTO);
            expressTypes.add(ExpressTypeEnum.BAISHITONG);
            expressTypes.add(ExpressTypeEnum.STO);
            expressTypes.add(ExpressTypeEnum.SF_FENGWANG);
            expressTypes.add(ExpressTypeEnum.DANNIAO);
            expressTypes.add(ExpressTypeEnum.TIANTIAN);
            expressTypes.add(ExpressTypeEnum.EMS);
            expressTypes.add(ExpressTypeEnum.JT);
        }

        if (null == handlerEvent) {
            handlerEvent = new ActivityHandlerEventEntity();
        }
    }

    /**
     * Creates the list on first use; after that it empties the same list in place.
     */
    private void resetItems() {
        if (null == items) {
            items = new ArrayList<>();
        } else {
            clearList(items);
        }
    }


    private void setListeners() {
        //刷新的监听
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadData();
            }
        });

        binding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // SCROLL_STATE_IDLE clears the scroll flag. Any other state sets it, skipping the
                // setter when it is already true. Every state change is then reported to the host
                // as IS_PAGE_SCROLL with the current flag.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateScrollFlag(false);
                } else if (null != pageEntity && !pageEntity.isScrollFlag()) {
                    updateScrollFlag(true);
                }
                if (null != handlerEvent) {
                    handlerEvent.setMethodCode(MethodEnum.IS_PAGE_SCROLL.getmMethodCode());
                    handlerEvent.setPageScroll(pageEntity.isScrollFlag());
                    notifyActivity();
                }
            }
        });
    }


    /**
     * 启动原生扫一扫的时候有权限判断
     */
    private void openCamera() {

        // There are two time guards. Taps within 1500 ms of the last accepted tap are dropped
        // before the permission request, and the grant callback returns without launching if it
        // fires within 1000 ms of the previous launch.
        if (System.currentTimeMillis() - lastCameraClickTime > 1500) {
            lastCameraClickTime = System.currentTimeMillis();
            //进行相机权限认证
            requestPermissions(new MvvmActivity.PermissionCallback() {
                @Override
                public void onGranted() {
                    //防止用户快速点击以及点击穿透问题
                    if (System.currentTimeMillis() - lastClickTime > 1000) {
                        lastClickTime = System.currentTimeMillis();
                    } else {
                        return;
                    }
                    //启动原生扫一扫
                    Intent openCameraIntent = new Intent(getActivity(), CustomeScanActivity.class);
                    openCameraIntent.putExtra("IS_SCAN_ALLWAYS", scanAlways);
                    openCameraIntent.putExtra("CURRENT_SCAN_TAB_NAME", moduleName);
                    // This is true when not scanning continuously. In continuous mode it is true
                    // only when pageEntity has no car sign number: scanAlways true with car sign
                    // "" gives true, while scanAlways true with a number set gives false.
                    openCameraIntent.putExtra("IS_SKIP_CAR_SIGN", (!scanAlways ? true : TextUtils.isEmpty(pageEntity.getCarSignNum())));

                    // Request code 101 routes the result back to handleScanResult through
                    // onActivityResult.
                    startActivityForResult(openCameraIntent, 101);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "没有相机权限，暂时不能使用相机!");
                }
            }, Permission.Group.CAMERA);
        }
    }


    /**
     * 移除当前的fragment绑定或者实现的一些参数
     */
    private void releaseResources() {
        // The null checks make repeat calls harmless, since both onDestroyView and onDestroy call
        // this. The lists are emptied before their references are dropped.
        if (null != binding) {
            binding = null;
        }
        if (null != loginActivity) {
            loginActivity = null;
        }

        if (null != pageEntity) {
            pageEntity = null;
        }

        if (null != handlerEvent) {
            handlerEvent = null;
        }
        if (null != expressTypes) {
            expressTypes.clear();
            expressTypes = null;
        }
        if (null != eventCallback) {
            eventCallback = null;
        }
        if (null != handlerEvent) {
            handlerEvent = null;
        }
        if (null != adapter) {
            adapter = null;
        }

        if (null != items) {
            items.clear();
            items = null;
        }

        if (null != adapter) {
            adapter = null;
        }

        if (null != pageEntity) {
            pageEntity = null;
        }
        if (null != extraParams) {
            extraParams.clear();
            extraParams = null;
        }


    }

    /**
     * 回调数据到主Activity
     */
    private void notifyActivity() {
        // Messages are dropped when there is no host callback, for example between onDestroyView
        // and the next onViewCreated.
        if (null != eventCallback) {
            eventCallback.onValue(handlerEvent);
        }
    }

    /**
     * 设置查询结果
     */
    private void sendSearchResult() {
        // Reports the number of rows now in items, or 0 when items is null, with the tab index
        // fixed at 0.
        if (null != handlerEvent) {
            handlerEvent.setMethodCode(MethodEnum.SET_SEARCH_RESULT.getmMethodCode());
            handlerEvent.setCurrentTabIndex(0);
            handlerEvent.setSearchDataNum((null != items ? items.size() : 0));
            notifyActivity();
        }
    }

    /**
     * 查询当天的扫描记录
     */
    private void queryScanHistory() {
        // The list is emptied before the request is sent, and the reply empties it again before
        // refilling.
        resetItems();
        // The request covers the current day from 00:00:00 to 23:59:59, using the date string
        // DateUtils returns for offset 0. It adds the carrier, waybill type, notify status and
        // search text from pageEntity, and the opt type derived from the channel name. pageEntity
        // must already exist, so initView has to run before this.
        ScanHistoryRequestEntity requestModel = new ScanHistoryRequestEntity(DateUtils.getDateByOffset(0) + " 00:00:00",
                DateUtils.getDateByOffset(0) + " 23:59:59", pageEntity.expressCode, pageEntity.waybillType, pageEntity.smsStatus,
                ExpressUtils.getOptType(channelName), "0", pageEntity.getSearchContent());
        String param = new Gson().toJson(requestModel);
        ExpressApiClient.getInstance().getScanHistory(new BaseObserver<BaseResponse<ArrayList<ScanRecordBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                //停止刷新动画
                onHistoryLoaded();
                // Code 4003 opens the token-expired dialog instead of showing a toast; onNext
                // below applies the same rule.
                if (responeThrowable.code == 4003) {
                    showTokenExpiredDialog(responeThrowable.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), responeThrowable.message);
                }
            }

            @Override
            public void onNext(BaseResponse<ArrayList<ScanRecordBean>> response) {
                //停止刷新动画
                onHistoryLoaded();
                if (response.code == 200) {
                    // The reply can arrive after releaseResources has cleared the adapter.
                    if (null == adapter) {
                        return;
                    }
                    // A later reply replaces the list, so overlapping loads do not add rows twice.
                    resetItems();
                    if (null != response.data && response.data.size() > 0) {
                        for (ScanRecordBean model : response.data) {
                            addScanRecord(model);
                        }
                    }

                    // A null data list, or one with zero rows, shows the empty view. The row count
                    // still goes to the host in both cases.
                    if (null != items && items.size() > 0) {
                        adapter.setData(items);
                        showContent();
                    } else {
                        showEmptyView();
                    }
                    sendSearchResult();
                } else if (response.code == 4003) {
                    showTokenExpiredDialog(response.message);
                } else {
                    ToastUtils.showToast(getActivity(), response.message);
                }
            }
        }, param);
    }

    /**
     * 查询推送失败数据
     */
    private void queryPushFail() {
        // The first request field is "51" in merge mode and "21" otherwise; the other two are
        // empty strings.
        PushFailListRequestEntity requestModel = new PushFailListRequestEntity(mergeMode ? "51" : "21", "", "");
        String param = new Gson().toJson(requestModel);
        ExpressApiClient.getInstance().getPushFailList(param, new BaseObserver<BaseResponse<PushFailResponseEntity>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                //停止刷新动画
                stopRefresh();
                // showError drops the toast for code 4003 and shows no dialog, so a token failure
                // here makes no sound.
                showError(responeThrowable);
            }

            @Override
            public void onNext(BaseResponse<PushFailResponseEntity> response) {
                if (response.code == 200) {
                    // Merge mode reads arriveDeliveryPushFail and other modes read
                    // deliveryPushFail. Apart from that, the two branches do the same steps.
                    if (mergeMode) {
                        if (null != response.data && null != response.data.arriveDeliveryPushFail && response.data.arriveDeliveryPushFail.pushFailNum > 0) {
                            // A positive total with a null or empty per-carrier list returns
                            // without touching the banner, so it keeps its previous state.
                            if (null == response.data.arriveDeliveryPushFail.expressPushFailList || response.data.arriveDeliveryPushFail.expressPushFailList.size() <= 0) {
                                return;
                            }
                            //有推送失败的数据
                            StringBuilder num = new StringBuilder();
                            for (HomeErrorCornerExpressBean model : response.data.arriveDeliveryPushFail.expressPushFailList) {
                                // Each carrier adds its name, "推送失败:", the count, "个" and two
                                // spaces. For example, carriers A with 3 and B with 1 give
                                // "A推送失败:3个  B推送失败:1个  ".
                                num.append(model.expressName + "推送失败:" + model.pushFailNum + "个" + "  ");
                            }
                            if (null == pageEntity) {
                                return;
                            }
                            pageEntity.setErrorNoteFlag(true);
                            pageEntity.setErrorNumNote(num.toString());
                        } else {
                            // No data, or a total of zero, hides the banner, provided the view
                            // still exists.
                            if (null == pageEntity) {
                                return;
                            }
                            pageEntity.setErrorNoteFlag(false);
                        }
                    } else {
                        if (null != response.data && null != response.data.deliveryPushFail && response.data.deliveryPushFail.pushFailNum > 0) {
                            if (null == response.data.deliveryPushFail.expressPushFailList || response.data.deliveryPushFail.expressPushFailList.size() <= 0) {
                                return;
                            }
                            //有推送失败的数据
                            StringBuilder num = new StringBuilder();
                            for (HomeErrorCornerExpressBean model : response.data.deliveryPushFail.expressPushFailList) {
                                num.append(model.expressName + "推送失败:" + model.pushFailNum + "个" + "  ");
                            }
                            if (null == pageEntity) {
                                return;
                            }
                            pageEntity.setErrorNoteFlag(true);
                            pageEntity.setErrorNumNote(num.toString());
                        } else {
                            if (null == pageEntity) {
                                return;
                            }
                            pageEntity.setErrorNoteFlag(false);
                        }
                    }


                } else if (response.code == 4003) {
                    showTokenExpiredDialog(response.message);
                } else {
                    ToastUtils.showToast(getContext(), response.message);
                }
            }
        });
    }

    private void showError(ExceptionHandle.ResponeThrowable responeThrowable) {
        // Only errors other than 4003 are shown as a toast.
        if (responeThrowable.code != 4003) {
            ToastUtils.showToast(getActivity(), responeThrowable.message);
        }
    }

    /**
     * 停止刷新动画
     */
    private void stopRefresh() {
        // binding is null after releaseResources, so late replies can call this safely without
        // crashing.
        if (null != binding) {
            if (null != binding.refreshLayout) {
                binding.refreshLayout.finishRefresh();
            }
        }
    }

    /**
     * 历史数据加载完成,停止刷新状态
     */
    private void onHistoryLoaded() {
        // Both history callbacks call this first.
        stopRefresh();
    }

    /**
     * 数据源填充数据
     */
    private void addScanRecord(ScanRecordBean model) {
        // Null records are skipped, so items can end up with fewer rows than the reply.
        if (null == model) {
            return;
        }
        //处理成需要的
        AddressItemViewViewModel addressItem = new AddressItemViewViewModel(model.expressCompName,
                model.expressCompCode, model.scanTime, model.wayBillNo,
                (TextUtils.isEmpty(model.nextExpressOrgCode) ? "" : (model.nextExpressOrgCode + "/" + model.nextExpressOrgName)),
                model.recipientAddress, model.recipientName, model.recipientPhone);
        // The next-organization text passed above is "" when the code is empty, and otherwise the
        // code, "/" and the name, so code "A1" with name "Hub" gives "A1/Hub".
        addressItem.changeAddrStatus = model.changeAddStatus;
        addressItem.changeAddrMsg = model.changeAddInfo;
        addressItem.vipStatus = model.vipStatus;
        addressItem.freshStatus = model.freshStatus;
        addressItem.codStatus = model.codStatus;
        addressItem.codInfo = model.codInfo;
        addressItem.codCharge = model.codCharge;
        addressItem.prePayStatus = model.prePayStatus;

        // For channels starting with "指派", optTypeDesc is applied first, and the optType check
        // below can overwrite it. For example, optTypeDesc "X" with optType "21" ends as "派件".
        if (channelName.startsWith("指派") && !TextUtils.isEmpty(model.optTypeDesc)) {
            addressItem.orderErrorType = model.optTypeDesc;
        }

        // Only opt types "21" and "11" map to labels. Any other value leaves orderErrorType as the
        // step above set it, or unset.
        if (channelName.startsWith("到派") || channelName.startsWith("指派")) {
            if ("21".equalsIgnoreCase(model.optType)) {
                addressItem.orderErrorType = "派件";
            }
            if ("11".equalsIgnoreCase(model.optType)) {
                addressItem.orderErrorType = "到件";
            }
        }

        // A record without a carrier code gets the app's own logo and the label "运单号：" in place of
        // a carrier name.
        if (TextUtils.isEmpty(model.expressCompCode)) {
            addressItem.setDrawable(R.mipmap.img_logo);
            addressItem.expressName = "运单号：";
        } else {
            addressItem.setDrawable(ExpressUtils.getExpressLogo(model.expressCompCode));
            addressItem.expressName = ExpressUtils.getExpressType(model.expressCompCode).getName();
        }

        // codStatus and codInfo were already copied above. This branch only fills an empty codInfo
        // when codStatus is 1, so codCharge 8 gives "代收/到付:8元".
        if (model.codStatus == 1) {
            addressItem.codStatus = model.codStatus;
            if (TextUtils.isEmpty(model.codInfo)) {
                addressItem.codInfo = "代收/到付:" + model.codCharge + "元";
            } else {
                addressItem.codInfo = model.codInfo;
            }
        }

        //数据源
        if (null != items) {
            // items is null once releaseResources has run, and in that case the row is dropped.
            items.add(addressItem);
        }

    }

    private void updateScrollFlag(boolean flag) {
        // Scroll events that arrive after releaseResources find no pageEntity and change nothing.
        if (null == pageEntity) {
            return;
        }
        pageEntity.setScrollFlag(flag);
    }

    /**
     * A null list is ignored.
     */
    private void clearList(ArrayList<?> list) {
        if (null != list) {
            list.clear();
        }
    }

    /**
     * 处理扫一扫页面返回扫码结果的数据
     */
    private void handleScanResult(@Nullable Intent data) {
        // A scan screen that returns without an Intent ends handling here.
        if (null == data) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (bundle == null ) return;

        // Only result type 1 is handled. It ends continuous mode until the next OPEN_CAMERA event
        // sets the flag again.
        if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 1) {
            //扫码结果暂时没有使用到
            bundle.getString(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING);
            if (scanAlways) {
                scanAlways = false;
            }

        }
    }

}
