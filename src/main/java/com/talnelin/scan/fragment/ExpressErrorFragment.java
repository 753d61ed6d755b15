/*
 * Shows a refreshable list of error scan records and lets the user filter, search, check and
 * delete them. postListData serialises the filters held in pageEntity into a JSON request to the
 * view model, and results come back on the LiveDataBus channels watched in observeLiveData. Each
 * ScanRecordBean becomes an AddressItemViewViewModel row that is handed to the adapter. The host
 * activity drives the fragment through onResult and hears back through activityCallback, which
 * always receives the one reused handlerEvent object. Call order matters: initArguments registers
 * with EventBus, onViewCreated builds the view and observers, and onDestroy unregisters and nulls
 * the shared state.
 */
package com.talnelin.scan.fragment;

import cn.qqtheme.framework.picker.SinglePicker;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.base.fragment.MvvmFragment;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.MethodEnum;
import com.talnelin.common.entity.SubItemCheckEntity;
import com.talnelin.common.entity.response.ExpressNameBean;
import com.talnelin.common.listener.ObjectCallback;
import com.talnelin.common.listener.ValueCallback2;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.network.common.api.bean.ScanRecordBean;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.FragmentExpressErrorBinding;
import com.talnelin.scan.entity.ActivityHandlerEventEntity;
import com.talnelin.scan.entity.ErrorDelEntity;
import com.talnelin.scan.entity.ErrorListDataEntity;
import com.talnelin.scan.entity.ExpressErrorPageEntity;
import com.talnelin.scan.entity.FragmentHandlerEventEntity;
import com.talnelin.scan.viewmodel.ExpressErrorViewModel;
import com.talnelin.webview.JsBridgeActivity;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ExpressErrorFragment extends MvvmFragment<FragmentExpressErrorBinding, ExpressErrorViewModel> implements ObjectCallback<FragmentHandlerEventEntity> {

    /**
     * Filled from the express_data channel with a leading entry that has an empty express code;
     * stays null until that data arrives, and showExpressPicker does nothing while it is null.
     */
    private ArrayList<ExpressNameBean> expressNames;
    /**
     * Set in onAttach from the host activity and read by sendHandlerEvent.
     */
    private ValueCallback2 activityCallback;
    /**
     * One object reused for every message to the host; each sender overwrites the method code and
     * its payload fields before forwarding it.
     */
    private ActivityHandlerEventEntity handlerEvent;
    /**
     * Holds the search text, filters and row count; it is both the data-binding source and the
     * body of every list request.
     */
    private ExpressErrorPageEntity pageEntity;
    private RecyclerViewAdapter adapter;
    /**
     * Rows currently shown; the list observer clears and refills it in place for each result.
     */
    private ArrayList<AddressItemViewViewModel> itemList;
    /**
     * This default is replaced in initArguments, which falls back to an empty string when the
     * argument is missing; it is matched against SubItemCheckEntity.mTabName and passed to the
     * adapter and the URL builder.
     */
    private String moduleName = "问题件";
    private String channelName;
    /**
     * Running count of checked rows, changed by one per check event and reset to 0 whenever a new
     * list arrives.
     */
    public int selectedCount;
    /**
     * Time of the last search-result report, used to send at most one report per second.
     */
    private long lastClickTime;

    /**
     * The null checks matter because list results can still arrive after releaseResources has
     * nulled binding.
     */
    private void stopRefresh(){
        if (binding != null && binding.refreshLayout != null) {
            binding.refreshLayout.finishRefresh();
        }
    }

    private void postEmptyEvent(){
        viewModel.getExpressData("61","EMPTY");
    }


    /**
     * Only requests data from the view model; the placeholder is shown by the list observer, which
     * calls the base-class showEmptyView.
     */
    public void showEmptyView() {
       postEmptyEvent();
   }

    @Override
    public void onResult(FragmentHandlerEventEntity event) {
        if (event != null){
            if (event.getMethodCode() == MethodEnum.DELETE_METHOD.getmMethodCode()){
                onDeleteClick(null);
            } else {
                if (event.getMethodCode() == MethodEnum.SEARCH_METHOD.getmMethodCode()){
                    if (pageEntity != null){
                        pageEntity.setSearchContent(event.getSearchContent());
                    } else {
                        return;
                    }
                } else if (event.getMethodCode() == MethodEnum.FILTER_PARAMETER.getmMethodCode()){
                    // channelName is an empty string when the argument was missing, so only a tab
                    // named the same gets its filters applied; the list is reloaded either way.
                    if (pageEntity != null && channelName.equals(event.getmCurrentTabName())){
                        pageEntity.smsStatus = event.getFilterParam().getSelectNotifyState();
                        pageEntity.waybillType = event.getFilterParam().getSelectWaybillClassify();
                        pageEntity.expressCode = event.getFilterParam().getSelectExpressCompany();
                        pageEntity.setStartTime(event.getFilterParam().getStartTime());
                        pageEntity.setEndTime(event.getFilterParam().getEndTime());
                    }
                } else {
                    return;
                }
                // 刷新数据
                postListData();
            }
        }
    }

    public void onInitComplete() {
        //do nothing

    }

    /**
     * Needs binding, so it runs from onViewCreated; pageEntity is created anew each time, so
     * filters from an earlier view do not carry over.
     */
    private void initView() {
        pageEntity = new ExpressErrorPageEntity();
        binding.setViewModel(new ClickHelper());
        binding.setPageEntity(pageEntity);
        binding.setFragment(this);
        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(BaseApplication.getAppContext()));

        // Reads moduleName, so initArguments must already have replaced the default.
        adapter = new RecyclerViewAdapter<>(moduleName, moduleName, true,true,false,false);
        binding.listView.setAdapter(adapter);

        if (handlerEvent == null) {
            handlerEvent = new ActivityHandlerEventEntity();
        }
        // Pixel size of one dp; multiplying it by 16 gives 16 dp of side padding, e.g. 3 px per dp
        // becomes 48 px.
        int dp16 = UIUtil.dip2px(BaseApplication.getAppContext(), 1.0);
        if ("待派扫描".equals(moduleName)) {
            binding.layout.setPadding(16 * dp16, 0, 16 * dp16, 0);
        }

        //刷新列表
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        setLoadSir(binding.refreshLayout);

        // Observers are bound to getViewLifecycleOwner, so they can only be attached once the view
        // exists; showEmptyView then sends the view model request.
        onInitComplete();
        observeLiveData();
        showEmptyView();
    }


    /**
     * Runs from onDestroy; nulling these fields is why the other methods check for null before
     * use. The three LiveDataBus channels are unregistered by key for this owner.
     */
    private void releaseResources() {
        if (binding != null) {
            binding = null;
        }
        if (handlerEvent != null) {
            handlerEvent = null;
        }
        if (activityCallback != null) {
            activityCallback = null;
        }
        if (handlerEvent != null) {
            handlerEvent = null;
        }

        if (itemList != null) {
            itemList.clear();
            itemList = null;
        }
        if (adapter != null) {
            adapter = null;
        }

        if (pageEntity != null) {
            pageEntity = null;
        }

        LiveDataBus.get().unregister("express_data", this);
        LiveDataBus.get().unregister("error_list_data", this);
        LiveDataBus.get().unregister("del_error_waybill", this);
    }


    /**
     * Quietly does nothing when no host callback is set.
     */
    private void sendHandlerEvent() {
        if (activityCallback != null) {
            activityCallback.onValue(handlerEvent);
        }
    }

    /**
     * Reports only when search text is non-empty and more than 1000 ms have passed since the last
     * report; e.g. two results 400 ms apart send just the first. The count is the number of rows
     * built, or 0 when itemList is null, and the tab index is always 0.
     */
    private void notifySearchResult() {
        int searchDataNum = itemList == null ? 0 : itemList.size();
        if (pageEntity != null && !TextUtils.isEmpty(pageEntity.getSearchContent())){
            if (System.currentTimeMillis() - lastClickTime > 1000L) {
                lastClickTime = System.currentTimeMillis();
                if (handlerEvent != null){
                    handlerEvent.setMethodCode(MethodEnum.SET_SEARCH_RESULT.getmMethodCode());
                    handlerEvent.setCurrentTabIndex(0);
                    handlerEvent.setSearchDataNum(searchDataNum);
                    sendHandlerEvent();
                }
            }
        }
    }

    /**
     * Forwards the current upload-button flag from pageEntity to the host through the shared
     * handlerEvent.
     */
    private void updateUploadBtn() {
        if (handlerEvent != null){
            handlerEvent.setMethodCode(MethodEnum.SHOW_UPLOAD_BTN.getmMethodCode());
            handlerEvent.setShowUploadBtn(pageEntity.isShowOrHideUploadBtn());
            sendHandlerEvent();
        }
    }


    private void observeLiveData() {
        // The raw List is cast to ArrayList<ExpressNameBean>, and the added first entry has an
        // empty code, so choosing it in the picker clears the company filter.
        LiveDataBus.get().with("express_data", List.class).observe(getViewLifecycleOwner(), all -> {
            if (all != null && all.size() > 0) {
                expressNames = (ArrayList<ExpressNameBean>) all;
                expressNames.add(0, new ExpressNameBean("全部", ""));
            } else {
                ToastUtils.showToast(BaseApplication.getAppContext(), "未获取到该账号关联的快递公司！");
            }
        });

        // For each result: stop the refresh spinner, reuse or create itemList, rebuild the rows,
        // show content or the base empty view, then reset the selection and report the search
        // count.
        LiveDataBus.get().with("error_list_data", List.class).observe(getViewLifecycleOwner(), all -> {
            stopRefresh();
            if (itemList == null){
                itemList = new ArrayList<>();
            } else {
                itemList.clear();
            }
            if (all != null && all.size()>0){
                buildItems((ArrayList<ScanRecordBean>) all);
                if (itemList != null && itemList.size()> 0){
                    showContent();
                    adapter.setData(itemList);
                } else {
                    super.showEmptyView();
                }
            } else {
                super.showEmptyView();
            }
            resetPageState();
            notifySearchResult();
        });


        // After a deletion result: show a toast, hide the upload button, tell the host, and reload
        // the list.
        LiveDataBus.get().with("del_error_waybill", String.class).observe(getViewLifecycleOwner(), t -> {
            ToastUtils.showToast(BaseApplication.getAppContext(), "删除成功！");
            if (pageEntity != null){
                pageEntity.setShowOrHideUploadBtn(false);
            }
            updateUploadBtn();
            postListData();
        });

    }

    /**
     * Rows are built unchecked, so the selection count and upload button are cleared together; the
     * page count is the row count as text, e.g. 5 rows give "5" and none give "0".
     */
    private void resetPageState() {
        if (pageEntity != null) {
            pageEntity.setShowOrHideUploadBtn(false);
            pageEntity.setPageNum(itemList != null && itemList.size() > 0 ? itemList.size() + "" : "0");
        }
        selectedCount = 0;
    }


    /**
     * Stores three arguments, though initArguments reads only the channel name and the module
     * name.
     */
    public static ExpressErrorFragment newInstance(String itemId, String channelName, String moduleName) {
        Bundle args = new Bundle();
        ExpressErrorFragment fragment = new ExpressErrorFragment();
        args.putString("bundle_key_param_channel_id", itemId);
        args.putString("bundle_key_param_channel_name", channelName);
        args.putString("bundle_key_param_module_name", moduleName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * For example, three checks and one uncheck leave 2, which shows the upload button; going back
     * to 0 hides it.
     */
    private void updateSelectedCount(boolean isAdd) {
        selectedCount = isAdd ? (selectedCount + 1) : (selectedCount - 1);
        if (pageEntity != null) {
            pageEntity.setShowOrHideUploadBtn(selectedCount > 0);
        }
        updateUploadBtn();
    }

    /**
     * Wraps the ids in ErrorDelEntity and sends them as JSON to the view model.
     */
    private void deleteErrors(ArrayList<Long> list) {
        ErrorDelEntity errorDelEntity = new ErrorDelEntity(list);
        String json = new Gson().toJson(errorDelEntity);
        viewModel.delErrorWaybill(json);
    }

    /**
     * Appends to itemList, so the caller must have created or cleared it first. A missing company
     * code gives the default logo and label; otherwise ExpressUtils supplies the logo and name.
     * The error text uses errorMessage if present; otherwise errorTypeDesc followed by
     * serrorTypeDesc, e.g. "A" and "B" give "AB"; otherwise serrorTypeDesc or an empty string.
     */
    private void buildItems(ArrayList<ScanRecordBean> all) {
        if (all != null && all.size() > 0) {
            if (pageEntity != null) {
                // The list observer then overwrites this count in resetPageState with the size of
                // itemList.
                pageEntity.setPageNum(all.size() + "");
            }
            for (ScanRecordBean scanRecord : all) {
                AddressItemViewViewModel itemViewViewModel = new AddressItemViewViewModel();
                itemViewViewModel.id = scanRecord.id;
                if (TextUtils.isEmpty(scanRecord.expressCompCode)){
                    itemViewViewModel.setDrawable(R.mipmap.img_logo);
                    itemViewViewModel.expressName = "运单号：";
                } else {
                    itemViewViewModel.setDrawable(ExpressUtils.getExpressLogo(scanRecord.expressCompCode));
                    itemViewViewModel.expressName = ExpressUtils.getExpressType(scanRecord.expressCompCode).getName();
                    itemViewViewModel.expressCmpCode = scanRecord.expressCompCode;
                }
                itemViewViewModel.scanCode = scanRecord.waybillNo;
                itemViewViewModel.dateTime = scanRecord.createTime;
                itemViewViewModel.receiveAddress = scanRecord.recipientAddress;
                itemViewViewModel.receiveName = scanRecord.recipientName;
                itemViewViewModel.receivePhone = scanRecord.recipientPhone;
                itemViewViewModel.orderStatus = 200;
                if (!TextUtils.isEmpty(scanRecord.errorMessage)) {
                    itemViewViewModel.errorMessage = scanRecord.errorMessage;
                } else {
                    if (TextUtils.isEmpty(scanRecord.errorTypeDesc)) {
                        itemViewViewModel.errorMessage = TextUtils.isEmpty(scanRecord.serrorTypeDesc) ? "" : scanRecord.serrorTypeDesc;
                    } else {
                        itemViewViewModel.errorMessage = scanRecord.errorTypeDesc + (TextUtils.isEmpty(scanRecord.serrorTypeDesc) ? "" : scanRecord.serrorTypeDesc);
                    }
                }
                itemList.add(itemViewViewModel);
            }
        }
    }

    @Override
    protected void initArguments() {
        // Registered before the view exists so that check and click events are received; the
        // matching unregister happens in onDestroy.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            // Keys that are missing fall back to empty strings instead of null.
            channelName = arguments.getString("bundle_key_param_channel_name", "");
            moduleName = arguments.getString("bundle_key_param_module_name", "");
        }
    }

    @Override
    protected void loadData() {
        postListData();
    }


    /**
     * The request body is built from the current state of pageEntity, so every filter and search
     * change must be stored there before this is called.
     */
    public void postListData() {
        viewModel.getErrorList(new Gson().toJson(new ErrorListDataEntity(pageEntity)));
    }

    @Subscriber(tag = "AddressSubItemCheckOrUncheck")
    private void subItemCheckOrUncheck(SubItemCheckEntity event) {
        // Matched against moduleName, whereas onItemViewClick matches channelName.
        if (event != null && event.mTabName.equals(moduleName)) {
            LogUtils.logInfo("ExpressErrorActivity", "subItemCheckOrUncheck :" + event.isCheck);
            updateSelectedCount(event.isCheck);
        }
    }


    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ValueCallback2, or this cast throws ClassCastException.
        activityCallback = (ValueCallback2) activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // EventBus is unregistered before releaseResources clears the fields that the subscribers
        // use.
        EventBus.getDefault().unregister(this);
        releaseResources();
    }



    @Subscriber(tag = "onItemViewClick")
    public void onItemViewClick(SubItemCheckEntity mClickEvent) {
        // Handles only clicks whose tab name equals channelName, then throttles them to one every
        // 1000 ms. It opens JsBridgeActivity with a URL made of BaseApplication.webviewUrl plus
        // the path that ExpressUtils.buildUrl builds, using the operation type for moduleName in
        // three positions.
        if (mClickEvent == null || !channelName.equals(mClickEvent.mTabName)) return;
        if (System.currentTimeMillis() - lastItemClickTime > 1000L) {
            LogUtils.logInfo("ExpressErrorActivity", "onItemViewClick");
            lastItemClickTime = System.currentTimeMillis();
            Intent intent = new Intent(BaseApplication.getAppContext(), JsBridgeActivity.class);
            String trackInfoUrl = BaseApplication.webviewUrl + ExpressUtils.buildUrl("todayGeneration/detail",
                    mClickEvent.mExpressCode, mClickEvent.code, 0, ExpressUtils.getOptType(moduleName),
                    ExpressUtils.getOptType(moduleName), ExpressUtils.getOptType(moduleName) ,2);
            intent.putExtra("title", "物流轨迹");
            intent.putExtra("url", trackInfoUrl);
            intent.putExtra("INTENT_TAG_MODULE_NAME", moduleName);
            intent.putExtra("WAYBILL_NO", mClickEvent.model);
            intent.putExtra("IS_SHOW_BOTTOM_BTN", false);
            intent.putExtra("INTENT_TAG_SET_TITLE", true);
            startActivity(intent);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume once initView has created pageEntity, so returning
        // from the detail page shows fresh data.
        if (pageEntity != null) {
            postListData();
        }
    }

    /**
     * Does nothing until express names have arrived. The picker starts on index 0, and a pick
     * stores the chosen name and code in pageEntity and reloads the list.
     */
    public void showExpressPicker(View v) {
        if (expressNames != null && expressNames.size() > 0) {
            SinglePicker dialog = new SinglePicker<ExpressNameBean>(getActivity(), expressNames);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setSelectedIndex(0);
            dialog.setCycleDisable(true);
            dialog.setCancelTextColor(getResources().getColor(R.color.float_cancle_font_color));
            dialog.setTitleText("选择快递公司");
            dialog.setSubmitTextColor(getResources().getColor(R.color.main_theme_color));
            dialog.setLineColor(getResources().getColor(R.color.main_theme_color));
            dialog.setTextColor(getResources().getColor(R.color.black));
            dialog.setOnItemPickListener(new SinglePicker.OnItemPickListener<ExpressNameBean>() {
                @Override
                public void onItemPicked(int index, ExpressNameBean value) {
                    pageEntity.setSelectExpressName(value.expressName);
                    pageEntity.expressCode = value.expressCode;
                    postListData();
                }
            });
            dialog.show();
        }
    }


    /**
     * Gathers the ids of checked rows, with three outcomes: no rows at all, rows but none checked
     * (each shows a toast), or a confirmation dialog for the checked ids.
     */
    public void onDeleteClick(View v) {
        ArrayList<Long> list = new ArrayList<>();

        if (itemList != null && itemList.size() > 0) {
            for (AddressItemViewViewModel item : itemList) {
                if (item.isSubCheck()) {
                    list.add(item.id);
                }
            }
            if (list.size() != 0) {
                confirmDelete(list);
            } else {
                ToastUtils.showToast(BaseApplication.getAppContext(), "请勾选需要删除的数据");
            }
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(), "没有数据不能删除！");
        }
    }


    /**
     * The delete request is sent only from the confirm button; the cancel handler is empty.
     */
    public void confirmDelete(ArrayList<Long> list) {
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.build();
        dialog.setSubTitle("是否删除所选数据?");
        dialog.setSureButton("确定", getResources().getColor(R.color.main_theme_color), v -> {
            deleteErrors(list);
        });
        dialog.setCancelButton("取消", getResources().getColor(R.color.note_font_color), v -> {
        });
        dialog.show();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs here because binding and the view lifecycle owner are available by this
        // point.
        initView();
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
    public int getLayoutId() {
        return R.layout.fragment_express_error;
    }

    @Override
    public ExpressErrorViewModel createViewModel() {
        // ViewModelProvider scoped to this fragment returns the same instance for as long as the
        // fragment's view model store lives.
        return new ViewModelProvider(this).get(ExpressErrorViewModel.class);
    }
}
