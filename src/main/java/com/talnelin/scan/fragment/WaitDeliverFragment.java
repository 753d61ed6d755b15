/*
 * Shows a paged list of waybills waiting for delivery and lets the courier select rows, then sign,
 * delete, send notices or report errors for them. It keeps the host activity told of counts
 * through the ValueCallback2 it is attached to. loadWaitList builds its query from the filter,
 * search text and page number held in pageEntity, and handleWaitList turns each returned page into
 * rows of addressItems, which backs itemAdapter. Selection lives in each row's sub-check flag plus
 * the selectedCount counter, and removal paths adjust that counter together with
 * pageEntity.pageNumTotal. Signing runs confirmUpload, uploadSelected, checkYtoAndUpload,
 * uploadWithSign; flagged rows are confirmed one at a time through dialogs using the shared
 * uploadIndex before uploadInBatches sends everything in chunks of 40. Events arrive from simple
 * EventBus subscribers, LiveDataBus observers, onResult calls and onActivityResult codes, and many
 * of them read the pageEntity and itemAdapter that initViews creates.
 */
package com.talnelin.scan.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.base.utils.SPUtils;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.constants.AppTypeEnum;
import com.talnelin.base.constants.ExpressTypeEnum;
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.base.dialog.DialogHelper;
import com.talnelin.base.dialog.DialogViewBinder;
import com.talnelin.base.fragment.MvvmFragment;
import com.talnelin.base.utils.DateUtils;
import com.talnelin.base.utils.ScreenUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.ScreenUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.listener.ObjectCallback;
import com.talnelin.common.listener.ValueCallback2;
import com.talnelin.common.entity.MethodEnum;
import com.talnelin.common.entity.SubItemCheckEntity;
import com.talnelin.common.entity.WaybillNoValidateEnum;
import com.talnelin.common.entity.WrapAddressItemEntity;
import com.talnelin.common.entity.request.DelWaitEntity;
import com.talnelin.common.entity.request.ScanRequestEntity;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.common.views.listItem.ExpressTypeCountItemViewModel;
import com.talnelin.common.views.listItem.ItemViewWithLeftDelViewModel;
import com.talnelin.greendao.gen.CustomeSignTypeModelDao;
import com.talnelin.mode.CustomeSignTypeModel;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.ScanRecordBean;
import com.talnelin.network.common.api.bean.SignTemplateBean;
import com.talnelin.network.common.api.bean.WaitDeliveryListBean;
import com.talnelin.network.common.api.bean.WaitDeliveryListResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.scan.R;
import com.talnelin.scan.activity.CustomeSignModuleActivity;
import com.talnelin.scan.activity.DispatchNoticeActivity;
import com.talnelin.scan.activity.ExpressErrorScanActivity;
import com.talnelin.scan.adapter.CustomeSignAdapter;
import com.talnelin.scan.adapter.OtherSignTypeAdapter;
import com.talnelin.scan.databinding.FragmentExpressWaitDeliverBinding;
import com.talnelin.scan.entity.ActivityHandlerEventEntity;
import com.talnelin.scan.entity.ExpressWaitDeliveriedEntity;
import com.talnelin.scan.entity.FragmentHandlerEventEntity;
import com.talnelin.scan.requestentity.DelWaitDeliveryDataEntity;
import com.talnelin.scan.requestentity.PushFailListRequestEntity;
import com.talnelin.webview.JsBridgeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.talnelin.database.DbHelper;
import org.greenrobot.greendao.query.QueryBuilder;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 快递模块 今日待派界面
 */
