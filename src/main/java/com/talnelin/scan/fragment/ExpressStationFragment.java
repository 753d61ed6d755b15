/*
 * Shows a pull-to-refresh list of today's scan records for one tab of a scan module, and reports
 * the list size and scroll state to the hosting activity. Rows arrive by one of two paths. In
 * station in/out modes, loadScanHistory serialises stationRequest for the view model, and the rows
 * come back on a LiveDataBus channel keyed by channelName, where observeStationList applies them.
 * In every other mode, queryScanPage is called directly and its reply fills itemList. pageState,
 * built in setupViews, holds the mode flags and the filter and search values that onResult updates
 * before reloading. channelName, moduleName and stationRequest from initArguments feed
 * createViewModel and setupViews, so those calls depend on initArguments having run first.
 */
package com.talnelin.scan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.base.utils.SPUtils;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.fragment.MvvmFragment;
import com.talnelin.base.utils.DateUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.listener.ObjectCallback;
import com.talnelin.common.listener.ValueCallback2;
import com.talnelin.common.entity.MethodEnum;
import com.talnelin.common.entity.SubItemCheckEntity;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.HomeErrorCornerExpressBean;
import com.talnelin.network.common.api.bean.PushFailResponseEntity;
import com.talnelin.network.common.api.bean.ScanRecordBean;
import com.talnelin.network.common.api.bean.request.StationScanHistoryRequestEntity;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.FragmentDeliveryAndSignBinding;
import com.talnelin.scan.entity.ActivityHandlerEventEntity;
import com.talnelin.scan.entity.FragmentHandlerEventEntity;
import com.talnelin.scan.entity.FragmentMergeArriDeliPageEntity;
import com.talnelin.scan.requestentity.PushFailListRequestEntity;
import com.talnelin.scan.requestentity.ScanHistoryRequestEntity;
import com.talnelin.scan.viewmodel.StationInOrOutViewModel;
import com.talnelin.webview.JsBridgeActivity;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ExpressStationFragment extends MvvmFragment<FragmentDeliveryAndSignBinding, StationInOrOutViewModel> implements ObjectCallback<FragmentHandlerEventEntity> {
    /**
     * Created in setupViews and set to null by clearReferences; the direct-query reply checks it
     * and drops the result once it is null.
     */
    private RecyclerViewAdapter adapter;
    /**
     * One event object reused for every message to the activity; each send overwrites its method
     * code and payload before passing the same instance on.
     */
    private ActivityHandlerEventEntity activityEvent;
    /**
     * The hosting activity cast to ValueCallback2, in both onAttach and onViewCreated; a host that
     * does not implement it fails with ClassCastException.
     */
    private ValueCallback2 activityCallback;
    /**
     * Returned by getPageName; initArguments sets it to channelName, but onViewCreated later
     * overwrites it with a fixed tag.
     */
    private String pageTag;
    private String channelName;
    private String moduleName;
    /**
     * Paging and filter request for station modes, built once in initArguments with today's range
     * and page 1, then mutated before each load.
     */
    private StationScanHistoryRequestEntity stationRequest;
    /**
     * Mode flags plus current search and filter values, also bound to the layout; it is null
     * before setupViews and after clearReferences.
     */
    private FragmentMergeArriDeliPageEntity pageState;
    /**
     * Rows handed to the adapter; observeStationList may replace it with the list delivered on the
     * bus.
     */
    private ArrayList<AddressItemViewViewModel> itemList;
    private ArrayList<String> historyNumbers;
    private ArrayList<String> pendingNumbers;
    private ArrayList<ScanResultModel> scanResults;

    /**
     * moduleName starts as a default literal; initArguments replaces it with the argument value,
     * or with an empty string when arguments exist but lack the key.
     */
    public ExpressStationFragment() {
        SPUtils.getStringValue("JOB_NUMBER");
        this.moduleName = "代收入库";
    }

    private void stopRefreshing() {
        // Network callbacks can arrive after onDestroyView has cleared binding, hence the null
        // checks.
        if (binding != null && binding.refreshLayout != null)
            binding.refreshLayout.finishRefresh();
    }

    private void queryPushFailNotes() {
        // Station in/out modes skip the push-fail query entirely.
        if (!pageState.isStationOutFlag && !pageState.isStationInFlag) {
            PushFailListRequestEntity pushFailRequest = new PushFailListRequestEntity("301", "", "");
            ExpressApiClient.getInstance().queryPushFail(new Gson().toJson(pushFailRequest), new BaseObserver<BaseResponse<PushFailResponseEntity>>(null) {
                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    stopRefreshing();
                    showError(responeThrowable);
                }

                @Override
                public void onNext(BaseResponse<PushFailResponseEntity> pushFailResponse) {
                    if (pushFailResponse.code == 200) {
                        // The note appears only when the total count is above zero and the
                        // per-express list is non-empty. If the total is positive but the list is
                        // empty, the flag is left as it was.
                        if (pushFailResponse.data != null && pushFailResponse.data.courierinPushFail != null && pushFailResponse.data.courierinPushFail.pushFailNum > 0) {
                            if (pushFailResponse.data.courierinPushFail.expressPushFailList != null && pushFailResponse.data.courierinPushFail.expressPushFailList.size() > 0) {
                                StringBuilder stringBuilder = new StringBuilder();
                                for (HomeErrorCornerExpressBean expressBean : pushFailResponse.data.courierinPushFail.expressPushFailList) {
                                    // Each express adds one segment: its name, a fixed label, its
                                    // count and two spaces. Counts of 3 and 1 for two expresses
                                    // give two segments side by side.
                                    stringBuilder.append(expressBean.expressName + "推送失败:" + expressBean.pushFailNum + "个  ");
                                }
                                if (pageState != null) {
                                    pageState.setErrorNoteFlag(true);
                                    pageState.setErrorNumNote(stringBuilder.toString());
                                }
                            }
                        } else if (pageState != null)
                            pageState.setErrorNoteFlag(false);
                    } else if (pushFailResponse.code == 4003)
                        showTokenExpiredDialog(pushFailResponse.message);
                    else
                        ToastUtils.showToast(getContext(), pushFailResponse.message);
                }
            });
        }
    }

    private void loadScanHistory() {
        // Runs first, so both paths start from empty lists; the existing itemList instance is
        // cleared, not replaced.
        resetLists();
        if (pageState.isStationInFlag || pageState.isStationOutFlag) {
            // Copies the current filters into the shared request. A null waybillType becomes an
            // empty string, and any other value its string form. The search text travels as
            // lastWaybillNo.
            stationRequest.expressCode = pageState.expressCode;
            stationRequest.stationCode = pageState.poststationCode;
            stationRequest.waybillClass = pageState.waybillType == null ? "" : pageState.waybillType + "";
            stationRequest.lastWaybillNo = pageState.getSearchContent();
            // No callback here: the result comes back through the LiveDataBus channel watched in
            // observeStationList.
            viewModel.loadStationData(new Gson().toJson(stationRequest));
        } else {
            // The time range is always today from 00:00:00 to 23:59:59, built from today's date at
            // offset 0, whatever start and end times the filter stored.
            ScanHistoryRequestEntity scanHistoryRequestEntity = new ScanHistoryRequestEntity(DateUtils.getDateByOffset(0) + " 00:00:00",
                    DateUtils.getDateByOffset(0) + " 23:59:59", pageState.expressCode, pageState.waybillType,
                    pageState.smsStatus, ExpressUtils.getOptType(moduleName), "0", pageState.getSearchContent(), pageState.poststationCode);
            ExpressApiClient.getInstance().queryScanPage(new BaseObserver<BaseResponse<ArrayList<ScanRecordBean>>>(null) {
                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    // Uses the application context for the toast, so it does not depend on the
                    // fragment still being attached.
                    finishLoading();
                    if (responeThrowable.code == 4003) {
                        showTokenExpiredDialog(responeThrowable.message);
                    } else
                        ToastUtils.showToast(BaseApplication.getAppContext(), responeThrowable.message);
                }

                @Override
                public void onNext(BaseResponse<ArrayList<ScanRecordBean>> scanHistoryResponse) {
                    finishLoading();
                    // A null adapter means the view was torn down, so the reply is ignored.
                    if (adapter == null) return;
                    if (scanHistoryResponse.code == 200) {
                        // A later reply replaces the list, so overlapping loads do not add rows twice.
                        resetLists();
                        if (scanHistoryResponse.data != null && scanHistoryResponse.data.size() > 0) {
                            for (ScanRecordBean bean : scanHistoryResponse.data) {
                                viewModel.toAddressItem(bean, itemList);
                            }
                        }
                        if (itemList == null || itemList.size() <= 0) {
                            showEmptyView();
                        } else {
                            adapter.setData(itemList);
                            showContent();
                        }
                        // The activity is told the row count even when it is zero, so its search
                        // result display stays in step.
                        notifySearchResult(itemList);
                    } else if (scanHistoryResponse.code == 4003)
                        showTokenExpiredDialog(scanHistoryResponse.message);
                    else {
                        ToastUtils.showToast(getActivity(), scanHistoryResponse.message);
                    }
                }
            }, new Gson().toJson(scanHistoryRequestEntity));
        }

    }

    private void finishLoading() {
        stopRefreshing();
    }

    private void ensureActivityEvent() {
        if (activityEvent == null)
            activityEvent = new ActivityHandlerEventEntity();
    }

    private void ensureHistoryList() {
        if (historyNumbers == null)
            historyNumbers = new ArrayList<String>();
    }

    /**
     * Creates any list that is missing and empties the rest. historyNumbers is only created, never
     * cleared here.
     */
    private void resetLists() {
        if (itemList == null) {
            itemList = new ArrayList<>();
        } else {
            clearList(itemList);
        }
        ensureHistoryList();
        if (pendingNumbers == null)
            pendingNumbers = new ArrayList<String>();
        if (scanResults == null)
            scanResults = new ArrayList<>();

        clearList(pendingNumbers);
        clearList(scanResults);
    }

    /**
     * Called from both onDestroyView and onDestroy, so the second call finds these fields already
     * null. Afterwards, handlers that check pageState or adapter return early.
     */
    private void clearReferences() {
        if (binding != null)
            binding = null;
        if (pageState != null)
            pageState = null;
        if (activityEvent != null)
            activityEvent = null;
        if (activityCallback != null)
            activityCallback = null;
        if (activityEvent != null)
            activityEvent = null;
        if (adapter != null)
            adapter = null;
        if (itemList != null) {
            itemList.clear();
            itemList = null;
        }
        if (adapter != null)
            adapter = null;
        if (pageState != null)
            pageState = null;
    }

    /**
     * Resets paging to page 1 and clears the no-more-data state before loading; binding must be
     * non-null when this runs.
     */
    private void reloadFirstPage() {
        if (stationRequest != null) {
            stationRequest.pageNo = 1;
            stationRequest.isLastPage = false;
        }
        binding.refreshLayout.setNoMoreData(false);
        loadScanHistory();
    }

    private void dispatchActivityEvent() {
        if (activityCallback != null) {
            activityCallback.onValue(activityEvent);
        }
    }

    private void bindListeners() {
        // Pull-to-refresh always restarts at page 1.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadFirstPage();
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle clears the scroll flag, and any other state sets it if not already set. The
                // current flag is then sent to the activity on every state change.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateScrollFlag(false);
                } else if (pageState != null && !pageState.isScrollFlag()) {
                    updateScrollFlag(true);
                }
                if (activityEvent != null) {
                    activityEvent.setMethodCode(MethodEnum.IS_PAGE_SCROLL.getmMethodCode());
                    activityEvent.setPageScroll(pageState.isScrollFlag());
                    dispatchActivityEvent();
                }
            }
        });
    }

    private void observeStationList() {
        // Observed with the view lifecycle owner, so the observer is dropped when the view is
        // destroyed. The channel name includes channelName, so each tab receives only its own
        // list.
        LiveDataBus.get().with(channelName + "_stationListData", ArrayList.class).observe(getViewLifecycleOwner(), new Observer<ArrayList<AddressItemViewViewModel>>() {
            @Override
            public void onChanged(ArrayList<AddressItemViewViewModel> listData) {
                // A non-empty list replaces itemList wholesale. An empty list shows the empty view
                // only on page 1; on later pages the current rows stay.
                if (listData != null && listData.size() > 0) {
                    itemList = listData;
                    if (itemList == null || itemList.size() <= 0) {
                        showEmptyView();
                    } else {
                        adapter.setData(itemList);
                        showContent();
                    }
                    notifySearchResult(itemList);
                } else if (stationRequest.pageNo == 1) {
                    showEmptyView();
                }
                // Spinners stop whether or not data arrived.
                stopRefreshAndLoad();
            }
        });
    }

    private void setupViews() {
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The two false flags are passed to the adapter constructor; their meaning lies in
        // RecyclerViewAdapter.
        adapter = new RecyclerViewAdapter(channelName, moduleName, false, false);
        binding.recyclerView.setAdapter(adapter);
        pageState = new FragmentMergeArriDeliPageEntity();
        // Mode flags come from substring tests on moduleName. A name matching none of the three
        // literals leaves both station flags false, which selects the push-fail query and the
        // direct page query.
        pageState.isExpressStationFlag = this.moduleName.contains("代收入库");
        pageState.isStationInFlag = this.moduleName.contains("入库扫描");
        pageState.isStationOutFlag = this.moduleName.contains("出库扫描");
        pageState.mTabName = channelName;
        // Only pull-to-refresh is enabled; load-more stays off.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        setLoadSir(binding.refreshLayout);
        binding.setFragment(this);
        binding.setPageEntity(pageState);
        // The empty view shows until the first data arrives.
        showEmptyView();
        bindListeners();
        observeStationList();
        ensureActivityEvent();
    }

    @Override
    protected void initArguments() {
        // Registered here and unregistered in onDestroy; the EventBus delivers to the methods
        // marked @Subscriber.
        EventBus.getDefault().register(ExpressStationFragment.this);
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            arguments.getString("bundle_key_param_channel_id", "");
            channelName = arguments.getString("bundle_key_param_channel_name", "");
            moduleName = arguments.getString("bundle_key_param_module_name", "");
            pageTag = channelName;
        }
        // Today's range, the opt type derived from moduleName, and page 1; these are also the
        // values createViewModel serialises.
        stationRequest = new StationScanHistoryRequestEntity(DateUtils.getDateByOffset(0) + " 00:00:00", DateUtils.getDateByOffset(0) + " 23:59:59"
                , "", ExpressUtils.getOptType(moduleName), "1", "", "", 1, "");
        stationRequest.pageFlag = false;
    }

    @Override
    protected void loadData() {
        // Both requests are started; the push-fail one returns at once in station modes.
        loadScanHistory();
        queryPushFailNotes();
    }

    public static ExpressStationFragment newInstance(String channelId, String channelName,
                                                     String moduleName) {
        // Values go into the arguments bundle, which the framework restores when it recreates the
        // fragment; initArguments reads them back by the same keys.
        Bundle args = new Bundle();
        ExpressStationFragment fragment = new ExpressStationFragment();
        args.putString("bundle_key_param_channel_id", channelId);
        args.putString("bundle_key_param_channel_name", channelName);
        args.putString("bundle_key_param_module_name", moduleName);
        fragment.setArguments(args);
        return fragment;
    }

    public void stopRefreshAndLoad() {
        if (binding != null && binding.refreshLayout != null) {
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();
        }
    }

    private void showError(ExceptionHandle.ResponeThrowable responeThrowable) {
        // Errors with code 4003 produce no toast here, unlike in the scan-history error path,
        // which opens the token-expired dialog.
        if (responeThrowable.code != 4003) {
            ToastUtils.showToast(getActivity(), responeThrowable.message);
        }
    }

    @Override
    public void onResult(FragmentHandlerEventEntity eventEntity) {
        // A search in a station mode resets paging and reloads through reloadFirstPage. In the
        // other mode it falls through to loadScanHistory without touching paging.
        if (eventEntity.getMethodCode() == MethodEnum.SEARCH_METHOD.getmMethodCode()) {
            if (pageState == null) return;
            pageState.setSearchContent(eventEntity.getSearchContent());
            if (this.pageState.isStationInFlag || this.pageState.isStationOutFlag) {
                reloadFirstPage();
                return;
            }
        } else if (eventEntity.getMethodCode() == MethodEnum.FILTER_PARAMETER.getmMethodCode()) {
            if (pageState == null) return;
            // The filter copies six values into pageState, then reloads; any other method code is
            // ignored.
            pageState.smsStatus = eventEntity.getFilterParam().getSelectNotifyState();
            pageState.waybillType = eventEntity.getFilterParam().getSelectWaybillClassify();
            pageState.expressCode = eventEntity.getFilterParam().getSelectExpressCompany();
            pageState.setStartTime(eventEntity.getFilterParam().getStartTime());
            pageState.setEndTime(eventEntity.getFilterParam().getEndTime());
            pageState.poststationCode = eventEntity.getFilterParam().getSelectExpressStation();
        } else
            return;
        loadScanHistory();
    }

    private void updateScrollFlag(boolean scrollFlag) {
        if (pageState != null)
            pageState.setScrollFlag(scrollFlag);
    }

    /**
     * Raw type, so the same helper empties the String, model and row lists.
     */
    private void clearList(ArrayList list) {
        if (list != null)
            list.clear();
    }

    private void notifySearchResult(ArrayList<AddressItemViewViewModel> itemList) {
        if (activityEvent != null) {
            activityEvent.setMethodCode(MethodEnum.SET_SEARCH_RESULT.getmMethodCode());
            // The tab index sent is always 0.
            activityEvent.setCurrentTabIndex(0);
            activityEvent.setSearchDataNum(itemList != null ? itemList.size() : 0);
            dispatchActivityEvent();
        }
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    /**
     * Called from the layout through the fragment set with binding.setFragment; it only hides the
     * note until the next push-fail result sets it again.
     */
    public void onCloseNoteClick(View view) {
        if (pageState != null)
            pageState.setErrorNoteFlag(false);
    }

    @Subscriber(tag = "connectedNetwork")
    public void connectedNetwork(String tag) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Uses the Activity overload of onAttach; the cast fails for a host that is not a
        // ValueCallback2.
        activityCallback = (ValueCallback2) activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initArguments, so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
        clearReferences();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearReferences();
    }

    @Subscriber(tag = "onItemViewClick")
    public void onItemViewClick(SubItemCheckEntity itemCheckEntity) {
        // Item clicks are broadcast to every tab, so only the tab whose channelName matches
        // mTabName reacts, and never in the out-scan module.
        if (itemCheckEntity == null) return;
        if (channelName.equals(itemCheckEntity.mTabName)
                && !moduleName.equals("出库扫描")) {
            // 判断用户是否快速点击
            if (System.currentTimeMillis() - lastClickTime > 1000) {
                // 记录上次点击事件
                lastClickTime = System.currentTimeMillis();
                Intent intent = new Intent(BaseApplication.getAppContext(), JsBridgeActivity.class);
                // The page URL is the webview base plus a detail path built from the express code
                // and item code, with the opt type passed three times. The stationCode added next
                // comes from model.courierCode, or is empty when model is null.
                String url = BaseApplication.webviewUrl + ExpressUtils.buildUrl("todayGeneration/detail",
                        itemCheckEntity.mExpressCode, itemCheckEntity.code, 0,
                        ExpressUtils.getOptType(moduleName), ExpressUtils.getOptType(moduleName), ExpressUtils.getOptType(moduleName), 2);
                intent.putExtra("title", "物流轨迹");
                intent.putExtra("url", url + "&stationCode=" + (itemCheckEntity.model == null ? "" : itemCheckEntity.model.courierCode));
                intent.putExtra("INTENT_TAG_MODULE_NAME", moduleName);
                intent.putExtra("WAYBILL_NO", itemCheckEntity.model);
                intent.putExtra("IS_SHOW_BOTTOM_BTN", false);
                intent.putExtra("INTENT_TAG_SET_TITLE", true);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume. resumed is set only after this, so the visibility hint
        // triggers the push-fail query only once a load has started.
        loadScanHistory();
        this.resumed = true;
        queryPushFailNotes();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Overrides the channelName tag set in initArguments.
        pageTag = "ScanListFragment";
        // Read again here, so the callback is available even if onAttach saw a different host
        // instance.
        activityCallback = (ValueCallback2) getActivity();
        // Creates the adapter and pageState, so any handler that needs them can act only after
        // this point.
        setupViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only after the first onResume, so a visibility change before the fragment has resumed
        // starts no query.
        if (isVisibleToUser && resumed) {
            queryPushFailNotes();
        }
    }

    @Override
    protected String getPageName() {
        return pageTag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_delivery_and_sign;
    }

    @Override
    public StationInOrOutViewModel createViewModel() {
        // The factory gets the initial stationRequest as JSON and channelName, so stationRequest
        // must already exist; the view model is scoped to this fragment.
        return new ViewModelProvider(this, new StationInOrOutViewModel.StationViewModelFactory(new Gson().toJson(stationRequest), channelName)).get(StationInOrOutViewModel.class);
    }

}
