/*
 * Shows one tab of failed, omitted (漏派) or problem waybills for a scan module, and lets the user
 * delete, repush or re-upload them. initArguments reads the channel and module names, and
 * setupViews turns them into flags on requestSearchPushFailList, which is also the layout's
 * binding entity. loadPageData sends a query through the view model for the active list type.
 * Replies come back on LiveDataBus keys prefixed with channelName and become
 * AddressItemViewViewModel rows. Checks arrive through EventBus and drive checkedCount. Uploads
 * either go straight to the repush/reupload APIs or validate each waybill first, queueing one
 * dialog per result before the collected uploadWaybillNos is submitted.
 */
package com.talnelin.scan.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.base.utils.SPUtils;

import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CC;
import com.google.gson.Gson;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.constants.ExpressTypeEnum;
import com.talnelin.base.dialog.BottomItemDialog;
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.base.dialog.DialogHelper;
import com.talnelin.base.dialog.DialogViewBinder;
import com.talnelin.base.fragment.MvvmFragment;
import com.talnelin.base.utils.DateUtils;
import com.talnelin.base.utils.ScreenUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.entity.MethodEnum;
import com.talnelin.common.entity.SubItemCheckEntity;
import com.talnelin.common.entity.WaybillNoSatesEntity;
import com.talnelin.common.entity.WaybillNoValidateEnum;
import com.talnelin.common.entity.response.ExpressNameBean;
import com.talnelin.common.listener.ObjectCallback;
import com.talnelin.common.listener.ValueCallback2;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.greendao.gen.CustomeSignTypeModelDao;
import com.talnelin.mode.CustomeSignTypeModel;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.ErrorListDataBean;
import com.talnelin.network.common.api.bean.FailListBean;
import com.talnelin.network.common.api.bean.ScanRecordBean;
import com.talnelin.network.common.api.bean.SignTemplateBean;
import com.talnelin.network.common.api.bean.ValidateExpressBean;
import com.talnelin.network.common.api.bean.request.StationScanHistoryRequestEntity;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.scan.R;
import com.talnelin.scan.activity.CustomeSignModuleActivity;
import com.talnelin.scan.adapter.CustomeSignAdapter;
import com.talnelin.scan.databinding.FragmentUploadErrorListBinding;
import com.talnelin.scan.entity.ActivityHandlerEventEntity;
import com.talnelin.scan.entity.ErrorDelEntity;
import com.talnelin.scan.entity.ErrorListDataEntity;
import com.talnelin.scan.entity.FragmentExpressUploadErrorEntity;
import com.talnelin.scan.entity.FragmentHandlerEventEntity;
import com.talnelin.scan.requestentity.FailedRepushUploadItem;
import com.talnelin.scan.requestentity.PushFailListRequestEntity;
import com.talnelin.scan.requestentity.RepushFailedEntity;
import com.talnelin.scan.requestentity.RepushUpdateFailedEntity;
import com.talnelin.scan.requestentity.ScanHistoryRequestEntity;
import com.talnelin.scan.viewmodel.UploadErrorListViewModel;
import com.talnelin.webview.JsBridgeActivity;

import com.talnelin.database.DbHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.greenrobot.greendao.query.QueryBuilder;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 上传失败列表页面
 */
public class UploadErrorListFragment extends MvvmFragment<FragmentUploadErrorListBinding, UploadErrorListViewModel> implements ObjectCallback<FragmentHandlerEventEntity>, CustomeSignAdapter.OnSignTypeSelectListener {
    /**
     * Starts as an empty string and is matched by exact value or substring almost everywhere:
     * flags, operation type, opt type, query shape and which rows can be clicked.
     */
    private String moduleName = "";

    //出入库列表查询实体
    private StationScanHistoryRequestEntity requestEntity;

    //通知Activity更新TAB数量的实体类
    private ActivityHandlerEventEntity activityEntity;

    //回调Activity的监听
    private ValueCallback2 activityCallback;

    //查询失败列表的参数
    private FragmentExpressUploadErrorEntity requestSearchPushFailList;

    //Item数据
    private ArrayList<AddressItemViewViewModel> addressItems;

    //Item数据适配器
    private RecyclerViewAdapter itemAdapter;

    //是否是发往 或者到件模块调用标志
    private boolean arriveOrSendFlag = false;
    //选中的数量
    public int checkedCount;

    private boolean dispatchFlag = false;//限定派件，指派，到派模块
    private boolean uploadModuleFlag = false;//是否为可勾选上传的扫描模块
    /**
     * Maps a dialog's message text to the validation result it came from. processNextValidation
     * and the upload buttons find a result by the message at the head of messageQueue. An entry
     * with no mapping is a plain notice, not an upload choice.
     */
    private HashMap<String, ValidateExpressBean> validateResults;
    /**
     * Only one queued dialog is on screen at a time. Every show method dismisses the previous one
     * and replaces this reference, and the enqueue methods check isShowing here before showing the
     * next dialog.
     */
    private ConfirmDialog confirmDialog;
    private boolean outStockFlag;//出库模块调用标志
    private boolean inStockFlag; //入库扫描模块调用标志
    /**
     * Collects row ids for the station in/out reupload. removeSelectedItems uses the same ids once
     * "_reuploadStationSuccess" reports back, so they must not be cleared between the request and
     * its reply.
     */
    private FailedRepushUploadItem repushItem = new FailedRepushUploadItem();
    private String channelName;
    /**
     * Number of waybill validation requests still waiting for a reply or error. Submission happens
     * only when this is 0 and the dialog queue is empty.
     */
    private int pendingCount = 0;
    /**
     * Waybill numbers that will be sent with the chosen express company. On success,
     * removeSelectedWaybills removes the rows with these numbers.
     */
    private ArrayList<String> uploadWaybillNos;
    private ArrayList<FailedRepushUploadItem> repushItemList;
    private ArrayList<ExpressNameBean> expressNameList;
    /**
     * Read once when the fragment object is created. It filters the locally stored custom sign
     * types in loadSignTypeList.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    /**
     * Holds template entries first, then the entries stored in the local database, in the order
     * the sign adapter shows them.
     */
    private List<CustomeSignTypeModel> signTypes;
    private ArrayList<SignTemplateBean> signTemplates;
    private String signName = "";
    private CustomeSignAdapter signAdapter;
    /**
     * Template names joined with '#' after each name. The text is passed to the custom sign
     * activity under "MODULE_NAME".
     */
    private StringBuilder signNameBuilder = new StringBuilder();
    /**
     * Set from the "Activity" entry of the Login component's result map. It stays null when the
     * call returns no data map.
     */
    private Activity hostActivity;
    /**
     * Time of the last search-result notification sent to the activity. updateTabNum allows at
     * most one per 1000 ms.
     */
    private long lastSearchTime;
    /**
     * Resolved from app resources when the fragment object is created. A channel with this name in
     * module "签收扫描" is treated as the omission list.
     */
    private String leakTabName = BaseApplication.getAppContext().getResources().getString(R.string.sign_module_leak_tab);
    public Dialog signDialog;
    public View rootView = null;
    private RecyclerView signRecyclerView;
    private LinearLayout signLayout;
    /**
     * Parallel to messageQueue: the title and message at the same position belong to one dialog.
     * Every poll removes from both queues together.
     */
    private Queue<String> titleQueue;
    private Queue<String> messageQueue;
    /**
     * Express types built once from expressNameList and offered by the company picker.
     */
    private ArrayList<ExpressTypeEnum> expressTypes;
    /**
     * Chosen in the express picker and sent as the provider code. After a successful upload it is
     * cleared, because the submit methods here pass operationFlag true.
     */
    private ExpressTypeEnum selectedExpressType;