public class WaitDeliverFragment extends MvvmFragment<FragmentExpressWaitDeliverBinding, MvvmBaseViewModel> implements ObjectCallback<FragmentHandlerEventEntity>,
        CustomeSignAdapter.OnSignTypeSelectListener, OtherSignTypeAdapter.OnSignTypeClickListener {

    //当前登录账号
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    //是否是今日待派Tab
    private boolean isTodayTab = true;
    //今日待派
    private String todayTitle = "今日待派";
    //已勾选
    private String selectedTitle = "已勾选";
    //当前登录账号
    private String currentJobNumber = SPUtils.getStringValue("JOB_NUMBER");

    //Tab栏名称
    private String channelName;
    //模块名称
    private String moduleName = "今日待派";

    //控制activity tab 布局显示
    private ActivityHandlerEventEntity eventEntity;
    //fragment当前页面需要显示的数据
    private ExpressWaitDeliveriedEntity pageEntity;
    //标记页面选中数据的条数
    public int selectedCount;

    private Activity hostActivity;

    //自定义签收弹窗
    public Dialog signDialog;
    //用于通知Activity更新tab信息的回调
    private ValueCallback2 activityCallback;
    //用于显示每个快递的item
    private RecyclerViewAdapter itemAdapter;
    //所有的数据
    private ArrayList<AddressItemViewViewModel> addressItems;

    //确认弹窗
    private ConfirmDialog confirmDialog;

    //自定义签收适配器
    private CustomeSignAdapter signAdapter;
    //自定义签收列表
    private RecyclerView signRecyclerView;
    //自定义签收类型列表
    private List<CustomeSignTypeModel> signTypeModels;
    private List<CustomeSignTypeModel> signTypeBackup;
    //自定义签收列表布局
    private LinearLayout signLayout;

    //自定义签收View
    public View signDialogView = null;

    //上次通知搜索结果的时间
    private long lastSearchTime;
    /**
     * Built on first use in checkYtoAndUpload and reused afterwards; its confirm-button closure
     * keeps the channel name passed on that first call.
     */
    private ConfirmDialog ytoNoteDialog;

    /**
     * Entities ready to upload. resetSignState empties it at the start of each uploadSelected run,
     * and the confirmation dialogs append to this same list before it goes to uploadInBatches.
     */
    private ArrayList<ScanRequestEntity> requestEntities;
    //需要弹窗确认后再签收的数据
    private ArrayList<AddressItemViewViewModel> skippedItems;
    /**
     * Emptied or created together with the other signing lists in resetSignState.
     */
    private ArrayList<ScanResultModel> scanResults;
    //点击物流轨迹时保存的单号
    private String currentScanCode;
    //模板名称
    private StringBuilder templateNames;
    //当前界面展示的模板
    private ArrayList<SignTemplateBean> signTemplates;

    /**
     * Number of set-aside items in the current confirmation chain; uploadNext compares the
     * incremented uploadIndex against it to know when the chain is over.
     */
    private int addressCount;
    //弹窗提示文本与条目的对应关系
    private HashMap<String, AddressItemViewViewModel> addressMap;
    /**
     * Prompt texts in the same order as the items given to buildAddressMap; uploadIndex points
     * into this list, and each key also looks its item up in addressMap.
     */
    private ArrayList<String> addressKeys;
    /**
     * Position of the dialog currently shown in the confirmation chain; it starts at 0 and
     * uploadNext resets it to 0 only when the chain reaches its end.
     */
    private int uploadIndex = 0;
    /**
     * Delete batches whose success response has not arrived yet; deleteInBatches sets it to the
     * batch count and each successful response lowers it by one.
     */
    private int pendingDeleteCount;
    /**
     * Raised when any delete batch errors or returns a code other than 200, which stops the final
     * list cleanup from running.
     */
    private boolean deleteFailed;

    /**
     * Switches the button bar to a two-line layout when the four buttons plus three dp_10 gaps are
     * wider than the screen. The check only runs while the send-SMS button is shown and the flag
     * is still off, and nothing here turns the flag off again. Example: buttons of 200, 180, 160
     * and 150 px with 30 px gaps add up to 690 + 90 = 780 px, so a 720 px screen triggers the
     * switch.
     */
    private void checkNextLineLayout() {
        if (pageEntity != null && !pageEntity.isNeedNextLineShowFlag() && pageEntity.showSendSmsBtnFlag) {
            int allWidth = (int) (binding.btnBatchSign.getWidth() + binding.btnSend.getWidth() +
                    binding.btnDeliver.getWidth() + binding.btnCheck.getWidth() +
                    getResources().getDimension(R.dimen.dp_10) * 3.0F);
            if (ScreenUtils.getScreenWidth() < allWidth) {
                pageEntity.setNeedNextLineShowFlag(true);
            }
        }
    }

    //设置正在发送短信的状态
    private void markSending() {
        // Every row whose waybill equals currentScanCode is marked as sending and only that row is
        // redrawn; the loop does not stop at the first match, so duplicate codes are all marked.
        if (addressItems != null && addressItems.size() > 0) {
            for (AddressItemViewViewModel addressItem : addressItems) {
                if (addressItem.scanCode.equals(currentScanCode)) {
                    addressItem.msgStatus = "发送中";
                    if (itemAdapter != null) {
                        itemAdapter.refreshItem(addressItem);
                    }
                }
            }
        }
    }

    //标记短信发送中
    private void markAllSending() {
        // With select-all on, every row is marked; otherwise only rows whose sub-check flag is
        // set. The change is local only and makes no request. It runs when the notice screen
        // (request code 108) returns OK.
        if (addressItems != null && addressItems.size() > 0) {
            for (AddressItemViewViewModel addressItem : addressItems) {
                if ((pageEntity != null && pageEntity.isSelectAllFlag()) || addressItem.isSubCheck()) {
                    addressItem.msgStatus = "发送中";
                    if (itemAdapter != null) {
                        itemAdapter.refreshItem(addressItem);
                    }
                }
            }
        }
    }

    /**
     * 上传签收数据
     */
    private void uploadSelected() {
        // A signer name must be chosen first; without one only a toast is shown and nothing is
        // sent.
        if (!TextUtils.isEmpty(pageEntity.getSignName())) {
            // The sign-name resource is encoded once here and passed into every request entity
            // built in this run, then on to the dialogs through checkYtoAndUpload.
            String encodeChannelName = ExpressUtils.encodeName(BaseApplication.getAppContext().getResources().getString(R.string.express_sign_name));
            if (addressItems != null && addressItems.size() > 0) {
                // Empties requestEntities, skippedItems and scanResults, creating them on first
                // use, so nothing from a previous signing run is carried over.
                resetSignState();
                for (AddressItemViewViewModel item : addressItems) {
                    // onUploadAllClick copies the select-all flag into isClickUploadAll, so in
                    // that case every loaded row is considered whatever its own check mark says.
                    if (item.isSubCheck() || pageEntity.isClickUploadAll) {
                        // isYtoOrderItem also raises pageEntity.isContainYtoOrderFlag as a side
                        // effect, and checkYtoAndUpload reads that flag next; matching rows go
                        // into neither list.
                        if (!isYtoOrderItem(item)) {
                            // A row with any of the COD, tip, VIP or address-change flags equal to
                            // 1, or with the intercept validation code, needs a confirmation
                            // dialog and is set aside. All other rows are signed directly.
                            // Example: a row with codStatus 1 and every other flag 0 lands in
                            // skippedItems.
                            if (item.codStatus != 1 && item.tipStatus != 1 && item.vipStatus != 1 && item.changeAddrStatus != 1 && item.orderStatus != WaybillNoValidateEnum.INTERCEPT.getValidateCode()) {
                                requestEntities.add(new ScanRequestEntity(item, encodeChannelName, pageEntity.getSignName()));
                            } else {
                                skippedItems.add(item);
                            }
                        }
                    }
                }
                // Runs even when both lists are empty; uploadWithSign then chooses between a toast
                // and an upload.
                checkYtoAndUpload(encodeChannelName);
            } else {
                ToastUtils.showToast(getActivity(), "没有数据不能上传！");
                // Cleared because nothing will be uploaded, so a later tap is not taken as an
                // upload-all.
                pageEntity.isClickUploadAll = false;
            }
        } else {
            ToastUtils.showToast(getActivity(), "请选择签收人！");
        }
    }

    /**
     * 将当前点击的运单删除
     */
    private void removeCurrentItem() {
        // Removes the first row whose waybill equals currentScanCode. pageNumTotal and
        // selectedCount are lowered without going below zero, and selectedCount only drops if that
        // row was checked. The code is cleared at the end, so a later track result cannot remove
        // another row.
        if (addressItems != null) {
            Iterator<AddressItemViewViewModel> iterable = addressItems.iterator();
            while (iterable.hasNext()) {
                AddressItemViewViewModel next = iterable.next();
                if (next.scanCode.equals(currentScanCode)) {
                    iterable.remove();
                    if (pageEntity != null && pageEntity.pageNumTotal > 0) {
                        pageEntity.pageNumTotal -= 1;
                    }
                    if (next.isSubCheck() && selectedCount > 0) {
                        selectedCount -= 1;
                    }
                    break;
                }
            }
            itemAdapter.notifyDataSetChanged();
        }
        // Runs even when the list is null, so the title is reset and the activity is told about a
        // changed total.
        updateCountsUi();
        currentScanCode = "";
    }

    /**
     * 删除已勾选的运单
     */
    private void removeChecked() {
        // After an upload-all, or whenever isClickUploadAll is still set, the whole list is
        // dropped, the total is zeroed and select-all turned off; selectedCount is not changed on
        // this branch.
        if (pageEntity != null && pageEntity.isClickUploadAll) {
            addressItems.clear();
            itemAdapter.notifyDataSetChanged();
            pageEntity.pageNumTotal = 0;
            pageEntity.setSelectAllFlag(false);
            showEmptyView();
        } else {
            if (addressItems != null) {
                Iterator<AddressItemViewViewModel> iterable = addressItems.iterator();
                while (iterable.hasNext()) {
                    AddressItemViewViewModel next = iterable.next();
                    // Otherwise only checked rows go, each lowering the total and the selected
                    // count by one, neither below zero. Example: 10 rows loaded, total 25, 3
                    // checked leaves 7 rows, a total of 22 and selectedCount 0.
                    if (next.isSubCheck()) {
                        iterable.remove();
                        if (pageEntity != null && pageEntity.pageNumTotal > 0) {
                            pageEntity.pageNumTotal -= 1;
                        }
                        if (selectedCount > 0) {
                            selectedCount -= 1;
                        }
                    }
                }
                itemAdapter.notifyDataSetChanged();
            }
        }
        updateCountsUi();
    }

    /**
     * 结束刷新和加载
     */
    private void finishRefreshLoad() {
        // Ends both the load-more and refresh animations. binding is checked because network
        // callbacks can arrive after releaseViews has set it to null.
        if (binding != null && binding.refreshLayout != null) {
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();
        }
    }

    /**
     * 为自定义签收列表添加数据
     */
    private void loadSignTypes() {
        // clearSignTypes empties the list and refills it with one entry per server template, so
        // the rows stored for this account are appended after the templates, ordered by id. On the
        // very first call signTypeModels is still null, so clearSignTypes only creates it and no
        // template entries are added.
        clearSignTypes();
        QueryBuilder<CustomeSignTypeModel> queryBuilder = DbHelper.getInstance().getDaoSession().getCustomeSignTypeModelDao().queryBuilder();
        // Filtered by the job number that was read from SPUtils when the fragment was created.
        queryBuilder.where(CustomeSignTypeModelDao.Properties.JobNumber.eq(currentJobNumber));
        queryBuilder.orderAsc(CustomeSignTypeModelDao.Properties.Id);
        List<CustomeSignTypeModel> list = queryBuilder.list();
        if (list != null && list.size() > 0) {
            signTypeModels.addAll(list);
        }
        if (signAdapter != null) {
            // The adapter gets the combined list; while it does not exist yet the list is only
            // kept in signTypeModels.
            signAdapter.replaceSignTypes(signTypeModels);
        }
    }

    /**
     * 调用接口获取模板
     */
    private void requestSignTemplates() {
        // Fetches the account's sign templates. onError always ends in loadSignTypes; onNext does
        // too, except on the empty-data and code-4003 branches, which return early.
        ExpressApiClient.getInstance().querySignTemplates(new BaseObserver<BaseResponse<ArrayList<SignTemplateBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // On failure the empty view is shown only if no rows are loaded, and the locally
                // stored sign types are still read.
                if (addressItems == null || addressItems.size() == 0) {
                    showEmptyView();
                }
                // Code 4003 goes to showTokenExpiredDialog instead of a toast, the same split
                // several other requests in this class use.
                if (e.code == 4003) {
                    showTokenExpiredDialog(e.message);
                } else {
                    ToastUtils.showToast(getActivity(), e.message);
                }
                loadSignTypes();
            }

            @Override
            public void onNext(BaseResponse<ArrayList<SignTemplateBean>> response) {
                if (response.code == 200) {
                    // An empty template list only shows a toast and returns, leaving
                    // signTypeModels and the current signer name unchanged.
                    if (response.data == null || response.data.size() <= 0) {
                        ToastUtils.showToast(getActivity(), "未获取到该账号关联的快递公司！");
                        return;
                    } else {
                        // clearSignTypes runs before signTemplates is replaced, so its refill
                        // still uses the previous templates; loadSignTypes below rebuilds the list
                        // from the new ones.
                        clearSignTypes();
                        signTemplates = response.data;
                        if (pageEntity != null) {
                            // The first template becomes the default signer name.
                            pageEntity.setSignName(signTemplates.get(0).templateName);
                        }
                    }
                } else {
                    if (response.code == 4003) {
                        showTokenExpiredDialog(response.message);
                        return;
                    } else {
                        ToastUtils.showToast(getActivity(), response.message);
                    }
                }
                loadSignTypes();
            }
        });
    }

    /**
     * 初始化签收相关
     */
    private void initSignData() {
        // Sets the daily banner flag, creates the sign-type adapter only once, then fetches
        // templates.
        updateFirstComeFlag();
        if (signAdapter == null) {
            signAdapter = new CustomeSignAdapter(this);
        }
        requestSignTemplates();
    }

    private void resetSignState() {
        if (requestEntities == null) {
            requestEntities = new ArrayList<>();
        } else {
            requestEntities.clear();
        }
        if (skippedItems == null) {
            skippedItems = new ArrayList<>();
        } else {
            skippedItems.clear();
        }
        if (scanResults == null) {
            scanResults = new ArrayList<>();
        } else {
            scanResults.clear();
        }
    }

    /**
     * 重置自定义列表相关
     */
    private void clearSignTypes() {
        // When the list already exists it is emptied and reseeded from signTemplates; when it does
        // not, only an empty list is created.
        if (signTypeModels == null) {
            signTypeModels = new ArrayList<>();
        } else {
            signTypeModels.clear();
            fillSignTypes();
        }
    }

    /**
     * 添加列表数据
     */
    private void fillSignTypes() {
        // templateNames becomes the template names joined by '#', with a trailing '#', or stays
        // null when there are no templates. Example: templates A and B give "A#B#".
        templateNames = null;
        if (signTemplates != null && signTemplates.size() > 0) {
            for (SignTemplateBean signTemplate : signTemplates) {
                // Template entries are built in memory with only a title set and are not written
                // to the database.
                CustomeSignTypeModel customeSignTypeModel = new CustomeSignTypeModel();
                customeSignTypeModel.setTitleName(signTemplate.templateName);
                signTypeModels.add(customeSignTypeModel);
                if (templateNames == null) {
                    templateNames = new StringBuilder();
                }
                templateNames.append(signTemplate.templateName + "#");
            }
        }
    }

    /**
     * 融配环境签收前需要确认
     */
    private void confirmUpload() {
        // Only the AppTypeEnum.RONGPEI environment asks for confirmation before signing; any other
        // environment calls uploadSelected at once.
        if (AppTypeEnum.RONGPEI.getEnvTypeCode().equals(BaseApplication.model)) {
            ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
            confirmDialog.build();
            confirmDialog.setTitle("提示");
            confirmDialog.setSubTitleWithColor("是否确定签收？", getResources().getColor(com.uuzuche.lib_zxing.R.color.black));
            confirmDialog.setSureButton("确定", getResources().getColor(com.uuzuche.lib_zxing.R.color.main_theme_color), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    uploadSelected();
                }
            });
            // The cancel handler is empty, so isClickUploadAll keeps the value onUploadAllClick
            // gave it.
            confirmDialog.setCancelButtonDefault("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            confirmDialog.setCancelable(false);
            confirmDialog.show();
        } else {
            uploadSelected();
        }
    }

    /**
     * 今日首次进入标记
     */
    private void updateFirstComeFlag() {
        // Stores today's date under FIRST_COME_WAIT_DELIVERY_DATE, comparing yyyy-MM-dd strings.
        // The top note flag is set only on the first call of each calendar day. Example: a stored
        // date from yesterday sets the flag and is replaced with today's; a second call on the
        // same day finds a match and clears the flag.
        String firstComeDate = SPUtils.getStringValue("FIRST_COME_WAIT_DELIVERY_DATE");
        String currentDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        if (TextUtils.isEmpty(firstComeDate) || !currentDate.equals(firstComeDate)) {
            if (pageEntity != null) {
                pageEntity.topNoteFlag = true;
            }
            // Saved even when pageEntity is null, which would use up that day's first visit
            // without the flag being set.
            SPUtils.saveStringValue("FIRST_COME_WAIT_DELIVERY_DATE", currentDate);
        } else {
            if (pageEntity != null) {
                pageEntity.topNoteFlag = false;
            }
        }
    }

    private void releaseViews() {
        // Called from both onDestroyView and onDestroy; each field step checks for null first, so
        // a second call finds those fields already released.
        if (binding != null) {
            binding = null;
        }

        if (hostActivity != null) {
            hostActivity = null;
        }

        if (pageEntity != null) {
            pageEntity = null;
        }

        if (eventEntity != null) {
            eventEntity = null;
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

        // Dialogs are dismissed before being dropped so no window stays on screen after the view
        // is gone.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }

        if (signAdapter != null) {
            if (signAdapter.getSignTypes() != null && signAdapter.getSignTypes().size() > 0) {
                signAdapter.getSignTypes().clear();
            }
            signAdapter = null;
        }

        if (signDialog != null) {
            signDialog.dismiss();
            signDialog = null;
        }

        if (signTypeModels != null) {
            signTypeModels.clear();
            signTypeModels = null;
        }

        if (signTypeBackup != null) {
            signTypeBackup.clear();
            signTypeBackup = null;
        }

        if (signRecyclerView != null) {
            signRecyclerView = null;
        }

        if (signDialogView != null) {
            signDialogView = null;
        }
        // Unregisters this fragment from the SyschronizedDeliverySuccess channel; the observers
        // added in observeLiveData are also bound to the view lifecycle owner.
        LiveDataBus.get().unregister("SyschronizedDeliverySuccess", this);

    }

    /**
     * 有搜索内容时通知Activity搜索结果条数
     */
    private void notifySearchResult() {
        // When a search string is set, tells the activity how many rows are loaded, which is not
        // the server total. lastSearchTime limits this to once per second, and tab index 0 is sent
        // with the result.
        int dataSize = addressItems == null ? 0 : addressItems.size();
        // Example: a call 800 ms after the last notice is skipped; one 1200 ms after goes through
        // and restarts the timer.
        if (pageEntity != null && !TextUtils.isEmpty(pageEntity.getSearchContent()) && System.currentTimeMillis() - lastSearchTime > 1000L) {
            lastSearchTime = System.currentTimeMillis();
            if (eventEntity != null) {
                eventEntity.setMethodCode(MethodEnum.SET_SEARCH_RESULT.getmMethodCode());
                eventEntity.setCurrentTabIndex(0);
                eventEntity.setSearchDataNum(dataSize);
                notifyActivity();
            }
        }
    }

    private void notifyActivity() {
        // eventEntity is shared and changed before every call, so the activity sees whichever
        // method code was set last.
        if (activityCallback != null) {
            activityCallback.onValue(eventEntity);
        }
    }

    /**
     * 数据条数变化后刷新标题、条数并通知Activity
     */
    private void updateCountsUi() {
        // Hides the upload button and resets the title to the today or plain pending title,
        // whatever the selection.
        if (pageEntity != null) {
            pageEntity.setShowOrHideUploadBtn(false);
            pageEntity.setPageTitle(isTodayTab ? todayTitle : "待派");
        }
        // A null pageEntity, or a total of zero or less, counts as 0.
        int total = pageEntity == null || pageEntity.pageNumTotal <= 0 ? 0 : pageEntity.pageNumTotal;
        // The activity is only told when the total differs from lastDataNum, so repeated calls
        // with the same count send nothing; the page number label is only updated on this path.
        if (pageEntity != null && pageEntity.lastDataNum != total) {
            pageEntity.lastDataNum = total;
            if (eventEntity != null) {
                eventEntity.setMethodCode(MethodEnum.SET_WAIT_DELIVER_NUM.getmMethodCode());
                eventEntity.setWaitDeliverNum(total);
                pageEntity.setPageNum("" + total);
                notifyActivity();
            }
        }
        // Shares lastSearchTime with notifySearchResult, so a notice from either one within the
        // last second blocks the other; tab index 2 is sent here.
        if (pageEntity != null && !TextUtils.isEmpty(pageEntity.getSearchContent()) && System.currentTimeMillis() - lastSearchTime > 1000L) {
            lastSearchTime = System.currentTimeMillis();
            if (eventEntity != null) {
                eventEntity.setMethodCode(MethodEnum.SET_SEARCH_RESULT.getmMethodCode());
                eventEntity.setCurrentTabIndex(2);
                eventEntity.setSearchDataNum(total);
                notifyActivity();
            }
        }
    }

    public static WaitDeliverFragment newInstance(String channelId, String channelName, String moduleName) {
        // Stores the channel id, channel name and module name under the keys that initArguments
        // reads back.
        Bundle args = new Bundle();
        WaitDeliverFragment fragment = new WaitDeliverFragment();
        args.putString("bundle_key_param_channel_id", channelId);
        args.putString("bundle_key_param_channel_name", channelName);
        args.putString("bundle_key_param_module_name", moduleName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 处理下一条需要确认的数据，全部确认后上传
     */
    private void uploadNext(int total, ArrayList<ScanRequestEntity> requestEntities, ArrayList<String> keys) {
        // Advances the confirmation chain after a dialog button. Once the incremented uploadIndex
        // equals total, everything collected so far is uploaded in batches and the chain state is
        // reset. Example: with 3 set-aside items, the third tap makes uploadIndex 3, which equals
        // total, so the upload starts.
        uploadIndex++;
        if (uploadIndex == total) {
            // If no entity was collected, no request is sent.
            if (requestEntities != null && requestEntities.size() > 0) {
                uploadInBatches(requestEntities);
            }
            // Reset even when nothing is uploaded, so the next signing run starts clean.
            pageEntity.isClickUploadAll = false;
            uploadIndex = 0;
            return;
        }
        // Otherwise the next prompt is shown, choosing the dialog type by the same rule
        // buildAddressMap uses for the first one.
        AddressItemViewViewModel viewModel = addressMap.get(keys.get(uploadIndex));
        if (viewModel.tipStatus != 1 && viewModel.codStatus != 1) {
            showOverTimeConfirm(requestEntities);
        } else {
            showCodConfirm(requestEntities, viewModel.codStatus == 1);
        }
    }

    /**
     * 处理物流轨迹页面返回的结果
     */
    private void handleTrackResult(@Nullable Intent data) {
        // In test mode the tapped waybill is shown in a toast first.
        if (BaseApplication.testMode) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "点击的单号为：" + currentScanCode);
        }
        if (!TextUtils.isEmpty(currentScanCode) && data != null) {
            // The track screen sends back a type: 1 removes the row, 2 marks it as sending, and 3
            // does both. Any other value, including the default -1, changes nothing.
            int waybillType = data.getIntExtra("LOOK_LOGISTICS_TRACK_HANDLER_WAYBILL_TYPE", -1);
            if (waybillType == 1) {
                removeCurrentItem();
            } else if (waybillType == 2) {
                markSending();
            } else if (waybillType == 3) {
                // markSending must run before removeCurrentItem, because that method clears
                // currentScanCode.
                markSending();
                removeCurrentItem();
            }
        }
    }

    private void bindSignDialogButtons(TextView tvCancel, LinearLayout layoutCustome) {
        // Both buttons close the sign dialog. The custom-sign button then opens the template
        // editor with request code 104 and passes the '#'-joined template names, or an empty
        // string when there are none.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signDialog.dismiss();
            }
        });
        layoutCustome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signDialog.dismiss();
                Intent intent = new Intent(getActivity(), CustomeSignModuleActivity.class);
                intent.putExtra("MODULE_NAME", templateNames == null ? "" : templateNames.toString());
                startActivityForResult(intent, 104);
            }
        });
    }

    /**
     * 展示接口返回的待派数据
     */
    private void handleWaitList(WaitDeliveryListBean listBean) {
        // The last page is detected when the server's pageNo equals pages. The local pageNo only
        // advances when more pages exist, so the next load-more asks for the following page.
        // Example: pages 3 and pageNo 2 make the next request use page 3; pages 3 and pageNo 3 end
        // loading.
        boolean isLastPage = listBean.pages == listBean.pageNo;
        if (isLastPage && binding != null && binding.refreshLayout != null) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else if (pageEntity != null) {
            binding.refreshLayout.setNoMoreData(false);
            pageEntity.pageNo++;
        }
        if (pageEntity != null) {
            // The total comes from the server on each page and replaces any local decrements made
            // since.
            pageEntity.pageNumTotal = listBean.total;
            pageEntity.isFinishLoadMoreWithNoMoreData = isLastPage;
        }
        for (ScanRecordBean record : listBean.resultData) {
            AddressItemViewViewModel item = new AddressItemViewViewModel();
            // A record without a carrier code gets the default logo and a plain waybill label and
            // leaves expressCmpCode unset, which later keeps it out of dispatch notices.
            if (TextUtils.isEmpty(record.expressCompCode)) {
                item.setDrawable(R.mipmap.img_logo);
                item.expressName = "运单号：";
            } else {
                item.setDrawable(ExpressUtils.getExpressLogo(record.expressCompCode));
                item.expressName = ExpressUtils.getExpressType(record.expressCompCode).getName();
                item.expressCmpCode = record.expressCompCode;
            }
            item.scanCode = record.waybillNo;
            item.dateTime = record.deliveryTime;
            item.receiveAddress = record.recipientAddress;
            item.receiveName = record.recipientName;
            item.receivePhone = record.recipientPhone;
            // Every loaded row starts with the NORMAL validation status.
            item.orderStatus = WaybillNoValidateEnum.NORMAL.getValidateCode();
            item.changeAddrStatus = record.changeAddStatus;
            item.changeAddrMsg = record.changeAddInfo;
            item.vipStatus = record.vipStatus;
            item.freshStatus = record.freshStatus;
            item.freshMsg = record.freshMsg;
            item.msgStatus = getMsgStatusText(record.smsStatus);
            item.prePayStatus = record.prePayStatus;
            // COD fields are only copied when codStatus is 1; otherwise the row keeps its default
            // codStatus. A missing codInfo is replaced by a label built from codCharge followed by
            // the currency unit.
            if (record.codStatus == 1) {
                item.codStatus = record.codStatus;
                item.codInfo = TextUtils.isEmpty(record.codInfo) ? "代收/到付:" + record.codCharge + "元" : record.codInfo;
            }
            if (!TextUtils.isEmpty(record.waitDeliveDate)) {
                item.waitDeliveDate = record.waitDeliveDate;
            }
            // With select-all on, new page rows arrive already checked and each raises
            // selectedCount, so the count follows the number of loaded rows.
            if (pageEntity != null && pageEntity.isSelectAllFlag()) {
                item.setSubCheck(true);
                selectedCount++;
                if (!pageEntity.isShowOrHideUploadBtn()) {
                    pageEntity.setShowOrHideUploadBtn(true);
                }
            }
            // addressItems must already exist; loadWaitList creates it before calling here.
            addressItems.add(item);
        }
        // The adapter receives the whole accumulated list, not just the new page.
        if (addressItems != null && addressItems.size() > 0 && itemAdapter != null) {
            itemAdapter.setData(addressItems);
            showContent();
            return;
        }
        showEmptyView();
    }

    /**
     * 根据筛选的开始时间更新标题
     */
    private void updateTitleByDate(String startTime, String endTime) {
        // The today title is used when the start time contains today's date string from
        // DateUtils.getDateByOffset(0); endTime is not read. isTodayTab also decides which title
        // later resets fall back to.
        if (startTime.contains(DateUtils.getDateByOffset(0))) {
            isTodayTab = true;
            pageEntity.setPageTitle(todayTitle);
        } else {
            isTodayTab = false;
            pageEntity.setPageTitle("待派");
        }
    }

    /**
     * 生成需要确认的数据的提示文本，并弹出第一条的确认弹窗
     */
    private void buildAddressMap(String channelName, ArrayList<ScanRequestEntity> requestEntities, ArrayList<AddressItemViewViewModel> items) {
        // Builds one prompt text per set-aside item, maps each text back to its item, then shows
        // the dialog for the item at uploadIndex.
        addressCount = items.size();
        if (addressKeys != null) {
            addressKeys.clear();
        } else {
            addressKeys = new ArrayList<>();
        }
        if (addressMap != null) {
            addressMap.clear();
        } else {
            addressMap = new HashMap<>();
        }
        for (AddressItemViewViewModel item : items) {
            StringBuilder builder = new StringBuilder();
            // The prompt starts with the carrier name, or a plain waybill label, and the number.
            // The extra lines depend on which flag leads: with COD, the COD text, address change,
            // VIP and tip follow; with a tip, the tip text, address change and VIP; otherwise only
            // address change and VIP.
            builder.append((TextUtils.isEmpty(item.expressName) ? "运单号：" : item.expressName + "：") + item.scanCode);
            if (item.codStatus == 1) {
                builder.append("\n" + (TextUtils.isEmpty(item.codInfo) ? "" : item.codInfo));
                if (item.changeAddrStatus == 1) {
                    builder.append("\n改址：" + item.changeAddrMsg);
                }
                if (item.vipStatus == 1) {
                    builder.append("\n精准电联");
                }
                if (item.tipStatus == 1) {
                    builder.append("\n" + item.tipMsg);
                }
            } else if (item.tipStatus == 1) {
                builder.append("\n" + item.tipMsg);
                if (item.changeAddrStatus == 1) {
                    builder.append("\n改址：" + item.changeAddrMsg);
                }
                if (item.vipStatus == 1) {
                    builder.append("\n精准电联");
                }
            } else {
                if (item.changeAddrStatus == 1) {
                    builder.append("\n改址：" + item.changeAddrMsg);
                }
                if (item.vipStatus == 1) {
                    builder.append("\n精准电联");
                }
            }
            // Items are keyed by their prompt text, so two items with identical text share one map
            // entry and the later item wins, while addressKeys still holds both keys.
            addressMap.put(builder.toString(), item);
            addressKeys.add(builder.toString());
        }
        if (addressKeys.size() > 0) {
            // uploadIndex is 0 here when the previous chain ran to its end, because uploadNext
            // resets it there.
            AddressItemViewViewModel viewModel = addressMap.get(addressKeys.get(uploadIndex));
            // When no dialog is held, the show helpers build, store and show one; the
            // setCancelable and show calls after them act on that new stored instance.
            if (confirmDialog == null) {
                if (viewModel.tipStatus != 1 && viewModel.codStatus != 1) {
                    showOverTimeConfirm(requestEntities);
                } else {
                    showCodConfirm(requestEntities, viewModel.codStatus == 1);
                }
                confirmDialog.setCancelable(false);
                confirmDialog.show();
            } else if (viewModel.tipStatus != 1 && viewModel.codStatus != 1) {
                showOverTimeConfirm(requestEntities);
            } else {
                showCodConfirm(requestEntities, viewModel.codStatus == 1);
            }
        }
    }

    /**
     * 上传签收数据
     */
    private void uploadList(ArrayList<ScanRequestEntity> requestEntities, boolean shouldShowTip) {
        // Sends one batch as JSON. On success only this batch's rows are removed from the list,
        // and the upload button follows the remaining selectedCount.
        ExpressApiClient.getInstance().uploadSignRecords(new Gson().toJson(requestEntities), new BaseObserver<BaseResponse>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Errors clear isClickUploadAll and show a toast or the 4003 dialog; the rows stay
                // in the list.
                if (pageEntity != null) {
                    pageEntity.isClickUploadAll = false;
                }
                showContent();
                if (e.code == 4003) {
                    showTokenExpiredDialog(e.message);
                } else {
                    ToastUtils.showToast(getActivity(), e.message);
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                showContent();
                if (response.code == 200) {
                    // Only the last batch carries shouldShowTip, so a multi-batch upload shows the
                    // success toast once, when that batch's response arrives, which can be before
                    // the others.
                    if (shouldShowTip) {
                        ToastUtils.showToast(getActivity(), "数据上传成功!");
                    }
                    removeUploaded(requestEntities);
                    updateUploadBtn(selectedCount > 0);
                } else if (response.code == 4003) {
                    showTokenExpiredDialog(response.message);
                } else {
                    ToastUtils.showToast(getActivity(), response.message);
                }
                if (pageEntity != null) {
                    pageEntity.isClickUploadAll = false;
                }
            }
        });
    }

    private void onSubCheckChanged(boolean isCheck) {
        // One is added per check and one removed per uncheck, then the title, counter and
        // select-all flag are derived from the new value.
        selectedCount = isCheck ? selectedCount + 1 : selectedCount - 1;
        updateSelectionState();
    }

    /**
     * 是否是不能在此上传的圆通运单
     */
    private boolean isYtoOrderItem(AddressItemViewViewModel item) {
        // True only when the row's carrier code equals ExpressTypeEnum.YTO and
        // BaseApplication.blockYtoOrder is set; a match also raises isContainYtoOrderFlag for the
        // notice dialog in checkYtoAndUpload.
        if (ExpressTypeEnum.YTO.getExpressCode().equals(item.expressCmpCode) && BaseApplication.blockYtoOrder) {
            if (!pageEntity.isContainYtoOrderFlag) {
                pageEntity.isContainYtoOrderFlag = true;
            }
            return true;
        }
        return false;
    }

    /**
     * 签收类型较多时固定列表高度
     */
    private void resizeSignList() {
        // With four or more sign types the list container is fixed at 200dp; with fewer, the
        // height from the layout is left as it is.
        if (signTypeModels != null && signTypeModels.size() >= 4) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) signLayout.getLayoutParams();
            layoutParams.height = ScreenUtils.dp2px(BaseApplication.getAppContext(), 200.0F);
            signLayout.setLayoutParams(layoutParams);
        }
    }

    private String getMsgStatusText(int smsStatus) {
        // Status 1, 2 and 3 map to the sending, sent and failed labels; any other value, including
        // 0, shows as not sent.
        switch (smsStatus) {
            case 1:
                return "发送中";
            case 2:
                return "发送成功";
            case 3:
                return "发送失败";
            default:
                return "未发送";
        }
    }

    private void deleteWaitList(ArrayList<DelWaitEntity> delList, boolean shouldShowTip) {
        // Sends one delete batch. The shared pendingDeleteCount and deleteFailed fields let only
        // the response that finishes the count, and only when no batch failed, remove the checked
        // rows and reset the upload button.
        DelWaitDeliveryDataEntity delWaitDeliveryDataEntity = new DelWaitDeliveryDataEntity(delList);
        BaseObserver<BaseResponse> observer = new BaseObserver<BaseResponse>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                deleteFailed = true;
                ToastUtils.showToast(getActivity(), e.message);
            }

            @Override
            public void onNext(BaseResponse response) {
                if (response.code == 200) {
                    pendingDeleteCount--;
                    // Example: 3 batches set the count to 3; the first two successes bring it to 1
                    // and return, and the third makes it 0 and finishes. After any failure the
                    // remaining successes only lower the count and return, so the rows stay on
                    // screen.
                    if (pendingDeleteCount > 0 || deleteFailed) {
                        return;
                    }
                    // The toast shows only if the batch flagged as last in input order is also the
                    // one whose response brings the count to 0.
                    if (shouldShowTip) {
                        ToastUtils.showToast(BaseApplication.getAppContext(), "已删除!");
                    }
                    removeChecked();
                    updateUploadBtn(false);
                } else if (response.code == 4003) {
                    deleteFailed = true;
                    showTokenExpiredDialog(response.message);
                } else {
                    deleteFailed = true;
                    ToastUtils.showToast(getActivity(), response.message);
                }
            }
        };
        ExpressApiClient.getInstance().removeDeliveryList(observer, new Gson().toJson(delWaitDeliveryDataEntity));
    }

    /**
     * 上传接口需要 更新tab栏名称上传按钮
     *
     * @param showSendSmsBtnFlag 是否显示上传按钮
     */
    private void updateUploadBtn(boolean showSendSmsBtnFlag) {
        // Hiding the button also resets the title and sets selectedCount to 0; in both cases the
        // page number then shows the server total, even while rows are selected.
        if (pageEntity != null) {
            pageEntity.setShowOrHideUploadBtn(showSendSmsBtnFlag);
            if (!showSendSmsBtnFlag) {
                pageEntity.setPageTitle(isTodayTab ? todayTitle : "待派");
                selectedCount = 0;
            }
            pageEntity.setPageNum(pageEntity.pageNumTotal + "");
        }
    }

    /**
     * 上滑加载
     */
    private void setupLoadRefresh() {
        // Load-more is ignored once the last page was reached, only ending the animation;
        // otherwise the next page is requested.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (pageEntity != null && pageEntity.isFinishLoadMoreWithNoMoreData) {
                    finishRefreshLoad();
                } else {
                    loadWaitList();
                }
            }
        });

        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh re-enables load-more before restarting at page 1.
                binding.refreshLayout.setNoMoreData(false);
                pageEntity.isFinishLoadMoreWithNoMoreData = false;
                refreshFromStart();
            }
        });
    }

    /**
     * 刷新已上传的单号
     */
    private void removeUploaded(ArrayList<ScanRequestEntity> requestEntities) {
        //上传成功 直接刷新界面
        if (requestEntities != null && requestEntities.size() > 0 && addressItems != null && addressItems.size() > 0) {
            // For each uploaded entity, the first checked row with the same waybill is removed,
            // lowering the total and the selected count without going below zero. Rows that are
            // not checked stay even if their waybill matches.
            for (int i = 0; i < requestEntities.size(); i++) {
                ScanRequestEntity item = requestEntities.get(i);
                Iterator<AddressItemViewViewModel> iterable = addressItems.iterator();
                while (iterable.hasNext()) {
                    AddressItemViewViewModel addressItem = iterable.next();
                    if (addressItem.isSubCheck() && item.waybillNo.equals(addressItem.scanCode)) {
                        iterable.remove();
                        if (pageEntity != null && pageEntity.pageNumTotal > 0) {
                            pageEntity.pageNumTotal -= 1;
                        }
                        if (selectedCount > 0) {
                            selectedCount -= 1;
                        }
                        break;
                    }
                }
            }
            itemAdapter.notifyDataSetChanged();
            updateCountsUi();
            // When the list empties, select-all is turned off so the next load does not arrive
            // pre-checked.
            if (addressItems.size() == 0) {
                if (pageEntity != null) {
                    pageEntity.setSelectAllFlag(false);
                }
            }
        }
    }

    private void showCodConfirm(ArrayList<ScanRequestEntity> requestEntities, boolean hasCod) {
        // Replaces any dialog held in confirmDialog; the local variable below shadows the field
        // until it is stored back into it.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.build();
        // The title is the COD one when hasCod is true, otherwise the shared over-time title
        // resource.
        confirmDialog.setTitle(hasCod ? "代收/到付" : getResources().getString(R.string.over_time_dialog_title));
        confirmDialog.setSubTitle(addressKeys.get(uploadIndex));
        confirmDialog.setSubTitleSize(getResources().getDimensionPixelSize(R.dimen.sp_16));
        this.confirmDialog = confirmDialog;
        confirmDialog.setSureButton("确定签收", BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String encodeChannelName = ExpressUtils.encodeName(BaseApplication.getAppContext().getResources().getString(R.string.express_sign_name));
                AddressItemViewViewModel viewModel = addressMap.get(addressKeys.get(uploadIndex));
                if (viewModel != null) {
                    // Confirming adds the item at the current uploadIndex to the upload list
                    // before moving on; cancelling moves on without adding it, so that item is not
                    // signed.
                    requestEntities.add(new ScanRequestEntity(viewModel, encodeChannelName, pageEntity.getSignName()));
                    uploadNext(addressCount, requestEntities, addressKeys);
                }
            }
        });
        confirmDialog.setCancelButton("取消签收", BaseApplication.getAppContext().getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadNext(addressCount, requestEntities, addressKeys);
            }
        });
        this.confirmDialog.setCancelable(false);
        this.confirmDialog.show();
    }

    /**
     * 订阅消息
     */
    private void observeLiveData() {
        // A true value on SyschronizedDeliverySuccess reloads from page 1; the observers are bound
        // to the view lifecycle owner, so they stop with the view.
        LiveDataBus.get().with("SyschronizedDeliverySuccess", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                if (isSuccess != null && isSuccess) {
                    binding.refreshLayout.setNoMoreData(false);
                    pageEntity.isFinishLoadMoreWithNoMoreData = false;
                    refreshFromStart();
                }
            }
        });
        // The channel name joins the module and channel names, so each tab instance only hears its
        // own clicks. The tapped carrier code becomes the carrier filter for a reload from page 1.
        LiveDataBus.get().with(moduleName + channelName + "express_type_count_item_click", ExpressTypeCountItemViewModel.class).observe(getViewLifecycleOwner(), new Observer<ExpressTypeCountItemViewModel>() {
            @Override
            public void onChanged(ExpressTypeCountItemViewModel expressTypeCountItemViewModel) {
                if (expressTypeCountItemViewModel != null) {
                    binding.refreshLayout.setNoMoreData(false);
                    pageEntity.isFinishLoadMoreWithNoMoreData = false;
                    pageEntity.expressCode = expressTypeCountItemViewModel.expressCode;
                    refreshFromStart();
                }
            }
        });
    }

    /**
     * 批量删除
     */
    private void deleteInBatches(ArrayList<DelWaitEntity> allEntities) {
        if (allEntities != null && allEntities.size() > 0) {
            int totalSize = allEntities.size();
            // Ceiling division gives the batch count: 85 entries give (85 + 39) / 40 = 3 batches,
            // of 40, 40 and 5.
            pendingDeleteCount = (totalSize + 39) / 40;
            deleteFailed = false;
            // Up to 40 entries go out in one request, and that request shows the toast.
            if (totalSize <= 40) {
                deleteWaitList(allEntities, true);
            } else {
                ArrayList<DelWaitEntity> workEntities = new ArrayList<>();
                for (int i = 0; i < totalSize; i++) {
                    workEntities.add(allEntities.get(i));
                    // A batch is sent after every 40th entry and after the final one; only the
                    // final batch is flagged to show the toast.
                    if ((i + 1) % 40 == 0 || i == totalSize - 1) {
                        deleteWaitList(workEntities, i == totalSize - 1);
                        workEntities = new ArrayList<>();
                    }
                }
            }
        }
    }

    /**
     * 初始化Views
     */
    private void initViews() {
        // Sets up the list and its adapter, creates pageEntity with the today title and binds it
        // to the layout, then wires refresh, event observers and sign data. The list stays in the
        // empty state until a load returns.
        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        itemAdapter = new RecyclerViewAdapter(channelName, moduleName);
        binding.listView.setAdapter(itemAdapter);
        // The host activity must implement ValueCallback2, or this cast throws ClassCastException.
        activityCallback = (ValueCallback2) getActivity();
        if (eventEntity == null) {
            eventEntity = new ActivityHandlerEventEntity();
        }
        // A new pageEntity is created each time the view is built, so filters and search text do
        // not survive a view recreation.
        pageEntity = new ExpressWaitDeliveriedEntity();
        pageEntity.setPageTitle(todayTitle);
        // The next-line sync button flag is on when this account's stored sync-time setting
        // matches a fixed label.
        pageEntity.setmIsNextLineShowSynBtn("关闭".equals(SPUtils.getStringValue("SYNCHRONIZE_TIME_NAME" + jobNumber)));
        pageEntity.mTabName = channelName;
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);

        setLoadSir(binding.refreshLayout);

        binding.setFragment(this);
        binding.setEntity(pageEntity);

        showEmptyView();
        setupLoadRefresh();
        observeLiveData();
        initSignData();
    }

    /**
     * Same replacement pattern as showCodConfirm, but the cancel button has an empty label and an
     * empty handler, so the chain only advances when the item is confirmed.
     */
    private void showOverTimeConfirm(ArrayList<ScanRequestEntity> requestEntities) {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.build();
        confirmDialog.setTitle(getResources().getString(R.string.over_time_dialog_title));
        confirmDialog.setSubTitle(addressKeys.get(uploadIndex));
        confirmDialog.setSubTitleSize(getResources().getDimensionPixelSize(R.dimen.sp_16));
        this.confirmDialog = confirmDialog;
        confirmDialog.setSureButton("确定", BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String encodeChannelName = ExpressUtils.encodeName(BaseApplication.getAppContext().getResources().getString(R.string.express_sign_name));
                AddressItemViewViewModel viewModel = addressMap.get(addressKeys.get(uploadIndex));
                if (viewModel != null) {
                    requestEntities.add(new ScanRequestEntity(viewModel, encodeChannelName, pageEntity.getSignName()));
                    uploadNext(addressCount, requestEntities, addressKeys);
                }
            }
        });
        confirmDialog.setCancelButtonDefault("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        this.confirmDialog.setCancelable(false);
        this.confirmDialog.show();
    }

    /**
     * 从第一页开始刷新
     */
    private void refreshFromStart() {
        // Resets to page 1 and sets selectedCount to 0 before reloading. The upload button stays
        // visible only while select-all is on, because the reload then checks every new row again.
        pageEntity.pageNo = 1;
        if (pageEntity != null) {
            selectedCount = 0;
            if (!pageEntity.isSelectAllFlag()) {
                pageEntity.setShowOrHideUploadBtn(false);
            }
        }
        loadWaitList();
    }

    /**
     * 分批上传，每批最多40条
     */
    private void uploadInBatches(ArrayList<ScanRequestEntity> requestEntities) {
        // Example: 95 entities become batches of 40, 40 and 15, each sent as its own request
        // without waiting for the previous one; only the 15-entity batch is allowed to show the
        // success toast.
        int totalSize = requestEntities.size();
        if (totalSize <= 40) {
            uploadList(requestEntities, true);
        } else {
            ArrayList<ScanRequestEntity> workEntities = new ArrayList<>();
            for (int i = 0; i < totalSize; i++) {
                workEntities.add(requestEntities.get(i));
                if ((i + 1) % 40 == 0 || i == totalSize - 1) {
                    uploadList(workEntities, i == totalSize - 1);
                    workEntities = new ArrayList<>();
                }
            }
        }
    }

    private void updateSelectionState() {
        // With a selection, the header shows the selected title and the selected count; with none
        // it falls back to the tab title and the server total. Select-all turns on exactly when
        // the count equals the loaded rows, for example 20 of 20.
        pageEntity.setShowOrHideUploadBtn(selectedCount > 0);
        pageEntity.setPageNum((selectedCount > 0 ? selectedCount : pageEntity.pageNumTotal) + "");
        pageEntity.setPageTitle(selectedCount > 0 ? selectedTitle : (isTodayTab ? todayTitle : "待派"));
        pageEntity.setSelectAllFlag(selectedCount == addressItems.size());
    }

    /**
     * 点击签收弹出自定义签收
     */
    private void showSignDialog() {
        // The dialog and its view are built only once; later calls reload the sign types and
        // resize the list before showing the same dialog again.
        if (signDialog == null) {
            signDialog = DialogHelper.create(getActivity(), new DialogViewBinder() {
                @Override
                public void setupView(View dialogView, AlertDialog.Builder builder) {
                    signRecyclerView = dialogView.findViewById(R.id.listview);
                    signLayout = dialogView.findViewById(R.id.dialog_custome_item_layout);
                    resizeSignList();
                    signRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
                    LinearLayout layoutCustome = dialogView.findViewById(R.id.layout_custome);
                    bindSignDialogButtons(tvCancel, layoutCustome);
                    signAdapter.attachToGroup(signLayout);
                    signRecyclerView.setAdapter(signAdapter);
                    signDialogView = dialogView;
                }
            }, R.layout.dialog_custome_sign_layout);
            signDialog.setCancelable(true);
            signDialog.setCanceledOnTouchOutside(true);
            // The window is changed after show(): the bound view is set as its content, aligned to
            // the bottom and stretched to full width.
            signDialog.show();
            Window window = signDialog.getWindow();
            if (signDialogView != null) {
                window.setContentView(signDialogView);
                window.setGravity(Gravity.BOTTOM);
            }
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        } else {
            loadSignTypes();
            resizeSignList();
            signDialog.show();
        }
    }

    private void uploadWithSign(String channelName) {
        // Set-aside items start the confirmation chain, which carries the direct entities along
        // and uploads them at its end; without set-aside items, the direct entities go out at
        // once.
        if (requestEntities.size() != 0 || skippedItems.size() != 0) {
            pageEntity.isContainYtoOrderFlag = false;
            if (skippedItems.size() > 0) {
                buildAddressMap(channelName, requestEntities, skippedItems);
            } else if (requestEntities.size() > 0) {
                uploadInBatches(requestEntities);
            }
        } else {
            // When nothing is eligible, the abnormal-item toast appears only if no blocked-carrier
            // row was found, since that case already had its own notice dialog.
            if (!pageEntity.isContainYtoOrderFlag) {
                ToastUtils.showToast(getActivity(), "存在异常件不能上传,请下滑界面校验！");
            }
            pageEntity.isContainYtoOrderFlag = false;
            pageEntity.isClickUploadAll = false;
        }
    }

    private void checkYtoAndUpload(String channelName) {
        // When a blocked-carrier row was seen, a notice must be confirmed before signing
        // continues; its cancel handler is empty, so signing stops there.
        if (pageEntity.isContainYtoOrderFlag) {
            if (ytoNoteDialog == null) {
                final ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                confirmDialog.build();
                confirmDialog.setTitle(getResources().getString(com.talnelin.base.R.string.over_time_dialog_title));
                confirmDialog.setSubTitleWithColor(getResources().getString(R.string.wait_delivery_yto_note), getResources().getColor(com.talnelin.base.R.color.middle_gray));
                confirmDialog.setSureButton("确定", getResources().getColor(com.talnelin.base.R.color.main_theme_color), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        uploadWithSign(channelName);
                    }
                });
                confirmDialog.setCancelButtonDefault("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                confirmDialog.setCancelable(false);
                // Stored and reused, so the closure keeps the channelName of the first call.
                ytoNoteDialog = confirmDialog;
            }
            ytoNoteDialog.show();
        } else {
            uploadWithSign(channelName);
        }
    }

    /**
     * 接收item单击选中事件
     */
    @Subscriber(tag = "AddressSubItemCheckOrUncheck")
    private void subItemCheckOrUncheck(SubItemCheckEntity result) {
        // Only events for this tab's channel name count; the selection state and the button layout
        // are then refreshed.
        if (result != null && result.mTabName.equals(channelName)) {
            LogUtils.logInfo("WaitDeliverFragment", "subItemCheckOrUncheck :" + result.isCheck);
            onSubCheckChanged(result.isCheck);
            checkNextLineLayout();
        }
    }

    @Override
    protected void initArguments() {
        // Registers with simple EventBus for the two @Subscriber methods; onDestroy unregisters,
        // so registration lasts beyond the view's lifetime.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // Missing keys default to empty strings, and both values also make up the LiveDataBus
            // channel name in observeLiveData.
            channelName = bundle.getString("bundle_key_param_channel_name", "");
            moduleName = bundle.getString("bundle_key_param_module_name", "");
        }
    }

    @Override
    protected void initData() {
        // The first load uses whatever pageEntity holds at that moment; loadWaitList falls back to
        // the full-day range for today when it is null.
        loadWaitList();
    }

    @Override
    public void onSignTypeSelected(CustomeSignTypeModel model) {
        // Closes the sheet and makes the chosen type the signer name.
        if (signDialog != null) {
            signDialog.dismiss();
        }
        if (model != null && pageEntity != null) {
            pageEntity.setSignName(model.getTitleName());
        }
    }

    @Override
    public void onResult(FragmentHandlerEventEntity event) {
        // A search resets to page 1, stores the text and reloads, whatever tab it targets. A
        // filter event is only applied when it names this tab: it copies SMS status, waybill type,
        // carrier and time range into pageEntity, updates the title, clears the selection count
        // and reloads from page 1. Any other method code is ignored.
        if (event.getMethodCode() == MethodEnum.SEARCH_METHOD.getmMethodCode()) {
            if (pageEntity != null) {
                pageEntity.pageNo = 1;
                pageEntity.setSearchContent(event.getSearchContent());
            }
        } else {
            if (event.getMethodCode() != MethodEnum.FILTER_PARAMETER.getmMethodCode() || pageEntity == null
                    || !channelName.equals(event.getmCurrentTabName())) {
                return;
            }
            pageEntity.smsStatus = event.getFilterParam().getSelectNotifyState();
            pageEntity.waybillType = event.getFilterParam().getSelectWaybillClassify();
            pageEntity.expressCode = event.getFilterParam().getSelectExpressCompany();
            pageEntity.setStartTime(event.getFilterParam().getStartTime());
            pageEntity.setEndTime(event.getFilterParam().getEndTime());
            updateTitleByDate(event.getFilterParam().getStartTime(), event.getFilterParam().getEndTime());
            selectedCount = 0;
            if (pageEntity != null) {
                pageEntity.isFinishLoadMoreWithNoMoreData = false;
                binding.refreshLayout.setNoMoreData(false);
                pageEntity.pageNo = 1;
            }
        }
        loadWaitList();
    }

    public void requestMessageSend() {
        // Calls canClickDeliverySigned; on code 200 the returned data string is shown in a dialog
        // whose confirm button calls requestCancelSign.
        ExpressApiClient.getInstance().canClickDeliverySigned(new BaseObserver<BaseResponse<String>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                ToastUtils.showToast(BaseApplication.getAppContext(), e.message);
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                if (response.code == 200) {
                    showMessageDialog(response.data);
                } else if (response.code == 4003) {
                    showTokenExpiredDialog(response.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
                }
            }
        });
    }

    public void requestCancelSign() {
        // Only failures give feedback; a 200 response changes nothing here.
        ExpressApiClient.getInstance().getCanCheckDeliverySigned(new BaseObserver<BaseResponse>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                ToastUtils.showToast(BaseApplication.getAppContext(), e.message);
            }

            @Override
            public void onNext(BaseResponse response) {
                if (response.code != 200) {
                    if (response.code == 4003) {
                        showTokenExpiredDialog(response.message);
                    } else {
                        ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
                    }
                }
            }
        });
    }

    public void loadWaitList() {
        // Builds the query from pageEntity: trimmed search text, current page, page size 20,
        // carrier, SMS status, waybill type and time range. Without pageEntity it asks for page 1
        // of today from 00:00:00 to 23:59:59.
        final PushFailListRequestEntity pushFailListRequestEntity = new PushFailListRequestEntity(
                pageEntity == null || TextUtils.isEmpty(pageEntity.getSearchContent()) ? "" : pageEntity.getSearchContent().trim(),
                pageEntity == null ? 1 : pageEntity.pageNo,
                20,
                pageEntity == null ? "" : pageEntity.expressCode,
                pageEntity == null ? null : pageEntity.smsStatus,
                pageEntity == null ? null : pageEntity.waybillType,
                pageEntity == null ? DateUtils.getDateByOffset(0) + " 00:00:00" : pageEntity.getStartTime(),
                pageEntity == null ? DateUtils.getDateByOffset(0) + " 23:59:59" : pageEntity.getEndTime());
        ExpressApiClient.getInstance().queryWaitDeliveryList(new BaseObserver<BaseResponse<WaitDeliveryListResponse>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                finishRefreshLoad();
                if (e.code == 4003) {
                    showTokenExpiredDialog(e.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), e.message);
                }
            }

            @Override
            public void onNext(BaseResponse<WaitDeliveryListResponse> response) {
                finishRefreshLoad();
                if (response.code == 200) {
                    // Page 1 replaces the list; later pages append to it.
                    if (addressItems == null) {
                        addressItems = new ArrayList<>();
                    } else if (pageEntity != null && pageEntity.pageNo == 1) {
                        addressItems.clear();
                    }
                    // Without select-all, rows kept from earlier pages lose their check mark
                    // before the new page is added.
                    if (addressItems.size() > 0 && pageEntity != null && !pageEntity.isSelectAllFlag()) {
                        for (AddressItemViewViewModel item : addressItems) {
                            item.setSubCheck(false);
                        }
                    }
                    if (response.data != null && response.data.deliveryStatistics != null) {
                        response.data.deliveryStatistics.size();
                    }
                    // An empty or missing page sets the total to zero and shows the empty view.
                    if (response.data == null || response.data.toDeliveryList == null
                            || response.data.toDeliveryList.resultData == null || response.data.toDeliveryList.resultData.size() <= 0) {
                        if (pageEntity != null) {
                            pageEntity.pageNumTotal = 0;
                        }
                        showEmptyView();
                    } else {
                        handleWaitList(response.data.toDeliveryList);
                    }
                    if (pageEntity != null) {
                        // The button follows select-all; when that is off, selectedCount becomes 0
                        // and the title is reset.
                        updateUploadBtn(pageEntity.isSelectAllFlag());
                    }
                } else if (response.code == 4003) {
                    showTokenExpiredDialog(response.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
                }

                // Runs after every onNext, including non-200 codes, so an active search reports
                // its row count, subject to the one-second limit.
                notifySearchResult();
            }
        }, new Gson().toJson(pushFailListRequestEntity));
    }

    public void onSendMessageClick(View v) {
        requestMessageSend();
    }

    @Override
    public void onSignTypeClick(CustomeSignTypeModel model) {
        if (model != null && pageEntity != null) {
            pageEntity.setSignName(model.getTitleName());
        }
    }

    public void onDispatchNoticeClick(View v) {
        // Requires a selection. Checked rows with a carrier code are wrapped and sent to the
        // notice screen with request code 108.
        if (selectedCount == 0) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请勾选数据!");
            return;
        }
        boolean hasUnsupported = false;
        ArrayList<ItemViewWithLeftDelViewModel> viewModels = new ArrayList<>();
        for (AddressItemViewViewModel viewModel : addressItems) {
            // Any row that is unchecked or lacks a carrier code raises hasUnsupported, so when
            // rows are loaded and none qualify, the toast is chosen instead of the notice screen.
            if (viewModel.isSubCheck() && !TextUtils.isEmpty(viewModel.expressCmpCode)) {
                viewModels.add(new ItemViewWithLeftDelViewModel(viewModel.expressName, viewModel.expressCmpCode, viewModel.scanCode
                        , viewModel.receiveName, viewModel.receivePhone, viewModel.msgStatus, viewModel.channelOrderType));
            } else {
                if (!hasUnsupported) {
                    hasUnsupported = true;
                }
            }
        }
        if (hasUnsupported && viewModels.size() == 0) {
            ToastUtils.showToast(BaseApplication.getAppContext(), getResources().getString(R.string.dispatch_notice_not_support_send_message_note));
        } else {
            WrapAddressItemEntity wrapAddressItemEntity = new WrapAddressItemEntity();
            wrapAddressItemEntity.mList = viewModels;
            Intent intent = new Intent(BaseApplication.getAppContext(), DispatchNoticeActivity.class);
            intent.putExtra("AddressItemEntity", wrapAddressItemEntity);
            startActivityForResult(intent, 108);
        }
    }

    public void onErrorScanClick(View v) {
        // Exactly one checked row is required; its waybill goes to the error-scan screen with
        // request code 106, and an OK result there removes the checked rows.
        if (selectedCount == 0) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请先勾选数据！");
        } else if (selectedCount > 1) {
            ToastUtils.showToast(BaseApplication.getAppContext(), BaseApplication.getAppContext().getResources().getString(R.string.mul_error_other_sign_note));
        } else {
            // A local variable shadows the field, so the waybill kept in currentScanCode for track
            // results is left unchanged.
            String currentScanCode = "";
            Iterator<AddressItemViewViewModel> iterable = addressItems.iterator();
            while (iterable.hasNext()) {
                AddressItemViewViewModel next = iterable.next();
                if (next.isSubCheck()) {
                    currentScanCode = next.scanCode;
                    break;
                }
            }
            Intent intent = new Intent(getContext(), ExpressErrorScanActivity.class);
            intent.putExtra("ERROR_EXPRESS_WAYBILL_NO", currentScanCode);
            startActivityForResult(intent, 106);
        }
    }

    public void onSelectAllClick(View v) {
        // Toggles select-all and applies it to every loaded row; selectedCount becomes the loaded
        // row count or 0, so it counts loaded rows, not the server total.
        if (addressItems != null && addressItems.size() > 0) {
            if (pageEntity != null) {
                pageEntity.setSelectAllFlag(!pageEntity.isSelectAllFlag());
            }
            for (AddressItemViewViewModel address : addressItems) {
                address.setSubCheck(pageEntity.isSelectAllFlag());
            }
            if (itemAdapter != null) {
                itemAdapter.notifyDataSetChanged();
            }
            selectedCount = pageEntity != null && pageEntity.isSelectAllFlag() ? addressItems.size() : 0;
            updateSelectionState();
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(), "暂无数据不能全选！");
        }
    }

    public void onDeleteClick(View v) {
        // After confirmation, each checked row becomes a waybill and carrier pair for
        // deleteInBatches.
        if (selectedCount == 0) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请勾选要删除的数据");
        } else {
            final ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
            confirmDialog.build();
            confirmDialog.setTitle("提示");
            confirmDialog.setSubTitleWithColor("是否确定删除？", getResources().getColor(com.uuzuche.lib_zxing.R.color.black));
            confirmDialog.setSureButton("确定", getResources().getColor(com.uuzuche.lib_zxing.R.color.main_theme_color), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<DelWaitEntity> allEntities = new ArrayList<>();
                    for (AddressItemViewViewModel address : addressItems) {
                        if (address.isSubCheck()) {
                            allEntities.add(new DelWaitEntity(address.scanCode, address.expressCmpCode));
                        }
                    }
                    deleteInBatches(allEntities);
                }
            });
            confirmDialog.setCancelButtonDefault("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            confirmDialog.setCancelable(false);
            confirmDialog.show();
        }
    }

    public void onPageTitleClick(View v) {

    }

    public void showMessageDialog(String message) {
        // Confirm calls requestCancelSign; the cancel handler is empty.
        final ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.build();
        confirmDialog.setTitle(BaseApplication.getAppContext().getResources().getString(com.talnelin.base.R.string.over_time_dialog_title));
        confirmDialog.setSubTitleWithColor(message, getResources().getColor(com.talnelin.base.R.color.black));
        confirmDialog.setSureButton("确定", getResources().getColor(com.talnelin.base.R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestCancelSign();
            }
        });
        confirmDialog.setCancelButton("取消", getResources().getColor(com.talnelin.base.R.color.float_cancle_color), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        confirmDialog.show();
    }

    public void onSignClick(View v) {
        showSignDialog();
    }

    public void onUploadAllClick(View v) {
        // isClickUploadAll copies select-all, so with everything selected uploadSelected considers
        // every loaded row and removeChecked later clears the whole list.
        if (pageEntity != null) {
            pageEntity.isClickUploadAll = pageEntity.isSelectAllFlag();
        }
        confirmUpload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled: 111 is the track screen, 104 the custom sign editor whose
        // returned title becomes the signer, 108 the dispatch notice and 106 the error scan.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 111:
                    handleTrackResult(data);
                    break;
                case 104:
                    if (data != null) {
                        String title = data.getStringExtra("ADD_CUSTOME_SIGN_TYPE_TITLE");
                        if (!TextUtils.isEmpty(title) && pageEntity != null) {
                            pageEntity.setSignName(title);
                        }
                    }
                    break;
                case 108:
                    markAllSending();
                    break;
                case 106:
                    removeChecked();
                    break;
            }
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Takes the callback from the activity as soon as the fragment is attached; initViews sets
        // it again from getActivity().
        activityCallback = (ValueCallback2) activity;
    }


    @Override
    public void onDestroy() {
        // releaseViews runs both here and in onDestroyView; EventBus unregistering happens only
        // here.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        releaseViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseViews();
    }

    /**
     * 接收item单击事件
     */
    @Subscriber(tag = "onItemViewClick")
    public void onItemViewClick(SubItemCheckEntity result) {
        // Compares moduleName with the event's tab name, where subItemCheckOrUncheck uses
        // channelName. Taps within one second of the last one are ignored. The waybill is kept in
        // currentScanCode so handleTrackResult can act on it when the track page returns with
        // request code 111.
        if (result != null && moduleName.equals(result.mTabName)) {
            if (System.currentTimeMillis() - lastClickTime > 1000L) {
                currentScanCode = result.code;
                lastClickTime = System.currentTimeMillis();
                String webviewUrl = BaseApplication.webviewUrl;
                Intent intent = new Intent(BaseApplication.getAppContext(), JsBridgeActivity.class);
                // The detail URL is the configured web base plus a path that ExpressUtils.buildUrl
                // builds from the carrier, the waybill and the module's operation type.
                String url = webviewUrl + ExpressUtils.buildUrl("todayGeneration/detail", result.mExpressCode, result.code, 0,
                        ExpressUtils.getOptType(moduleName), "21", ExpressUtils.getOptType(moduleName), 1);
                intent.putExtra("title", "物流轨迹");
                intent.putExtra("url", url);
                intent.putExtra("WAYBILL_NO", result.model);
                // The current signer name is passed on to the track page.
                intent.putExtra("CURRENT_SIGNER", pageEntity.signName);
                if (BaseApplication.testMode) {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "url-->" + url);
                }
                intent.putExtra("IS_SHOW_BOTTOM_BTN", true);
                intent.putExtra("INTENT_TAG_SET_TITLE", true);
                startActivityForResult(intent, 111);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume reloads from page 1; later resumes keep the list as it is.
        if (!resumed) {
            resumed = true;
            refreshFromStart();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public int getVariableId() {
        // No binding variable id or view model is supplied; the layout gets this fragment and
        // pageEntity directly in initViews.
        return 0;
    }

    @Override
    public MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_express_wait_deliver;
    }

    @Override
    protected String getPageName() {
        return null;
    }

}