    /**
     * Only channel id, channel name and module name are stored. The sign-name key that
     * initArguments reads is not set here, so it falls back to "".
     */
    public static UploadErrorListFragment newInstance(String channelId, String channelName, String moduleName) {
        Bundle args = new Bundle();
        UploadErrorListFragment fragment = new UploadErrorListFragment();
        args.putString("bundle_key_param_channel_id", channelId);
        args.putString("bundle_key_param_channel_name", channelName);
        args.putString("bundle_key_param_module_name", moduleName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments() {
        // Registration is needed for the @Subscriber methods below to receive check and click
        // events. onDestroy unregisters.
        EventBus.getDefault().register(this);
        CC.Builder routeBuilder = CC.obtainBuilder("Login");
        routeBuilder.setActionName("getLoginActivity");
        // The component call returns a result object. If the result or its data map is missing,
        // hostActivity keeps its previous value.
        CCResult routeResult = routeBuilder.build().call();
        if (null != routeResult && routeResult.getDataMap() != null) {
            hostActivity = (Activity) routeResult.getDataMap().get("Activity");
        }
        if (null != getArguments()) {
            Bundle bundle = getArguments();
            channelName = bundle.getString("bundle_key_param_channel_name", "");
            moduleName = bundle.getString("bundle_key_param_module_name", "");
            signName = bundle.getString("bundle_key_param_sign_name", "");
        }
        // Default window for station in/out lists: 00:00:00 to 23:59:59 of the date from
        // DateUtils.getDateByOffset(0).
        requestEntity = new StationScanHistoryRequestEntity(DateUtils.getDateByOffset(0) + " 00:00:00",
                DateUtils.getDateByOffset(0) + " 23:59:59",
                "", ExpressUtils.getOptType(moduleName),
                "2", "", "", 1, "");
        // Set after construction, as the constructor arguments do not cover this field.
        requestEntity.pageFlag = false;
    }

    @Override
    protected void onRetryBtnClick() {
        // Retry reuses the same dispatch as pull-to-refresh, so it reloads whichever list type
        // this tab is configured for.
        refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_upload_error_list;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public UploadErrorListViewModel createViewModel() {
        // requestEntity must already exist, so initArguments has to run before the view model is
        // created. channelName is passed to the factory too; the observers in observeLiveData
        // listen on keys built from this same channelName.
        UploadErrorListViewModel.UploadErrorListViewModelFactory factory = new UploadErrorListViewModel.UploadErrorListViewModelFactory(new Gson().toJson(requestEntity), channelName);
        return new ViewModelProvider(this, factory).get(UploadErrorListViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Flags, adapter and observers are set up only after the base class has created the
        // binding.
        setupViews();
    }


    public void finishLoadingState() {
        // Network replies can arrive after clearFields has nulled binding, so both spinners are
        // stopped only while a binding still exists.
        if (binding != null && binding.refreshLayout != null) {
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();
        }
    }

    /**
     * Checks run in a fixed order, and the first match wins. Problem module, then appoint module,
     * then wait-delivery problems, then omission or failed lists for non-station modules, and
     * station in/out last. Example: channel equal to leakTabName in "签收扫描" sets
     * isLeakScanListFlag, so the omission query runs. Nothing happens before setupViews or after
     * clearFields, because the entity is null then.
     */
    public void loadPageData() {
        if (requestSearchPushFailList != null) {
            if (requestSearchPushFailList.isErrorExpress) {//问题件
                requestErrorList();
            } else if (requestSearchPushFailList.isAppointDeliveryModule) {//指派扫描
                queryAppointPushFails();
            } else if (requestSearchPushFailList.isWaitDeliveryErrorExpress) {//今日待派-问题件
                queryWaitDeliveryErrorList();
            } else if (!inStockFlag && !outStockFlag) {
                if (requestSearchPushFailList.isLeakScanListFlag) {//漏派
                    queryOmissionList();
                } else {//其他TAB页面查询
                    queryPushFailList();
                }
            } else {//出库扫描、 入库扫描列表查询
                // The waybill type is turned into a string. When no type is filtered it is null,
                // and "" is sent.
                requestEntity.waybillClass = requestSearchPushFailList.waybillType != null ?
                        "" + requestSearchPushFailList.waybillType : "";
                requestEntity.startTime = requestSearchPushFailList.getStartTime();
                requestEntity.endTime = requestSearchPushFailList.getEndTime();
                requestEntity.expressCode = requestSearchPushFailList.expressCode;
                requestEntity.stationCode = requestSearchPushFailList.poststationCode;
                // For station lists the search text is sent as lastWaybillNo, untrimmed, unlike
                // the other queries.
                requestEntity.lastWaybillNo = requestSearchPushFailList.getSearchContent();
                String params = new Gson().toJson(requestEntity);
                viewModel.loadStationData(params);
            }
        }
    }

    public void queryOmissionList() {
        // Search text is trimmed, and null or empty becomes "". Besides refresh, this is called
        // from initSignAdapter and after an omission delete.
        PushFailListRequestEntity request = new PushFailListRequestEntity(TextUtils.isEmpty(requestSearchPushFailList.getSearchContent()) ?
                "" : requestSearchPushFailList.getSearchContent().trim(),
                requestSearchPushFailList.expressCode,
                requestSearchPushFailList.getStartTime(),
                requestSearchPushFailList.getEndTime(),
                requestSearchPushFailList.waybillType);
        String params = new Gson().toJson(request);
        viewModel.loadOmissionList(params);
    }

    public void queryWaitDeliveryErrorList() {
        //今日待派问题件查询
        ErrorListDataEntity request = new ErrorListDataEntity(TextUtils.isEmpty(requestSearchPushFailList.getSearchContent()) ?
                "" : requestSearchPushFailList.getSearchContent().trim(),
                requestSearchPushFailList.expressCode,
                requestSearchPushFailList.getStartTime(),
                requestSearchPushFailList.getEndTime(),
                requestSearchPushFailList.smsStatus,
                requestSearchPushFailList.waybillType);
        String error = new Gson().toJson(request);
        viewModel.loadErrorList(error);
    }

    private void requestErrorList() {
        //问题件查询
        if (requestSearchPushFailList != null) {
            ErrorListDataEntity request = new ErrorListDataEntity(TextUtils.isEmpty(requestSearchPushFailList.getSearchContent()) ?
                    "" : requestSearchPushFailList.getSearchContent().trim(),
                    requestSearchPushFailList.expressCode,
                    requestSearchPushFailList.getStartTime(),
                    requestSearchPushFailList.getEndTime(),
                    requestSearchPushFailList.smsStatus,
                    requestSearchPushFailList.waybillType);
            String error = new Gson().toJson(request);
            viewModel.loadQuestionErrorList(error);
        }
    }

    private void queryPushFailList() {
        if (requestSearchPushFailList != null) {
            // The first argument is 1 only for module "到派合一" and 0 for every other module. A
            // missing delivery name is sent as "".
            PushFailListRequestEntity request = new PushFailListRequestEntity("到派合一".equals(moduleName) ? 1 : 0, requestSearchPushFailList.getStartTime(),
                    requestSearchPushFailList.getEndTime(),
                    TextUtils.isEmpty(requestSearchPushFailList.getSearchContent()) ?
                            "" : requestSearchPushFailList.getSearchContent().trim(),
                    ExpressUtils.getOptType(moduleName),
                    !TextUtils.isEmpty(requestSearchPushFailList.getDeliveryName()) ?
                            requestSearchPushFailList.getDeliveryName() : ""
                    , requestSearchPushFailList.smsStatus, requestSearchPushFailList.waybillType, requestSearchPushFailList.expressCode);
            // The station code is not a constructor argument, so it is copied after construction.
            request.poststationCode = requestSearchPushFailList.poststationCode;
            String pushFailParams = new Gson().toJson(request);
            viewModel.loadPushFailList(pushFailParams);
        }
    }

    private void queryAppointPushFails() {
        if (requestSearchPushFailList != null) {
            // deliveryEmpCode comes from the person picker result, and "" is sent until one is
            // chosen. The "0" argument is fixed for every call.
            ScanHistoryRequestEntity request = new ScanHistoryRequestEntity(requestSearchPushFailList.getStartTime(),
                    requestSearchPushFailList.getEndTime(), requestSearchPushFailList.expressCode, "", ExpressUtils.getOptType(moduleName),
                    TextUtils.isEmpty(requestSearchPushFailList.getSearchContent()) ? "" : requestSearchPushFailList.getSearchContent().trim(),
                    "0", TextUtils.isEmpty(requestSearchPushFailList.deliveryEmpCode) ? "" : requestSearchPushFailList.deliveryEmpCode,
                    requestSearchPushFailList.smsStatus, requestSearchPushFailList.waybillType);
            String params = new Gson().toJson(request);
            viewModel.loadAppointPushFailList(params);
        }
    }

    private void requestExpressData() {
        if (BaseApplication.testMode) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "执行了获取快递公司接口");
        }
        // Loads the express companies bound to this module. The reply on "_GetExpressDataModel"
        // fills expressNameList for the company picker.
        viewModel.loadExpressData(ExpressUtils.getOptType(moduleName), "EMPTY");
    }


    /**
     * One waybill per request, so only the first result is read. pendingCount drops when a reply
     * or error arrives and never goes below 0.
     */
    private void requestWaybillValidate(WaybillNoSatesEntity params) {
        ExpressApiClient.getInstance().queryValidateExpressList(new BaseObserver<BaseResponse<ArrayList<ValidateExpressBean>>>(null) {
            @Override
            public void onNext(BaseResponse<ArrayList<ValidateExpressBean>> response) {
                finishRefreshing();
                // Each reply or error stands for one earlier pendingCount++ in
                // submitSelectedItems. The guard keeps a stray reply from taking the count below
                // zero.
                if (pendingCount > 0) {
                    pendingCount--;
                }
                // A result list goes to handleValidateResult, which may queue a dialog. An empty
                // list moves straight on to the submit check.
                if (response != null && response.code == 200) {
                    if (response.data != null && response.data.size() > 0) {
                        handleValidateResult(response.data.get(0));
                    } else {
                        submitWhenValidationDone();
                    }
                } else if (response.code == 4003) {
                    showTokenExpiredDialog(response.message);
                } else {
                    ToastUtils.showToast(getActivity(), response.message);
                    submitWhenValidationDone();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                finishRefreshing();
                if (pendingCount > 0) {
                    pendingCount--;
                }
                // An error still counts as handled, so the other waybills in the batch can still
                // be submitted.
                submitWhenValidationDone();
            }
        }, new Gson().toJson(params));
    }

    private void finishRefreshing() {
        // Stops only the refresh spinner, since validation replies never start a load-more.
        if (null == binding || binding.refreshLayout == null) {
            return;
        }
        binding.refreshLayout.finishRefresh();
    }

    private void submitWhenValidationDone() {
        // The queues are gone once the view is destroyed; a late reply then submits nothing.
        if (pendingCount == 0 && messageQueue != null && messageQueue.isEmpty()) {
            // Example: three validations in flight and no dialogs. Replies take pendingCount from
            // 3 to 2, then 1, then 0, and only the third reply, seeing an empty queue, submits
            // uploadWaybillNos.
            submitUpdateWaybills(uploadWaybillNos);
        }
    }

    private void submitRepushFailed(RepushFailedEntity repushFailedEntity, boolean operationFlag) {
        // The omission list sends only the item list to dispatchAction, while other lists send the
        // whole entity with its operation type. Both remove the sent waybill numbers from the list
        // on code 200.
        if (requestSearchPushFailList.isLeakScanListFlag) {
            String params = new Gson().toJson(repushFailedEntity.waybillList);
            ExpressApiClient.getInstance().dispatchAction(params, new BaseObserver<BaseResponse>(null) {
                @Override
                public void onNext(BaseResponse baseResponse) {
                    showContent();
                    if (baseResponse.code == 200) {
                        if (operationFlag) {
                            selectedExpressType = null;
                        }
                        removeRepushedItems(repushFailedEntity.waybillList);
                    } else if (baseResponse.code == 4003) {
                        showTokenExpiredDialog(baseResponse.message);
                    } else {
                        ToastUtils.showToast(getActivity(), baseResponse.message);
                    }
                    // Both button flags are reset after every reply, so the next tap starts with
                    // checked rows only and the default sign type code.
                    requestSearchPushFailList.isClickUploadAll = false;
                    requestSearchPushFailList.isClickDeliverySignBtnFlag = false;
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    handleUploadError(responeThrowable);
                    // handleUploadError resets the upload-all flag, and the delivery-sign flag is
                    // reset here.
                    requestSearchPushFailList.isClickDeliverySignBtnFlag = false;
                }
            });
        } else {
            String params = new Gson().toJson(repushFailedEntity);
            // Used by every list that is not the omission list, including repushes from the
            // station picker result.
            ExpressApiClient.getInstance().repushFailedPackage(params, new BaseObserver<BaseResponse>(null) {
                @Override
                public void onNext(BaseResponse baseResponse) {
                    showContent();
                    if (baseResponse.code == 200) {
                        if (operationFlag) {
                            selectedExpressType = null;
                        }
                        removeRepushedItems(repushFailedEntity.waybillList);
                    } else if (baseResponse.code == 4003) {
                        showTokenExpiredDialog(baseResponse.message);
                    } else {
                        ToastUtils.showToast(getActivity(), baseResponse.message);
                    }
                    requestSearchPushFailList.isClickUploadAll = false;
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    handleUploadError(responeThrowable);
                }
            });
        }
    }

    /**
     * On success removes the rows whose numbers are in uploadWaybillNos, the same list these waybills were
     * sent from.
     */
    private void submitRepushUpdate(RepushUpdateFailedEntity item, boolean operationFlag) {
        String params = new Gson().toJson(item);
        ExpressApiClient.getInstance().reuploadFailedPackage(params, new BaseObserver<BaseResponse>(null) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                showContent();
                if (baseResponse.code == 200) {
                    if (operationFlag) {
                        selectedExpressType = null;
                    }
                    // Removal is by waybill number against uploadWaybillNos, not by row id.
                    removeSelectedWaybills();
                } else if (baseResponse.code == 4003) {
                    showTokenExpiredDialog(baseResponse.message);
                } else {
                    ToastUtils.showToast(getActivity(), baseResponse.message);
                }
                requestSearchPushFailList.isClickUploadAll = false;
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                handleUploadError(responeThrowable);
            }
        });
    }

    /**
     * Gathers the sent waybill numbers and drops every row whose scanCode matches. Then it updates
     * the adapter or shows the empty view, refreshes the tab count and resets the title. A null or
     * empty list leaves the screen as it is.
     */
    private void removeRepushedItems(ArrayList<FailedRepushUploadItem> waybillList) {
        if (waybillList != null && waybillList.size() > 0) {
            List<String> ids = new ArrayList<>();
            waybillList.forEach(item -> {
                ids.add(item.waybillNo);
            });
            Iterator<AddressItemViewViewModel> it = addressItems.iterator();
            while (it.hasNext()) {
                AddressItemViewViewModel item = it.next();
                if (ids.contains(item.scanCode)) {
                    it.remove();
                }
            }
            if (addressItems.size() > 0) {
                itemAdapter.notifyDataSetChanged();
            } else {
                showEmptyView();
            }
            updateTabNum();
            resetPageTitle();
        }
    }

    private void deleteErrorItems(ArrayList<Long> waybills) {
        //删除勾选的漏派或问题件数据
        if (requestSearchPushFailList.isLeakScanListFlag) {
            ExpressApiClient.getInstance().removeOmissionList(new BaseObserver<BaseResponse>(null) {
                @Override
                public void onNext(BaseResponse response) {
                    if (response.code == 200) {
                        ToastUtils.showToast(BaseApplication.getAppContext(), "删除成功！");
                        if (null != requestSearchPushFailList) {
                            // The upload button is hidden because the query that follows rebuilds
                            // the rows without any checks.
                            requestSearchPushFailList.setShowOrHideUploadBtn(false);
                        }
                        queryOmissionList();
                    } else if (response.code == 4003) {
                        showTokenExpiredDialog(response.message);
                    } else {
                        ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    ToastUtils.showToast(BaseApplication.getAppContext(), responeThrowable.message);
                }
            }, new Gson().toJson(new ErrorDelEntity(waybills)));
        } else {
            ExpressApiClient.getInstance().deleteTroublePackages(new BaseObserver<BaseResponse>(null) {
                @Override
                public void onNext(BaseResponse response) {
                    if (response.code == 200) {
                        ToastUtils.showToast(BaseApplication.getAppContext(), "删除成功！");
                        if (null != requestSearchPushFailList) {
                            requestSearchPushFailList.setShowOrHideUploadBtn(false);
                        }
                        queryWaitDeliveryErrorList();
                    } else if (response.code == 4003) {
                        showTokenExpiredDialog(response.message);
                    } else {
                        ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    ToastUtils.showToast(BaseApplication.getAppContext(), responeThrowable.message);
                }
            }, new Gson().toJson(new ErrorDelEntity(waybills)));
        }
    }


    /**
     * A reload drops every check, so the title, checked count and bottom buttons are reset before
     * the query is sent.
     */
    private void initRefreshListener() {
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (null != requestSearchPushFailList) {
                requestSearchPushFailList.setHideBottomBtnLayout(true);
                // Wait-delivery problem lists take the title "问题件", the omission list "漏派", and
                // every other list "失败"; resetPageTitle and updateCheckedCount use the same rule.
                requestSearchPushFailList.setPageTitle(requestSearchPushFailList.isWaitDeliveryErrorExpress ? "问题件" : requestSearchPushFailList.isLeakScanListFlag ? "漏派" : "失败");
                checkedCount = 0;
            }
            //查询数据
            loadPageData();
        });
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ValueCallback2, or this cast throws ClassCastException.
        // Tab counts and search results are reported through it.
        activityCallback = (ValueCallback2) activity;
    }

    /**
     * Validation results that offer a choice go into the queues and into validateResults. The
     * dialog opens at once only when no queued dialog is showing; otherwise it waits until a
     * button press polls up to it.
     */
    private void enqueueValidateResult(ValidateExpressBean data, String title, String message) {
        //加入消息队列，逐个取出显示
        messageQueue.offer(message);
        titleQueue.offer(title);
        validateResults.put(message, data);
        if (null == confirmDialog || confirmDialog != null && !confirmDialog.isShowing()) {
            showUploadConfirmOrRedeliver(data, title, message);
        }
    }

    /**
     * Shows the head of the queue without removing it; the dialog buttons do the polling. Entries
     * with a stored validation result get an upload or redelivery choice, the rest a plain notice.
     * Once the queue is drained and no validation is still in flight, the collected uploadWaybillNos is
     * submitted.
     */
    private void processNextValidation() {
        if (!messageQueue.isEmpty()) {
            if (validateResults.containsKey(messageQueue.peek())) {
                showUploadConfirmOrRedeliver(validateResults.get(messageQueue.peek()), titleQueue.peek(), messageQueue.peek());
            } else {
                showConfirmDialog(titleQueue.peek(), messageQueue.peek());
            }
        } else {
            // If pendingCount is above zero, a later reply calls submitWhenValidationDone, which
            // submits once the last reply arrives.
            if (pendingCount == 0) {
                submitUpdateWaybills(uploadWaybillNos);
            }
        }
    }

    /**
     * Notice entries get no validateResults mapping, so when they reach the head of the queue
     * processNextValidation shows them as a plain confirm dialog.
     */
    private void enqueueDialog(String title, String message) {
        titleQueue.offer(title);
        messageQueue.offer(message);
        //校验结果队列
        if (null == confirmDialog || confirmDialog != null && !confirmDialog.isShowing()) {
            showConfirmDialog(title, message);
        }
    }

    /**
     * Runs before each company-picker upload so that dialogs from an earlier batch cannot be
     * replayed. The queues are recreated here if clearFields has nulled them.
     */
    private void resetQueues() {
        if (titleQueue == null) {
            titleQueue = new LinkedList<>();
        } else {
            titleQueue.clear();
        }

        if (messageQueue == null) {
            messageQueue = new LinkedList<>();
        } else {
            messageQueue.clear();
        }

        if (validateResults == null) {
            validateResults = new HashMap<>();
        } else {
            validateResults.clear();
        }
    }

    /**
     * Notice dialog for the head of the queue. The sure button polls the pair and moves on. The
     * cancel listener does nothing and the dialog is set non-cancelable, so only the sure button
     * advances the queue.
     */
    private void showConfirmDialog(String title, String message) {
        if (null != confirmDialog) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.build();
        confirmDialog.setTitle(title);
        confirmDialog.setSubTitle(message);
        confirmDialog.setSureButton("确定", BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!messageQueue.isEmpty()) {
                    messageQueue.poll();
                    titleQueue.poll();
                }
                processNextValidation();
            }
        });
        confirmDialog.setCancelButtonDefault("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    private void showUploadConfirmOrRedeliver(ValidateExpressBean data, String title, String message) {
        // In dispatch modules an already-dispatched waybill offers redelivery; every other stored
        // result offers upload or cancel.
        if (dispatchFlag && data.code == WaybillNoValidateEnum.DISPATCHED.getValidateCode()) {
            showRedeliveryDialog(title, message);
        } else {
            showUploadConfirmDialog(title, message);
        }
    }

    /**
     * Upload choice for one validated waybill. Confirming adds it to uploadWaybillNos and lets
     * addWaybillNo continue the queue; cancelling drops it from the upload.
     */
    private void showUploadConfirmDialog(String title, String message) {
        if (null != confirmDialog) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.build();
        confirmDialog.setTitle(title);
        confirmDialog.setSubTitle(message);
        confirmDialog.setSureButton("确定上传", getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!messageQueue.isEmpty()) {
                    //确认后进行上传操作
                    String message = messageQueue.poll();
                    titleQueue.poll();
                    // The polled message is the key into validateResults, which gives back the
                    // waybill number to upload.
                    addWaybillNo(validateResults.get(message).waybillNo);
                }
            }
        });
        confirmDialog.setCancelButtonDefault("取消上传", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!messageQueue.isEmpty()) {
                    messageQueue.poll();
                    titleQueue.poll();
                }
                processNextValidation();
            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }


    /**
     * An empty waybill number adds nothing and leaves the queue where it is. Otherwise there are
     * three outcomes. No pending replies and no queued dialogs submits at once. Queued dialogs
     * show the next one. An empty queue with pending replies waits for submitWhenValidationDone.
     */
    private void addWaybillNo(String waybillNo) {
        if (!TextUtils.isEmpty(waybillNo)) {
            uploadWaybillNos.add(waybillNo);
            if (pendingCount == 0 && messageQueue.isEmpty()) {
                submitUpdateWaybills(uploadWaybillNos);
            } else if (!messageQueue.isEmpty()) {
                processNextValidation();
            }
        }
    }

    /**
     * Even when uploadWaybillNos is null or empty, the adapter, tab count and title are still
     * refreshed.
     */
    private void removeSelectedWaybills() {
        if (null != uploadWaybillNos && uploadWaybillNos.size() > 0) {
            Iterator<AddressItemViewViewModel> it = addressItems.iterator();
            while (it.hasNext()) {
                AddressItemViewViewModel item = it.next();
                if (uploadWaybillNos.contains(item.scanCode)) {
                    it.remove();
                }
            }
        }
        if (addressItems.size() > 0) {
            itemAdapter.notifyDataSetChanged();
        } else {
            showEmptyView();
        }
        updateTabNum();
        resetPageTitle();
    }


    /**
     * Every key is prefixed with channelName, so tabs with different channels do not get each
     * other's replies. The observers are bound to the view lifecycle and stop when the view is
     * destroyed.
     */
    private void observeLiveData() {
        LiveDataBus.get().with(channelName + "_stationListData", ArrayList.class)
                .observe(getViewLifecycleOwner(), new Observer<ArrayList<AddressItemViewViewModel>>() {
                    @Override
                    public void onChanged(ArrayList<AddressItemViewViewModel> addressItemViewViewModels) {
                        // The posted list replaces addressItems, so later removals and clears work
                        // on this same list object.
                        addressItems = addressItemViewViewModels;
                        if (addressItemViewViewModels != null && addressItemViewViewModels.size() > 0) {
                            if (null != itemAdapter) {
                                itemAdapter.setData(addressItemViewViewModels);
                                showContent();
                            }
                        } else {
                            showEmptyView();
                        }
                        updateTabNum();
                        resetPageTitle();
                        finishLoadingState();
                    }
                });

        // Any non-empty reply removes the rows whose ids were collected into repushItem.ids for
        // the station reupload.
        LiveDataBus.get().with(channelName + "_reuploadStationSuccess", String.class)
                .observe(getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(String waybillNo) {
                        if (!TextUtils.isEmpty(waybillNo)) {
                            removeSelectedItems();
                        }
                    }
                });


        // When templates arrive and no sign name is set yet, the first template becomes the sign
        // name, and then the template and local sign types are rebuilt.
        LiveDataBus.get().with(channelName + "_GetSignTemplateModel", ArrayList.class)
                .observe(getViewLifecycleOwner(), new Observer<ArrayList<SignTemplateBean>>() {
                    @Override
                    public void onChanged(ArrayList<SignTemplateBean> signTemplateBeans) {
                        if (signTemplateBeans != null && signTemplateBeans.size() > 0) {
                            clearSignTypes();
                            signTemplates = signTemplateBeans;
                            if (requestSearchPushFailList != null && TextUtils.isEmpty(requestSearchPushFailList.getSignName())) {
                                requestSearchPushFailList.setSignName(signTemplates.get(0).templateName);
                            }
                            loadSignTypeList();
                        }
                        loadSignTypeList();
                    }
                });

        // Error list, omission list and problem list replies all go through handleErrorListData.
        LiveDataBus.get().with(channelName + "_GetErrorListModel", ErrorListDataBean.class)
                .observe(getViewLifecycleOwner(), new Observer<ErrorListDataBean>() {
                    @Override
                    public void onChanged(ErrorListDataBean errorListDataBean) {
                        handleErrorListData(errorListDataBean);
                    }
                });

        LiveDataBus.get().with(channelName + "_GetOmissionListDataModel", ErrorListDataBean.class)
                .observe(getViewLifecycleOwner(), new Observer<ErrorListDataBean>() {
                    @Override
                    public void onChanged(ErrorListDataBean errorListDataBean) {
                        handleErrorListData(errorListDataBean);
                    }
                });

        LiveDataBus.get().with(channelName + "_GetQuestionErrorListData", ErrorListDataBean.class)
                .observe(getViewLifecycleOwner(), new Observer<ErrorListDataBean>() {
                    @Override
                    public void onChanged(ErrorListDataBean errorListDataBean) {
                        handleErrorListData(errorListDataBean);
                    }
                });

        // Failed push list and appoint-module failed list replies are built the same way.
        LiveDataBus.get().with(channelName + "_GetPushFailListModel", ArrayList.class)
                .observe(getViewLifecycleOwner(), new Observer<ArrayList<FailListBean>>() {
                    @Override
                    public void onChanged(ArrayList<FailListBean> failListBeans) {
                        handlePushFailList(failListBeans);
                    }
                });

        LiveDataBus.get().with(channelName + "_GetAppointDeliveryPushFailListModel", ArrayList.class)
                .observe(getViewLifecycleOwner(), new Observer<ArrayList<FailListBean>>() {
                    @Override
                    public void onChanged(ArrayList<FailListBean> failListBeans) {
                        handlePushFailList(failListBeans);
                    }
                });

        // Only non-empty replies replace expressNameList. loadExpressTypes then builds the picker
        // types the first time only.
        LiveDataBus.get().with(channelName + "_GetExpressDataModel", ArrayList.class)
                .observe(getViewLifecycleOwner(), new Observer<ArrayList<ExpressNameBean>>() {
                    @Override
                    public void onChanged(ArrayList<ExpressNameBean> expressNameBeans) {
                        if (expressNameBeans != null && expressNameBeans.size() > 0) {
                            expressNameList = expressNameBeans;
                            loadExpressTypes();
                        }
                    }
                });

    }

    private void handlePushFailList(ArrayList<FailListBean> failListBeans) {
        // Clears the rows in place before rebuilding them, so stale rows never mix with the new
        // reply.
        resetItemList();
        if (null != failListBeans) {
            buildItemsFromFailList(failListBeans);
        } else {
            showEmptyView(); //显示空数据界面
        }
        updateTabNum();
        resetPageTitle();
        finishLoadingState();
    }

    private void handleErrorListData(ErrorListDataBean errorListDataBean) {
        resetItemList();
        if (null != errorListDataBean) {
            // The omission tab count comes from the server total, not from the rows returned.
            // Example: total 57 with 20 rows shows 57 on the omission tab.
            requestSearchPushFailList.omissionCount = errorListDataBean.total;
            if (errorListDataBean.resultData != null && errorListDataBean.resultData.size() > 0) {
                buildItemsFromScanRecords(errorListDataBean.resultData);
                if (addressItems != null && addressItems.size() > 0) {
                    showContent();
                    itemAdapter.setData(addressItems);
                } else {
                    showEmptyView();
                }
            } else {
                showEmptyView();
            }
        } else {
            showEmptyView();
        }
        updateTabNum();
        resetPageTitle();
        finishLoadingState();
    }

    private void updateTabNum() {
        //更新TAB菜单数量
        int dataNum = requestSearchPushFailList.isLeakScanListFlag ? requestSearchPushFailList.omissionCount : addressItems == null ? 0 : addressItems.size();
        if (requestSearchPushFailList != null && requestSearchPushFailList.lastDataNum != dataNum) {
            requestSearchPushFailList.lastDataNum = dataNum;
            if (null != activityEntity) {
                activityEntity.setMethodCode(MethodEnum.SET_ERROR_NUM.getmMethodCode());
                activityEntity.setCurrentTabIndex(requestSearchPushFailList.isLeakScanListFlag ? 2 : 1);
                activityEntity.setErrorTabNum(requestSearchPushFailList.lastDataNum);
                notifyActivity();
            }
        }
        // Search results are reported only while there is search text, and at most once per
        // second. Two replies 400 ms apart send a single notification.
        if (requestSearchPushFailList != null && !TextUtils.isEmpty(requestSearchPushFailList.getSearchContent())) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastSearchTime > 1000L) {
                lastSearchTime = currentTime;
                if (null != activityEntity) {
                    activityEntity.setMethodCode(MethodEnum.SET_SEARCH_RESULT.getmMethodCode());
                    activityEntity.setCurrentTabIndex(!requestSearchPushFailList.isLeakScanListFlag ? 1 : 2);
                    activityEntity.setSearchDataNum(dataNum);
                    notifyActivity();
                }
            }
        }
    }

    private void notifyActivity() {
        // activityCallback is null after clearFields, and then nothing is reported.
        if (null != activityCallback) {
            activityCallback.onValue(activityEntity);
        }
    }

    private void resetPageTitle() {
        //重置标题、勾选数量和列表数量
        if (requestSearchPushFailList != null) {
            requestSearchPushFailList.setPageTitle(requestSearchPushFailList.isWaitDeliveryErrorExpress ? "问题件" : requestSearchPushFailList.isLeakScanListFlag ? "漏派" : "失败");
            checkedCount = 0;
            requestSearchPushFailList.setHideBottomBtnLayout(true);
            // The omission list shows its server total. Other lists show the current row count, or
            // "0" when there is no list.
            requestSearchPushFailList.setPageNum(requestSearchPushFailList.isLeakScanListFlag ? requestSearchPushFailList.omissionCount + "" :
                    addressItems == null ? "0" : addressItems.size() + "");
        }
    }


    private void resetItemList() {
        // Clearing in place keeps the same list object that the adapter may already hold.
        if (null == addressItems) {
            addressItems = new ArrayList<>();
        } else {
            addressItems.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the tab stale on every resume. setUserVisibleHint then reloads it once, the next
        // time it becomes visible.
        needRefresh = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && needRefresh) {
            refresh();
            needRefresh = false;
        }
    }

    private void buildItemsFromFailList(ArrayList<FailListBean> failListBeans) {
        if (failListBeans != null && failListBeans.size() > 0) {
            for (FailListBean item : failListBeans) {
                AddressItemViewViewModel addressItem = new AddressItemViewViewModel();
                addressItem.id = item.id;
                if (TextUtils.isEmpty(item.expressCompCode)) {
                    addressItem.setDrawable(R.mipmap.img_logo);
                    addressItem.expressName = "运单号：";
                } else {
                    addressItem.setDrawable(ExpressUtils.getExpressLogo(item.expressCompCode));
                    // The assignment inside the call also stores the company code on the row,
                    // which later repush items read as expressCmpCode.
                    addressItem.expressName = ExpressUtils.getExpressType(
                            addressItem.expressCmpCode = item.expressCompCode).getName();
                }
                // Uses waybillNo first, then wayBillNo, and falls back to "" when both are empty.
                addressItem.scanCode = TextUtils.isEmpty(item.waybillNo) ? TextUtils.isEmpty(item.wayBillNo) ?
                        "" : item.wayBillNo : item.waybillNo;
                addressItem.dateTime = TextUtils.isEmpty(item.pushTime) ? item.scanTime : item.pushTime;
                addressItem.scanTime = item.scanTime;
                // Arrive and send modules do not copy recipient, address-change or status fields.
                if (!arriveOrSendFlag) {
                    addressItem.receiveAddress = item.recipientAddress;
                    addressItem.receiveName = item.recipientName;
                    addressItem.receivePhone = item.recipientPhone;
                    addressItem.changeAddrMsg = item.changeAddInfo;
                    addressItem.changeAddrStatus = item.changeAddStatus;
                    addressItem.vipStatus = item.vipStatus;
                    addressItem.freshStatus = item.freshStatus;
                    addressItem.prePayStatus = item.prePayStatus;
                }
                addressItem.orderStatus = WaybillNoValidateEnum.NORMAL.getValidateCode();
                // Example: next org code "A1" with name "B" gives "下一站网点：A1/B". Without a code the
                // text is empty, even when a name is present.
                addressItem.nextStation = TextUtils.isEmpty(item.nextExpressOrgCode) ? "" :
                        "下一站网点：" + item.nextExpressOrgCode +
                                (TextUtils.isEmpty(item.nextExpressOrgName) ? "" :
                                        "/" + item.nextExpressOrgName);
                addressItem.errorMessage = item.responseMessage;
                // Payment types 2 and 3 show the amount text. A COD status of 1 then replaces it
                // with the server's codInfo when that is not empty.
                if (3 == item.payMent || 2 == item.payMent) {
                    addressItem.codInfo = TextUtils.isEmpty(item.showAmount) ? "" :
                            "代收/到付:" + item.showAmount + "元";
                }
                if (item.codStatus == 1) {
                    addressItem.codStatus = item.codStatus;
                    addressItem.codInfo = TextUtils.isEmpty(item.codInfo) ? addressItem.codInfo : item.codInfo;
                }
                if (moduleName.startsWith("指派") && !TextUtils.isEmpty(item.optTypeDesc)) {
                    addressItem.orderErrorType = item.optTypeDesc;
                }
                if (moduleName.startsWith("代收")) {
                    addressItem.courierName = item.courierName;
                    addressItem.courierCode = item.courierCode;
                }
                addressItems.add(addressItem);
            }
        } else {
            showEmptyView();
            return;
        }
        if (addressItems != null && addressItems.size() > 0 && null != itemAdapter) {
            itemAdapter.setData(addressItems);
            showContent();
        } else {
            showEmptyView();
        }
    }

    private void buildItemsFromScanRecords(ArrayList<ScanRecordBean> resultData) {
        if (null != resultData && resultData.size() > 0) {
            // The page number is set to the count returned. resetPageTitle sets it again
            // afterwards from the row count or the omission total.
            requestSearchPushFailList.setPageNum("" + resultData.size());
            for (ScanRecordBean item : resultData) {
                AddressItemViewViewModel addressItem = new AddressItemViewViewModel();
                addressItem.id = item.id;
                if (TextUtils.isEmpty(item.expressCompCode)) {
                    addressItem.setDrawable(R.mipmap.img_logo);
                    addressItem.expressName = "运单号：";
                } else {
                    addressItem.setDrawable(ExpressUtils.getExpressLogo(item.expressCompCode));
                    addressItem.expressName = ExpressUtils.getExpressType(item.expressCompCode).getName();
                    addressItem.expressCmpCode = item.expressCompCode;
                }
                addressItem.scanCode = item.waybillNo;
                addressItem.dateTime = item.createTime;
                // Omission rows show the push time, or the scan time when no push time is set, in
                // place of the creation time.
                if (requestSearchPushFailList.isLeakScanListFlag) {
                    addressItem.dateTime = TextUtils.isEmpty(item.pushTime) ? item.scanTime : item.pushTime;
                }
                if (!arriveOrSendFlag) {
                    addressItem.receiveAddress = item.recipientAddress;
                    addressItem.receiveName = item.recipientName;
                    addressItem.receivePhone = item.recipientPhone;
                    addressItem.freshStatus = item.freshStatus;
                    addressItem.vipStatus = item.vipStatus;
                    addressItem.changeAddrStatus = item.changeAddStatus;
                    addressItem.changeAddrMsg = item.changeAddInfo;
                    addressItem.prePayStatus = item.prePayStatus;
                }
                addressItem.orderStatus = 200;
                if (3 == item.payMent || 2 == item.payMent) {
                    addressItem.codInfo = TextUtils.isEmpty(item.showAmount) ? "" :
                            "代收/到付:" + item.showAmount + "元";
                }
                if (item.codStatus == 1) {
                    addressItem.codStatus = item.codStatus;
                    addressItem.codInfo = TextUtils.isEmpty(item.codInfo) ? addressItem.codInfo : item.codInfo;
                }
                // Takes errorMessage first. Otherwise it uses errorTypeDesc followed by
                // serrorTypeDesc. Example: an empty message with descriptions "A" and "B" gives
                // "AB", and an empty "A" with "B" gives "B".
                addressItem.errorMessage = !TextUtils.isEmpty(item.errorMessage) ? item.errorMessage :
                        TextUtils.isEmpty(item.errorTypeDesc) ? TextUtils.isEmpty(item.serrorTypeDesc) ?
                                "" : item.serrorTypeDesc : item.errorTypeDesc
                                + (TextUtils.isEmpty(item.serrorTypeDesc) ? "" : item.serrorTypeDesc);
                addressItems.add(addressItem);
            }
        }
    }

    /**
     * 重推失败列表中的Item
     */
    private void submitRepushItems(ArrayList<FailedRepushUploadItem> items) {
        if (null != items && items.size() > 0) {
            // Passing true clears the chosen express company after a successful repush.
            submitRepushFailed(new RepushFailedEntity(items, getOperationType()), true);
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(), "暂无数据上传");
        }
    }


    /**
     * Matches rows by id against repushItem.ids, the ids sent in the station reupload.
     */
    private void removeSelectedItems() {
        //从列表中清除 上传成功的item
        if (addressItems != null && addressItems.size() > 0) {
            Iterator<AddressItemViewViewModel> it = addressItems.iterator();
            while (it.hasNext()) {
                AddressItemViewViewModel item = it.next();
                if (repushItem.ids.contains(item.id)) {
                    it.remove();
                }
            }
            if (addressItems.size() > 0) {
                itemAdapter.notifyDataSetChanged();
            } else {
                showEmptyView();
            }
            updateTabNum();
            resetPageTitle();
        }
    }

    private void setupViews() {
        // Flags come from substrings of the module name. Example: "到派合一" contains "到派", so it is
        // an upload module and a dispatch module, but not arrive/send. "指派扫描" is a dispatch module
        // but not an upload module.
        uploadModuleFlag = moduleName.contains("到件") || moduleName.contains("派件") || moduleName.contains("签收") ||
                moduleName.contains("发往") || moduleName.contains("到派") || moduleName.contains("代收") ||
                moduleName.contains("入库扫描") || moduleName.contains("出库扫描");
        dispatchFlag = moduleName.contains("指派") || moduleName.contains("派件") || moduleName.contains("到派");
        arriveOrSendFlag = moduleName.contains("到件") || moduleName.contains("发往");
        inStockFlag = moduleName.contains("入库扫描");
        outStockFlag = moduleName.contains("出库扫描");
        binding.errorRecyclerView.setHasFixedSize(true);
        binding.errorRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (activityEntity == null) {
            activityEntity = new ActivityHandlerEventEntity<>();
        }
        if (activityCallback == null) {
            // If onAttach did not set the callback, the activity the fragment is now attached to
            // is used, with the same cast.
            activityCallback = (ValueCallback2) getActivity();
        }
        if (repushItem == null) {
            repushItem = new FailedRepushUploadItem();
        }
        // Built fresh each time the view is set up, so filters and titles start over when the view
        // is recreated. It is bound to the layout below.
        requestSearchPushFailList = new FragmentExpressUploadErrorEntity();
        requestSearchPushFailList.isAppointDeliveryModule = "指派扫描".equals(moduleName);
        requestSearchPushFailList.isErrorExpress = "问题件".equals(moduleName);
        requestSearchPushFailList.isExpressStation = "代收入库".equals(moduleName);
        // The omission list needs both the leak tab channel and module "签收扫描".
        requestSearchPushFailList.isLeakScanListFlag = leakTabName.equals(channelName) && "签收扫描".equals(moduleName);
        requestSearchPushFailList.isStationInOrOutFlag = "入库扫描".equals(moduleName) || "出库扫描".equals(moduleName);
        requestSearchPushFailList.isWaitDeliveryErrorExpress = "问题件".equals(channelName) && "今日待派".equals(moduleName);
        if (requestSearchPushFailList.isWaitDeliveryErrorExpress) {
            requestSearchPushFailList.setPageTitle("问题件");
        }
        if (requestSearchPushFailList.isLeakScanListFlag) {
            requestSearchPushFailList.setPageTitle("漏派");
            if (!TextUtils.isEmpty(signName)) {
                requestSearchPushFailList.setSignName(signName);
            }
        }
        // Upload modules show the upload-all button, except on the omission list, which uploads
        // through its own sign buttons.
        requestSearchPushFailList.isShowAllUploadBtn = uploadModuleFlag && !requestSearchPushFailList.isLeakScanListFlag;
        // The third argument is true in the same cases in which subItemCheckOrUncheck counts
        // checks, plus the omission list.
        itemAdapter = new RecyclerViewAdapter(channelName, moduleName, uploadModuleFlag || requestSearchPushFailList.isLeakScanListFlag || requestSearchPushFailList.isWaitDeliveryErrorExpress, true, false, !moduleName.contains("问题件") && !channelName.contains("问题件"));
        binding.errorRecyclerView.setAdapter(itemAdapter);
        if (!"问题件".equals(moduleName)) {
            binding.bottomLayout.setPadding((int) BaseApplication.getAppContext().getResources().getDimension(R.dimen.dp_16), 0,
                    (int) BaseApplication.getAppContext().getResources().getDimension(R.dimen.dp_16), 0);
        }
        requestSearchPushFailList.showDeliveriedNameFlag = requestSearchPushFailList.isAppointDeliveryModule;
        requestSearchPushFailList.mTabName = channelName;
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        setLoadSir(binding.refreshLayout);
        binding.setFragment(this);
        binding.setEntity(requestSearchPushFailList);
        // The empty view stays until the first reply brings rows.
        showEmptyView();
        initRefreshListener();
        initSignAdapter();
        observeLiveData();
    }

    private void initSignAdapter() {
        // Station and omission lists do not use the express company picker, so they never load
        // companies.
        if (!requestSearchPushFailList.isStationInOrOutFlag && !requestSearchPushFailList.isLeakScanListFlag) {
            requestExpressData();
        }
        if (signAdapter == null) {
            signAdapter = new CustomeSignAdapter(this);
        }
        if (requestSearchPushFailList.isLeakScanListFlag) {//漏派扫描查询自定义签收类型
            // The omission list loads its sign templates and first page at once, instead of
            // waiting for visibility.
            requestSignTemplates();
            queryOmissionList();
        }

    }

    private void requestSignTemplates() {
        viewModel.loadSignTemplate();
    }


    /**
     * Runs only while expressTypes is null, so later company replies do not change the picker.
     * OTHER types are skipped; a code that appears twice is added twice.
     */
    private void loadExpressTypes() {
        if (expressTypes == null) {
            if (expressNameList != null && expressNameList.size() > 0) {
                if (expressTypes == null) {
                    expressTypes = new ArrayList<>();
                }
                for (ExpressNameBean bean : expressNameList) {
                    if (ExpressUtils.getExpressType(bean.expressCode) != ExpressTypeEnum.OTHER) {
                        expressTypes.add(ExpressUtils.getExpressType(bean.expressCode));
                    }
                }
            }
        }
    }

    private void showExpressPicker() {
        if (null != expressTypes && expressTypes.size() > 0) {
            BottomItemDialog expressSelectDialog = new BottomItemDialog<>(getActivity());
            expressSelectDialog.build();
            expressSelectDialog.setCancelable(false);
            expressSelectDialog.setCanceledOnTouchOutside(true);
            expressSelectDialog.setTitle("选择快递公司", ContextCompat.getColor(BaseApplication.getAppContext(), R.color.black), 16.0F);
            expressSelectDialog.setTitleVisibility(View.GONE);
            // Picking a company starts a fresh upload with flag true: queues reset, then
            // validation or direct collection.
            expressSelectDialog.addItems(expressTypes, new BottomItemDialog.ItemSelectCallback() {
                @Override
                public void onSelect(String text, int index) {
                    selectedExpressType = expressTypes.get(index);
                    resetQueues();
                    submitSelectedItems(true);
                }
            }, 16);
            // Item height is passed as a plain number; BottomItemDialog decides its unit.
            expressSelectDialog.setItemHeight(185);
            expressSelectDialog.show();
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(), "未获取到用户绑定的快递公司信息!");
        }
    }

    /**
     * 上传勾选的Item，全部上传时上传所有Item
     */
    private void submitSelectedItems(boolean flag) {
        // Both result lists are reused and cleared, so each run sends only what it collects now.
        if (null != addressItems && addressItems.size() > 0) {
            if (uploadWaybillNos == null) {
                uploadWaybillNos = new ArrayList<>();
            } else {
                uploadWaybillNos.clear();
            }
            if (repushItemList == null) {
                repushItemList = new ArrayList<>();
            } else {
                repushItemList.clear();
            }
            // Arrive and send modules skip validation, so with a picked company their waybills go
            // straight into uploadWaybillNos.
            boolean pickTypeFlag = moduleName.contains("到件") || moduleName.contains("发往");
            repushItem.ids.clear();
            for (AddressItemViewViewModel item : addressItems) {
                // Unchecked rows count only during upload-all.
                if (!item.isSubCheck() && !requestSearchPushFailList.isClickUploadAll) {
                    continue;
                }
                // With flag true, intercepted and signed rows show a toast per row and are left
                // out of the upload.
                if (flag && item.orderStatus == WaybillNoValidateEnum.INTERCEPT.getValidateCode()) {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "通缉件不能修改快递公司！");
                } else if (flag && item.orderStatus == WaybillNoValidateEnum.SIGNED.getValidateCode()) {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "已签收不能修改快递公司！");
                } else if (flag && !pickTypeFlag) {
                    //需要进行运单号校验
                    pendingCount++;
                    // Each request adds one to pendingCount. The upload waits until every response
                    // is handled and every resulting dialog is answered, so uploadWaybillNos is usually
                    // still empty when this loop ends.
                    validateSingleWaybill(item.scanCode, null == selectedExpressType ? "" : selectedExpressType.getExpressCode(), item.scanTime);
                } else if (flag) {
                    uploadWaybillNos.add(item.scanCode);
                } else if (requestSearchPushFailList.isStationInOrOutFlag) {
                    repushItem.ids.add(item.id);
                } else if (requestSearchPushFailList.isLeakScanListFlag) {
                    // The type code is "52" when the delivery-sign button started the upload and
                    // "35" otherwise. The current sign name and stored user name go with each
                    // item.
                    repushItemList.add(new FailedRepushUploadItem(item.scanCode, item.expressCmpCode,
                            requestSearchPushFailList.isClickDeliverySignBtnFlag ? "52" : "35",
                            requestSearchPushFailList.getSignName(), SPUtils.getStringValue("USER_NAME")));
                } else {
                    repushItemList.add(new FailedRepushUploadItem(item.scanCode, item.expressCmpCode));
                }
            }
            // Station in/out modules with collected ids reupload through the view model, and the
            // reply on the "_reuploadStationSuccess" key removes those ids from the list.
            // Everywhere else, repush items take precedence over uploadWaybillNos.
            if (!requestSearchPushFailList.isStationInOrOutFlag || repushItem.ids.size() <= 0) {
                if (repushItemList.size() > 0) {
                    submitRepushItems(repushItemList);
                } else if (uploadWaybillNos.size() > 0) {
                    submitUpdateWaybills(uploadWaybillNos);
                }
            } else {
                repushItem.optType = ExpressUtils.getOptType(moduleName);
                viewModel.reuploadStation(new Gson().toJson(repushItem));
                // The flag is reset right after sending, because the station reply removes rows by
                // id and never resets it.
                requestSearchPushFailList.isClickUploadAll = false;
            }
        } else {
            ToastUtils.showToast(getActivity(), "没有数据不能上传！");
            // With no rows, upload-all is turned off again so the next tap starts with checked
            // rows only.
            requestSearchPushFailList.isClickUploadAll = false;
        }
    }


    private void submitUpdateWaybills(ArrayList<String> items) {
        if (null != items && items.size() > 0) {
            // Without a picked company the provider code is sent as "".
            String providerCode = selectedExpressType == null ? "" : selectedExpressType.getExpressCode();
            RepushUpdateFailedEntity entity = new RepushUpdateFailedEntity(providerCode, items, getOperationType());
            submitRepushUpdate(entity, true);
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(), "暂无数据上传");
        }
    }

    /**
     * Maps the module name to the operation type put into the upload entities. For example, "签收扫描"
     * gives 3, "代收入库" gives 301, and any unlisted name gives 0. moduleName starts as an empty
     * string and the bundle read defaults to one, so the switch never sees null.
     */
    private int getOperationType() {
        char c;
        switch (moduleName) {
            case "到件扫描":
                c = 0;
                break;
            case "派件扫描":
                c = 1;
                break;
            case "签收扫描":
                c = 2;
                break;
            case "发往扫描":
                c = 3;
                break;
            case "到派合一":
                c = 4;
                break;
            case "代收入库":
                c = 5;
                break;
            default:
                c = 6;
                break;
        }
        // Example: "到派合一" sets c to 4 and returns 5; "指派扫描" falls to the default and returns 0.
        if (c == 0) {
            return 1;
        } else if (c == 1) {
            return 2;
        } else if (c == 2) {
            return 3;
        } else if (c == 3) {
            return 4;
        } else if (c == 4) {
            return 5;
        } else if (c == 5) {
            return 301;
        } else {
            return 0;
        }

    }

    private void loadSignTypeList() {
        // The list is rebuilt from scratch. Template entries come first, then local entries for
        // this job number in ascending id order, and the adapter receives the combined list.
        clearSignTypes();
        QueryBuilder<CustomeSignTypeModel> modelQueryBuilder = DbHelper.getInstance().getDaoSession().getCustomeSignTypeModelDao().queryBuilder();
        modelQueryBuilder.where(CustomeSignTypeModelDao.Properties.JobNumber.eq(jobNumber));
        modelQueryBuilder.orderAsc(CustomeSignTypeModelDao.Properties.Id);
        List<CustomeSignTypeModel> models = modelQueryBuilder.list();
        //加载本地保存的签收类型
        if (models != null && models.size() > 0) {
            signTypes.addAll(models);
        }
        if (null != signAdapter) {
            signAdapter.replaceSignTypes(signTypes);
        }
    }

    private void clearSignTypes() {
        // When the list does not exist it is only created. When it exists it is cleared and
        // refilled with one entry per template.
        if (null == signTypes) {
            signTypes = new ArrayList<>();
        } else {
            signTypes.clear();
            addTemplateSignTypes();
        }
    }

    private void addTemplateSignTypes() {
        // The name builder is rebuilt with the entries. Example: templates "A" and "B" give
        // "A#B#".
        signNameBuilder.setLength(0);
        if (signTemplates != null && signTemplates.size() > 0) {
            for (SignTemplateBean signItem : signTemplates) {
                CustomeSignTypeModel model = new CustomeSignTypeModel();
                model.setTitleName(signItem.templateName);
                signTypes.add(model);
                if (signNameBuilder == null) {
                    signNameBuilder = new StringBuilder();
                }
                signNameBuilder.append(signItem.templateName + "#");
            }
        }
    }

    @Override
    public void onSignTypeSelected(CustomeSignTypeModel typeEntity) {
        //回调选择了签收类型
        if (null != signDialog) {
            signDialog.dismiss();
        }
        // The chosen type becomes the sign name used by later omission uploads.
        if (null != typeEntity && requestSearchPushFailList != null) {
            requestSearchPushFailList.setSignName(typeEntity.getTitleName());
        }
    }

    private void showSignDialog() {
        // The dialog is built once. Later calls reload the sign types and resize the list before
        // showing it again.
        if (null == signDialog) {
            signDialog = DialogHelper.create(getActivity(), new DialogViewBinder() {
                @Override
                public void setupView(View view, AlertDialog.Builder builder) {
                    signRecyclerView = view.findViewById(R.id.listview);
                    signLayout = view.findViewById(R.id.dialog_custome_item_layout);
                    resetSignTypes();
                    signRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    TextView cancelView = view.findViewById(R.id.tv_cancel);
                    LinearLayout customLayout = view.findViewById(R.id.layout_custome);
                    bindSignDialogButtons(cancelView, customLayout);
                    signAdapter.attachToGroup(signLayout);
                    signRecyclerView.setAdapter(signAdapter);
                    // Keeps the inflated view so the window content can be set to it after show(),
                    // together with bottom gravity and full width.
                    rootView = view;
                }
            }, R.layout.dialog_custome_sign_layout);
            signDialog.setCancelable(true);
            signDialog.setCanceledOnTouchOutside(true);
            signDialog.show();
            Window window = signDialog.getWindow();
            if (null != rootView) {
                window.setContentView(rootView);
                window.setGravity(Gravity.BOTTOM);
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        } else {
            loadSignTypeList();
            resetSignTypes();
            signDialog.show();
        }
    }

    private void resetSignTypes() {
        //签收类型较多时固定列表高度
        if (signTypes != null && signTypes.size() >= 4) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) signLayout.getLayoutParams();
            layoutParams.height = ScreenUtils.dp2px(BaseApplication.getAppContext(), 200.0F);
            signLayout.setLayoutParams(layoutParams);
        }
    }

    private void bindSignDialogButtons(TextView cancelView, LinearLayout customLayout) {
        cancelView.setOnClickListener(v -> signDialog.dismiss());
        // Opens the custom sign screen with request code 104. onActivityResult then takes the new
        // title as the sign name.
        customLayout.setOnClickListener(v -> {
            //自定义签收类型
            signDialog.dismiss();
            Intent intent = new Intent(getActivity(), CustomeSignModuleActivity.class);
            intent.putExtra("MODULE_NAME", signNameBuilder.toString());
            startActivityForResult(intent, 104);
        });
    }

    /**
     * Drops view-bound state so late network replies find null fields. The null checks in
     * finishLoadingState and submitWhenValidationDone rely on this. It runs from both
     * onDestroyView and onDestroy, and on the second run most fields are already null.
     */
    private void clearFields() {
        if (binding != null) {
            binding = null;
        }
        if (hostActivity != null) {
            hostActivity = null;
        }
        if (requestSearchPushFailList != null) {
            requestSearchPushFailList = null;
        }
        if (activityEntity != null) {
            activityEntity = null;
        }
        if (activityCallback != null) {
            activityCallback = null;
        }
        if (itemAdapter != null) {
            itemAdapter = null;
        }
        if (addressItems != null) {
            addressItems.clear();
            addressItems = null;
        }
        if (itemAdapter != null) {
            itemAdapter = null;
        }
        if (titleQueue != null) {
            titleQueue.clear();
            titleQueue = null;
        }
        if (messageQueue != null) {
            messageQueue.clear();
            messageQueue = null;
        }
        if (validateResults != null) {
            validateResults.clear();
            validateResults = null;
        }
        if (uploadWaybillNos != null) {
            uploadWaybillNos.clear();
            uploadWaybillNos = null;
        }
        if (repushItem != null) {
            repushItem.ids.clear();
            repushItem.ids = null;
            repushItem = null;
        }
        // Unregisters each channel key that observeLiveData listened on, using the same
        // channelName prefix.
        LiveDataBus.get().unregister(channelName + "_GetAppointDeliveryPushFailListModel", this);
        LiveDataBus.get().unregister(channelName + "_GetPushFailListModel", this);
        LiveDataBus.get().unregister(channelName + "_GetQuestionErrorListData", this);
        LiveDataBus.get().unregister(channelName + "_GetOmissionListDataModel", this);
        LiveDataBus.get().unregister(channelName + "_GetErrorListModel", this);
        LiveDataBus.get().unregister(channelName + "_GetSignTemplateModel", this);
        LiveDataBus.get().unregister(channelName + "_reuploadStationSuccess", this);
        LiveDataBus.get().unregister(channelName + "_stationListData", this);
    }

    private void showRedeliveryDialog(String title, String message) {
        if (null != confirmDialog) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.build();
        // The title argument is not used; this dialog always shows its fixed title.
        confirmDialog.setTitle("已做派件");
        confirmDialog.setSubTitle(message);
        confirmDialog.setSureButton("再次派件", getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming redelivery adds the waybill the same way as the upload dialog does,
                // so the queue and submit rules are shared.
                if (!messageQueue.isEmpty()) {
                    //确认后进行上传操作
                    String message = messageQueue.poll();
                    titleQueue.poll();
                    addWaybillNo(validateResults.get(message).waybillNo);
                }
            }
        });
        confirmDialog.setCancelButtonDefault("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!messageQueue.isEmpty()) {
                    messageQueue.poll();
                    titleQueue.poll();
                }
                processNextValidation();
            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * Sorts one validation result. Intercepted, signed, unsupported and not-this-outlet results
     * only get a notice dialog and never reach uploadWaybillNos. Everything else goes through
     * showValidateResult, which may add the waybill to the upload.
     */
    private void handleValidateResult(ValidateExpressBean validateData) {
        if (null != validateData) {
            if (validateData.code == WaybillNoValidateEnum.INTERCEPT.getValidateCode()) {
                ExpressUtils.playFromRawFile(R.raw.intercept);
                enqueueDialog(validateData.message, validateData.expressName + "：" + validateData.waybillNo);
            } else if (validateData.code == WaybillNoValidateEnum.SIGNED.getValidateCode()) {
                ExpressUtils.playFromRawFile(R.raw.signed);
                enqueueDialog(validateData.message, validateData.expressName + "：" + validateData.waybillNo);
            } else if (!dispatchFlag ?
                    validateData.code == WaybillNoValidateEnum.DISPATCHED.getValidateCode() : false) {
                ExpressUtils.playFromRawFile(R.raw.dispatched);
                enqueueDialog(validateData.message, validateData.expressName + "：" + validateData.waybillNo);
            } else if (validateData.code == WaybillNoValidateEnum.NOT_SUPPORT.getValidateCode()) {
                enqueueDialog(validateData.message, validateData.expressName + "：" + validateData.waybillNo);
            } else if (validateData.code == WaybillNoValidateEnum.NOT_CURRENT_ORG.getValidateCode()) {
                ExpressUtils.playFromRawFile(R.raw.not_current_outlet_waybil);
                enqueueDialog(validateData.message, validateData.expressName + "：" + validateData.waybillNo);
            } else {
                // Outside dispatch modules any other non-200 code shows a toast and the batch goes
                // on without this waybill. Dispatch modules pass every remaining code to
                // showValidateResult.
                if (validateData.code != 200 && !dispatchFlag) {
                    ToastUtils.showToast(BaseApplication.getAppContext(), validateData.message);
                    submitWhenValidationDone();
                } else {
                    showValidateResult(validateData);
                }
            }
        }
    }

    /**
     * Only one branch is taken, in this order: COD, then prepaid, then tip, then dispatched in a
     * dispatch module, then fresh, then a plain add. Example: COD and fresh both set give title
     * "代收/到付", with the COD text and then the "生鲜单：" line.
     */
    private void showValidateResult(ValidateExpressBean validateData) {
        if (null != validateData) {
            StringBuilder builder = new StringBuilder();
            String prefix = TextUtils.isEmpty(validateData.expressName) ? "运单号：" : validateData.expressName + "：";
            builder.append(prefix + validateData.waybillNo);
            // The COD branch also appends prepaid, tip and fresh lines, so none of that
            // information is lost when COD takes priority.
            if (validateData.codStatus == 1) {
                String codInfo = "\n" + (TextUtils.isEmpty(validateData.codInfo) ? "" : validateData.codInfo);
                builder.append(codInfo);
                appendPrePayInfo(validateData, builder);
                appendTipInfo(validateData, builder);
                appendFreshInfo(validateData, builder);
                enqueueValidateResult(validateData, "代收/到付", builder.toString());
            } else if (validateData.prePayStatus == 1) {
                String prePayInfo = "\n" + (TextUtils.isEmpty(validateData.prePayMsg) ? "" : validateData.prePayMsg);
                builder.append(prePayInfo);
                appendTipInfo(validateData, builder);
                appendFreshInfo(validateData, builder);
                enqueueValidateResult(validateData, "预付单", builder.toString());
            } else if (validateData.tipStatus == 1) {
                //显示提示信息
                String tipInfo = "\n" + validateData.tipMsg;
                builder.append(tipInfo);
                appendFreshInfo(validateData, builder);
                enqueueValidateResult(validateData, "提示", builder.toString());
            } else {
                if (dispatchFlag && validateData.code == WaybillNoValidateEnum.DISPATCHED.getValidateCode()) {
                    appendFreshInfo(validateData, builder);
                    enqueueValidateResult(validateData, "已做派件", builder.toString());
                    return;
                }
                // A fresh waybill is accepted without asking, and the dialog is only a notice. The
                // notice is queued before the waybill is added, so the upload is submitted once,
                // after the notice is answered.
                if (validateData.freshStatus == 1) {
                    String freshInfo = "\n" + validateData.freshMsg;
                    builder.append(freshInfo);
                    String title = "生鲜";
                    enqueueDialog(title, builder.toString());
                    addWaybillNo(validateData.waybillNo);
                } else {
                    addWaybillNo(validateData.waybillNo);
                }
            }
        }
    }

    private void appendFreshInfo(ValidateExpressBean validateData, StringBuilder builder) {
        // Adds the fresh line only when freshStatus is 1, and adds nothing otherwise.
        if (validateData.freshStatus == 1) {
            builder.append("\n生鲜单：" + validateData.freshMsg);
        }
    }

    private void appendTipInfo(ValidateExpressBean validateData, StringBuilder builder) {
        // Adds the tip line only when tipStatus is 1.
        if (validateData.tipStatus == 1) {
            String tipInfo = "\n" + validateData.tipMsg;
            builder.append(tipInfo);
        }
    }

    private void appendPrePayInfo(ValidateExpressBean validateData, StringBuilder builder) {
        // Adds the prepaid line only when prepayStatus is 1.
        if (validateData.prePayStatus == 1) {
            String prePayInfo = "\n" + validateData.prePayMsg;
            builder.append(prePayInfo);
        }
    }

    private void validateSingleWaybill(String item, String expressCmp, String scanTime) {
        // Each request carries a single waybill, which is why the reply handler reads only the
        // first result.
        ArrayList<String> waybills = new ArrayList<>();
        waybills.add(item);
        WaybillNoSatesEntity entity = new WaybillNoSatesEntity(ExpressUtils.getOptType(moduleName), expressCmp, scanTime, waybills);
        requestWaybillValidate(entity);
    }

    private void handleUploadError(ExceptionHandle.ResponeThrowable responeThrowable) {
        // Resets upload-all so a failed batch does not leave every row selected for the next tap.
        requestSearchPushFailList.isClickUploadAll = false;
        showContent();
        if (responeThrowable.code == 4003) {
            showTokenExpiredDialog(responeThrowable.message);
        } else {
            ToastUtils.showToast(getActivity(), responeThrowable.message);
        }
    }


    /**
     * 动态显示checkedCount
     */
    private void updateCheckedCount(boolean isChecked) {
        //判断是否显示上传按钮
        checkedCount = isChecked ? ++checkedCount : --checkedCount;
        // Example: two rows checked and one unchecked leaves 1, the title "已勾选" and the page
        // number "1". Unchecking the last row brings back the list title and shows the row count.
        if (requestSearchPushFailList != null) {
            requestSearchPushFailList.setShowOrHideUploadBtn(checkedCount > 0);
            if (requestSearchPushFailList.isLeakScanListFlag) {
                requestSearchPushFailList.setShowDeliverySignBtnFlag(checkedCount > 0);
            }
            requestSearchPushFailList.setPageNum(checkedCount > 0 ? checkedCount + "" : addressItems.size() + "");
            requestSearchPushFailList.setPageTitle(checkedCount > 0 ? "已勾选" :
                    requestSearchPushFailList.isWaitDeliveryErrorExpress ? "问题件" :
                            requestSearchPushFailList.isLeakScanListFlag ? "漏派" : "失败");
            requestSearchPushFailList.setHideBottomBtnLayout(checkedCount <= 0);
            // Delete is offered only on the wait-delivery problem list and the omission list, the
            // two cases deleteErrorItems handles.
            requestSearchPushFailList.setShowDelBtn(checkedCount > 0 && (requestSearchPushFailList.isWaitDeliveryErrorExpress || requestSearchPushFailList.isLeakScanListFlag));
        }
    }


    @Subscriber(tag = "AddressSubItemCheckOrUncheck")
    private void subItemCheckOrUncheck(SubItemCheckEntity item) {
        // Events from other tabs or modules are ignored by checking the tab name and module name,
        // because every fragment instance receives the same tag.
        if ((uploadModuleFlag || requestSearchPushFailList != null && requestSearchPushFailList.isWaitDeliveryErrorExpress) && item != null && channelName.equals(item.mTabName) && moduleName.equals(item.mModuleName)) {
            LogUtils.logInfo("UploadErrorListFragment", "subItemCheckOrUncheck :" + item.isCheck);
            //显示选中数量
            updateCheckedCount(item.isCheck);
        }
    }

    @Subscriber(tag = "onItemViewClick")
    public void onItemViewClick(SubItemCheckEntity item) {
        // Outbound station rows do not open details. Taps are limited to one per second through
        // lastClickTime.
        if (item != null && channelName.equals(item.mTabName) && !moduleName.equals("出库扫描")
                && moduleName.equals(item.mModuleName) && System.currentTimeMillis() - lastClickTime > 1000L) {
            lastClickTime = System.currentTimeMillis();
            Intent intent = new Intent(BaseApplication.getAppContext(), JsBridgeActivity.class);
            String url = BaseApplication.webviewUrl + ExpressUtils.buildUrl("todayGeneration/detail", item.mExpressCode,
                    item.code, 0, ExpressUtils.getOptType(moduleName), ExpressUtils.getOptType(moduleName),
                    ExpressUtils.getOptType(moduleName), 2);
            intent.putExtra("title", "物流轨迹");
            AddressItemViewViewModel model = item.model;
            // The station code comes from the row's courier code, and omission rows also get
            // "&omissionFlag=true".
            intent.putExtra("url", url + "&stationCode=" + (model == null ? "" : model.courierCode)
                    + (requestSearchPushFailList.isLeakScanListFlag ? "&omissionFlag=true" : ""));
            intent.putExtra("INTENT_TAG_MODULE_NAME", moduleName);
            intent.putExtra("WAYBILL_NO", item.model);
            intent.putExtra("IS_SHOW_BOTTOM_BTN", false);
            intent.putExtra("INTENT_TAG_SET_TITLE", true);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK are handled. 104 is the custom sign type, 107 the delivery
        // person and 110 the station.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 104) {
                //自定义签收类型返回
                if (data != null) {
                    String title = data.getStringExtra("ADD_CUSTOME_SIGN_TYPE_TITLE");
                    if (!TextUtils.isEmpty(title) && requestSearchPushFailList != null) {
                        requestSearchPushFailList.setSignName(title);
                    }
                }
            } else if (requestCode == 107) {
                handleChoosePersonResult(data);
            } else if (requestCode == 110) {
                handleStationResult(data);
            }
        }
    }

    private void handleStationResult(Intent data) {
        //选择驿站后重推勾选的Item
        if (data != null) {
            String stationName = data.getStringExtra("EXPRESS_STATION_NAME");
            String stationCode = data.getStringExtra("EXPRESS_STATION_CODE");
            ArrayList<FailedRepushUploadItem> items = new ArrayList<>();
            if (!TextUtils.isEmpty(stationCode)) {
                for (AddressItemViewViewModel item : addressItems) {
                    // Uses the same selection rule as submitSelectedItems: checked rows, or all
                    // rows during upload-all. Each item carries the chosen station name and code.
                    if (!item.isSubCheck() && !requestSearchPushFailList.isClickUploadAll) {
                        continue;
                    }
                    items.add(new FailedRepushUploadItem(item.scanCode, item.expressCmpCode, stationName, stationCode));
                }
                if (items.size() > 0) {
                    submitRepushItems(items);
                }
            }
        }
    }

    private void handleChoosePersonResult(Intent data) {
        //选择派件员后重新查询
        if (data != null) {
            String personName = data.getStringExtra("CHOOSE_PERSON_NAME");
            String personCode = data.getStringExtra("CHOOSE_PERSON_CODE");
            // The name feeds queryPushFailList and the code feeds queryAppointPushFails, so a
            // reload follows at once.
            if (!TextUtils.isEmpty(personName) && requestSearchPushFailList != null) {
                requestSearchPushFailList.setDeliveryName(personName);
                requestSearchPushFailList.setDeliveryPageShowName("派件员：" + personName);
                requestSearchPushFailList.deliveryEmpCode = personCode;
                refresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFields();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        clearFields();
    }

    @Override
    public void onResult(FragmentHandlerEventEntity entity) {
        // Search stores the text and reloads. Filter copies six fields from the filter parameters
        // and reloads; it does nothing once the entity has been cleared.
        if (entity.getMethodCode() == MethodEnum.SEARCH_METHOD.getmMethodCode()) {
            //搜索
            if (requestSearchPushFailList != null)
                requestSearchPushFailList.setSearchContent(entity.getSearchContent());
            refresh();
        } else if (entity.getMethodCode() == MethodEnum.FILTER_PARAMETER.getmMethodCode()) {
            //筛选功能
            if (requestSearchPushFailList == null) {
                return;
            }
            requestSearchPushFailList.smsStatus = entity.getFilterParam().getSelectNotifyState();
            requestSearchPushFailList.waybillType = entity.getFilterParam().getSelectWaybillClassify();
            requestSearchPushFailList.expressCode = entity.getFilterParam().getSelectExpressCompany();
            requestSearchPushFailList.poststationCode = entity.getFilterParam().getSelectExpressStation();
            requestSearchPushFailList.setStartTime(entity.getFilterParam().getStartTime());
            requestSearchPushFailList.setEndTime(entity.getFilterParam().getEndTime());

            refresh();
        }
    }

    private void refresh() {
        // Every reload path goes through the same dispatch in loadPageData.
        loadPageData();
    }

    public void onDeleteClick(View v) {
        // Only checked rows are deleted, even when upload-all was used before. Nothing is sent
        // until the user confirms.
        ArrayList<Long> waybills = new ArrayList<>();
        if (null != addressItems && addressItems.size() > 0) {
            for (AddressItemViewViewModel item : addressItems) {
                if (item.isSubCheck()) {
                    waybills.add(Long.valueOf(item.id));
                }
            }
            if (waybills.size() != 0) {
                showDeleteConfirm(waybills);
            } else {
                ToastUtils.showToast(BaseApplication.getAppContext(), "请勾选需要删除的数据");
            }
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(), "没有数据不能删除！");
        }
    }

    public void onSignClick(View v) {
        showSignDialog();
    }

    public void onExpressPickClick(View v) {
        showExpressPicker();
    }

    public void onUploadClick(View view) {
        // The upload-all flag is not set here, so only checked rows are sent, with flag false and
        // without validation.
        if (checkedCount > 0) {
            submitSelectedItems(false);
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(),
                    BaseApplication.getAppContext().getString(R.string.please_select_data_first_note));
        }
    }

    public void onSelectStationClick(View view) {
        if (checkedCount > 0) {
            Intent intent = new Intent();
            // The station screen is opened by class name within the app's package. Its result
            // comes back under request code 110.
            intent.setComponent(new ComponentName(BaseApplication.appId,
                    "com.talnelin.scan.activity.SelectExpressStationActivity"));
            startActivityForResult(intent, 110);
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(),
                    BaseApplication.getAppContext().getString(R.string.please_select_data_first_note));
        }
    }

    public void onDeliverySignClick(View view) {
        if (checkedCount > 0) {
            // The flag makes omission items carry type code "52"; submitRepushFailed resets it
            // after the reply.
            requestSearchPushFailList.isClickDeliverySignBtnFlag = true;
            submitSelectedItems(false);
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(),
                    BaseApplication.getAppContext().getString(R.string.please_select_data_first_note));
        }
    }

    public void onUploadAllClick(View view) {
        if (null == addressItems || addressItems.size() <= 0) {
            ToastUtils.showToast(getActivity(), "没有数据不能上传！");
            return;
        }
        // With this flag set, submitSelectedItems takes every row, checked or not. It is reset
        // after the reply, once a station reupload is sent, or when there is nothing to send.
        requestSearchPushFailList.isClickUploadAll = true;
        //全部上传
        submitSelectedItems(false);
    }

    public void showDeleteConfirm(ArrayList<Long> waybills) {
        // Uses a local dialog instead of the shared confirmDialog field, so a delete prompt does
        // not interfere with the validation queue.
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.build();
        confirmDialog.setTitle("是否删除所选数据?");
        confirmDialog.setSureButton("确定", getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteErrorItems(waybills);
            }
        });

        confirmDialog.setCancelButton("取消", getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        confirmDialog.show();
    }
}
