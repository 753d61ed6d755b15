/*
 * Shows one channel's locally stored scan records as a checkable list, and lets the user upload or
 * delete the checked ones. Rows are read from the greenDAO ScanResultModel table, filtered by the
 * channel name and the JOB_NUMBER preference. They are wrapped in PictureTitleViewViewModel items,
 * held in scanItems and handed to the adapter. Other screens drive the fragment through EventBus
 * tags: scan, upload and delete events act only when their tab name matches channelName, and the
 * fragment posts back the chosen gekou and the upload-button visibility. Local rows are deleted
 * after a confirmed delete or a 200 upload reply, and the gekou list is fetched from the server
 * until one has been stored.
 */
package com.talnelin.scan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.database.DbHelper;

import com.talnelin.base.utils.SPUtils;

import com.google.gson.Gson;
import com.talnelin.base.dialog.BottomItemDialog;
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.base.fragment.MvvmFragment;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.common.entity.GeKouEntity;
import com.talnelin.common.entity.SubItemDelEntity;
import com.talnelin.common.entity.request.ScanRequestEntity;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.picturetitleview.PictureTitleViewViewModel;
import com.talnelin.greendao.gen.ScanResultModelDao;
import com.talnelin.mode.InteractiveModel;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.scan.R;
import com.talnelin.scan.activity.ScanSearchActivity;
import com.talnelin.scan.databinding.FragmentScanListBinding;
import com.talnelin.scan.entity.ScanListEntity;
import com.talnelin.scan.model.ScanListViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements IScanListView so the view model can deliver scans through onScansLoaded. Its onClick
 * dispatches on the ids of bottomLayout, selectAllCheckBox, titleText and searchEdit.
 */
public class ScanListFragment extends MvvmFragment<FragmentScanListBinding, ScanListViewModel>
        implements ScanListViewModel.IScanListView, View.OnClickListener {
    /**
     * Items currently shown. It stays null until a load delivers data. onScansLoaded replaces the
     * whole list, while loadScanResults clears and refills it in place.
     */
    private ArrayList<PictureTitleViewViewModel> scanItems;
    /**
     * Created and bound to the layout in onViewCreated, and null before that, which onResume,
     * setUserVisibleHint and connectedNetwork check. It holds the gekou list, the selected gekou,
     * the select-all flag and the item count.
     */
    public ScanListEntity listEntity;
    private String title;
    private String channelId;
    private String channelName;
    private RecyclerViewAdapter adapter;
    /**
     * When true, items delivered by onScansLoaded all receive the current checkAll value as their
     * check state.
     */
    public boolean selectAllOnLoad;
    /**
     * Rebuilt from the checked items on each upload click, and null until the first one.
     */
    private ArrayList<PictureTitleViewViewModel> pendingUploadList;//记录等候上传到数据
    private boolean isListScrolling = false; // 标识列表是否在滑动

    public ScanListFragment() {

    }

    /**
     * Reloads scanItems synchronously on the calling thread, filtering only by channelName and the
     * JOB_NUMBER preference. It runs after scan events, single-item deletes and gekou changes.
     */
    private void loadScanResults() {
        QueryBuilder<ScanResultModel> qb = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder();
        qb.where(ScanResultModelDao.Properties.TabName.eq(channelName),
                ScanResultModelDao.Properties.JobNumber.eq(SPUtils.getStringValue("JOB_NUMBER")));
        List<ScanResultModel> tempList = qb.list();
        // An empty query result clears scanItems, the count and the adapter data, then shows the
        // empty view.
        if (tempList != null && tempList.size() > 0) {
            if (scanItems == null) {
                scanItems = new ArrayList<>();
            } else {
                scanItems.clear();
            }
            for (ScanResultModel sm : tempList) {
                PictureTitleViewViewModel pictureTitleViewViewModel = new PictureTitleViewViewModel(sm);
                scanItems.add(pictureTitleViewViewModel);
            }
            // The count and the adapter are updated together, so the bound count matches the rows
            // shown.
            listEntity.setItemCount(scanItems.size());
            adapter.setData(scanItems);
            showContent();
        } else {
            // When scanItems is still null the adapter was never given data here, so only the
            // count and the empty view change.
            if (scanItems != null) {
                scanItems.clear();
                adapter.setData(scanItems);
            }
            listEntity.setItemCount(0);
            showEmptyView();
        }
    }

    /**
     * Its result returns to onActivityResult under request code 102, carrying scan numbers to drop
     * from the list.
     */
    private void startSearchActivity() {
        Intent intent = new Intent(getActivity(), ScanSearchActivity.class);
        intent.putExtra("CURRENT_SCAN_TAB_NAME", channelName);
        intent.putExtra("GE_KOU_NAME", listEntity.getGekouName());
        startActivityForResult(intent, 102);
    }

    /**
     * Returning true consumes every touch on the root layout, so the ACTION_UP of each tap reaches
     * this listener and opens the search screen once.
     */
    private void setSearchTouchListener() {
        binding.rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    startSearchActivity();
                }
                return true;
            }
        });
    }

    /**
     * 切换全选勾选状态
     */
    private void checkAllItems() {
        // Copies the shared checkAll flag onto every item. For example, with checkAll true and
        // three items, all three get subCheck true and are included by the next upload or delete
        // click.
        for (PictureTitleViewViewModel model : scanItems) {
            model.subCheck = listEntity.checkAll;
        }
        if (listEntity.checkAll) {
            int count = scanItems.size();
        }
    }

    /**
     * Needs a non-empty geKouList. It selects the first entry, asks the view model to refresh for
     * it, then broadcasts that gekou and the upload-button state.
     */
    private void applyFirstGeKou() {
        String gekou = listEntity.geKouList.get(0);
        listEntity.setGekouName(gekou);
        viewModel.tryToRefresh(listEntity.getGekouName());
        postGeKouName(listEntity.getGekouName());
    }

    /**
     * 选择格口号
     */
    private void showGeKouPicker() {
        // Without a gekou list, a toast is shown instead of an empty picker.
        if (listEntity.geKouList != null && listEntity.geKouList.size() > 0) {
            BottomItemDialog dialog = new BottomItemDialog<>(getActivity());
            dialog.build();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setTitleStyled("选择格口号", ContextCompat.getColor(getActivity(), R.color.black), 18.0f, true);
            // 设置Item数据
            dialog.addStringItems(listEntity.geKouList, new BottomItemDialog.ItemSelectCallback() {
                @Override
                public void onSelect(String geKouName, int position) {
                    // Choosing a gekou resets the select-all flag and the count, reloads from the
                    // database, and then announces the gekou. Because checkAll is now false,
                    // postGeKouName posts false for the upload button.
                    listEntity.setGekouName(geKouName);
                    listEntity.setCheckAll(false);
                    listEntity.setItemCount(0);
                    if (scanItems != null && scanItems.size() > 0) {
                        scanItems.clear();
                    }
                    loadScanResults();
                    postGeKouName(geKouName);
                }
            }, true);
            dialog.show();
        } else {
            ToastUtils.showToast(getActivity(), "未获取到格口号!");
        }
    }

    /**
     * Stores the channel id and name in the arguments bundle. initArguments reads them back with
     * empty-string defaults.
     */
    public static ScanListFragment newInstance(String channelId, String channelName) {
        Bundle args = new Bundle();
        ScanListFragment fragment = new ScanListFragment();
        args.putString("bundle_key_param_channel_id", channelId);
        args.putString("bundle_key_param_channel_name", channelName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Errors with code 4003 are not toasted; every other error shows its message.
     */
    private void showErrorMessage(ExceptionHandle.ResponeThrowable error) {
        if (error.code != 4003) {
            ToastUtils.showToast(getActivity(), error.message);
        }
    }

    /**
     * Serializes the whole request list to JSON with Gson and sends it in a single call. Both
     * callbacks call showContent first, so the content view is restored whether the upload
     * succeeds or fails.
     */
    private void uploadScans(ArrayList<ScanRequestEntity> requestList) {
        String gson = new Gson().toJson(requestList);
        final ArrayList<PictureTitleViewViewModel> sentList = new ArrayList<>(pendingUploadList);
        ExpressApiClient.getInstance().dispatchAction(gson, new BaseObserver<BaseResponse>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable error) {
                showContent();
                showErrorMessage(error);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                showContent();
                // Any code other than 200 shows the server message and keeps every local row and
                // list item.
                if (baseResponse.code == 200) {
                    ToastUtils.showToast(getActivity(), "数据上传成功!");
                    // pendingUploadList was filled from the checked items in uploadBtnClick just
                    // before this request. Local rows are deleted only after the server answers
                    // 200, so a failed upload keeps them. The batch is copied when the request is
                    // sent, so a later upload click does not change what this reply deletes.
                    removeScans(sentList);
                    // Only the models of this batch are dropped from pendingUploadList.
                    pendingUploadList.removeAll(sentList);
                } else {
                    ToastUtils.showToast(getActivity(), baseResponse.message);
                }
            }
        });
    }

    /**
     * Handles a single-item delete. It removes the rows matching this tab, scan code and job
     * number, then reloads the whole list from the database. Events for other tabs are ignored.
     */
    @Subscriber(tag = "delSubItem")
    private void delSubItem(SubItemDelEntity subItemDelEntity) {
        if (null != subItemDelEntity && subItemDelEntity.mTabName.equals(channelName)) {
            String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
            QueryBuilder<ScanResultModel> qb = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder();
            qb.where(ScanResultModelDao.Properties.TabName.eq(channelName),
                    ScanResultModelDao.Properties.ExpressScanNo.eq(subItemDelEntity.mScanCode),
                    ScanResultModelDao.Properties.JobNumber.eq(jobNumber));
            // Deletes in SQL without loading the entities. The reload that follows rebuilds
            // scanItems from the rows that remain.
            qb.buildDelete().executeDeleteWithoutDetachingEntities();
            loadScanResults();
        }
    }

    /**
     * 删除选中Item
     */
    private void removeScans(ArrayList<PictureTitleViewViewModel> toBeremoved) {
        String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
        for (PictureTitleViewViewModel model : toBeremoved) {
            QueryBuilder<ScanResultModel> qb = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder();
            qb.where(ScanResultModelDao.Properties.TabName.eq(channelName),
                    ScanResultModelDao.Properties.ExpressScanNo.eq(model.scanCode),
                    ScanResultModelDao.Properties.JobNumber.eq(jobNumber));
            qb.buildDelete().executeDeleteWithoutDetachingEntities();
            if (model.isSubCheck()) {
                if (scanItems.contains(model)) {
                    scanItems.remove(model);
                }
            }

        }
        listEntity.setItemCount(scanItems.size());
        // With select-all on, it shows the empty view, clears scanItems and resets the flag
        // without calling adapter.setData.
        if (listEntity.isCheckAll()) {
            showEmptyView();
            scanItems.clear();
            listEntity.setCheckAll(false);
        } else {
            if (scanItems.size() > 0) {
                adapter.setData(scanItems);
            } else {
                showEmptyView();
            }
        }
        // After any removal it posts false for the upload-button visibility.
        EventBus.getDefault().post(false, "showOrHideUploadBtn");
    }

    /**
     * Posts the channel and gekou pair under geKouName, and the current select-all state as the
     * upload-button visibility.
     */
    private void postGeKouName(String gekouName) {
        EventBus.getDefault().post(new GeKouEntity(channelName, gekouName), "geKouName");
        EventBus.getDefault().post(listEntity.isCheckAll(), "showOrHideUploadBtn");
    }

    /**
     * Reloads only when the scan event names this channel.
     */
    @Subscriber(tag = "ScanResult")
    private void scanBtnClick(InteractiveModel model) {
        if (null != model && channelName.equals(model.tabName)) {
            loadScanResults();
        }
    }

    @Subscriber(tag = "uploadBtnClick")
    private void uploadBtnClick(String tabName) {
        // Any refresh or load-more animation is stopped first, even when the event names another
        // tab.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        if (!TextUtils.isEmpty(channelName) && channelName.equals(tabName)) {
            //上传
            String groupCode = ExpressUtils.getOptType(channelName);
            if (scanItems != null && scanItems.size() > 0) {
                ArrayList<ScanRequestEntity> requestList = new ArrayList<>();
                if (pendingUploadList != null) {
                    pendingUploadList.clear();
                } else {
                    pendingUploadList = new ArrayList<>();
                }
                // The request list and pendingUploadList are built in the same loop, so both hold
                // the checked items in list order.
                for (PictureTitleViewViewModel model : scanItems) {
                    if (model.isSubCheck()) {
                        ScanRequestEntity requestEntity = new ScanRequestEntity(model, groupCode);
                        requestList.add(requestEntity);
                        pendingUploadList.add(model);
                    }
                }
                // If nothing is checked, no request is sent.
                if (requestList.size() == 0) {
                    ToastUtils.showToast(getActivity(), "请勾选需要上传的数据");
                    return;
                }
                uploadScans(requestList);
            } else {
                ToastUtils.showToast(getActivity(), "没有数据不能上传！");
            }
        }
    }

    @Override
    protected void initArguments() {
        // Registers for EventBus events before the view exists; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            channelId = bundle.getString("bundle_key_param_channel_id", "");
            channelName = bundle.getString("bundle_key_param_channel_name", "");
            // title starts as the channel name, but onViewCreated later overwrites it.
            title = channelName;
        }
    }

    /**
     * 刷新数据
     */
    @Override
    protected void loadData() {
        loadScanResults();
    }

    /**
     * Requests the user's gekou list. On a 200 reply the list is stored and its first entry
     * applied. A null or empty list is first replaced by a one-entry list holding the literal
     * "0000", so applyFirstGeKou always finds an entry.
     */
    public void fetchGeKouList() {
        ExpressApiClient.getInstance().getUserGateList(new BaseObserver<BaseResponse<ArrayList<String>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable error) {
                showContent();
                showErrorMessage(error);
            }

            @Override
            public void onNext(BaseResponse<ArrayList<String>> baseResponse) {
                showContent();
                if (baseResponse.code == 200) {
                    listEntity.geKouList = baseResponse.data;
                    if (listEntity.geKouList != null && listEntity.geKouList.size() > 0) {
                        applyFirstGeKou();
                    } else if (listEntity.geKouList == null
                            || listEntity.geKouList.size() == 0) {
                        if (listEntity.geKouList == null) {
                            listEntity.geKouList = new ArrayList<>();
                        }
                        listEntity.geKouList.add("0000");
                        applyFirstGeKou();
                    }
                } else {
                    // A non-200 reply leaves geKouList untouched, so if it was null, the next
                    // onResume or connectedNetwork event fetches again.
                    ToastUtils.showToast(getActivity(), baseResponse.message);
                }
            }
        });
    }

    /**
     * Deletes only after the user confirms; cancel does nothing. The list passed in is the
     * selection that delBtnClick built.
     */
    public void showDeleteConfirm(final ArrayList<PictureTitleViewViewModel> scans) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.build();
        confirmDialog.setSubTitle("是否删除所选数据?");
        confirmDialog.setSureButton("确定", getResources().getColor(R.color.main_theme_color),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        removeScans(scans);
                    }
                });
        confirmDialog.setCancelButton("取消", getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        confirmDialog.show();
    }

    @Subscriber(tag = "connectedNetwork")
    public void connectedNetwork(String str) {
        // When connectivity returns and the gekou list was never stored, it is fetched again.
        if (listEntity != null && listEntity.geKouList == null) {
            fetchGeKouList();
        }
    }

    /**
     * 删除按钮被点击
     */
    @Subscriber(tag = "delBtnClick")
    public void delBtnClick(String tabName) {
        // Acts only for this tab. Checked items are collected into a new list for confirmation,
        // and a toast is shown when none are checked or the list is empty.
        if (!TextUtils.isEmpty(channelName) && channelName.equals(tabName)) {
            //删除
            ArrayList<PictureTitleViewViewModel> selected = new ArrayList<>();
            if (scanItems != null && scanItems.size() > 0) {
                for (PictureTitleViewViewModel model : scanItems) {
                    if (model.isSubCheck()) {
                        selected.add(model);
                    }
                }
                if (selected.size() != 0) {
                    showDeleteConfirm(selected);
                } else {
                    ToastUtils.showToast(getActivity(), "请勾选需要删除的数据");
                }
            } else {
                ToastUtils.showToast(getActivity(), "没有数据不能删除！");
            }
        }
    }

    /**
     * Handles the search screen's result under request code 102. Each returned scan number is
     * matched against scanCode, and only the first matching item counts. Matched items are removed
     * from scanItems only; no database rows are touched. For example, two returned numbers with
     * one of them not on screen remove one item.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102 && data != null) {
            ArrayList<String> arraylist = data.getStringArrayListExtra("SCAN_SEARCH_UPLOAD_DATA");
            if (null != arraylist && arraylist.size() != 0) {
                if (scanItems != null && scanItems.size() > 0) {
                    ArrayList<PictureTitleViewViewModel> toBeRemoved = new ArrayList<>();
                    for (String scanNo : arraylist) {
                        for (PictureTitleViewViewModel model : scanItems) {
                            if (model.scanCode.equals(scanNo)) {
                                toBeRemoved.add(model);
                                break;
                            }
                        }
                    }
                    if (toBeRemoved.size() > 0) {
                        for (PictureTitleViewViewModel model : toBeRemoved) {
                            scanItems.remove(model);
                        }
                        // The adapter is notified directly rather than being handed the list
                        // again.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    /**
     * Returns title, which onViewCreated sets to a fixed string.
     */
    @Override
    protected String getPageName() {
        return title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scan_list_;
    }

    @Override
    public void onClick(View view) {
        // The bottom bar and the select-all box both apply checkAll to every item. The checkAll
        // value is posted as the upload-button visibility even when the list is empty.
        if (view.getId() == binding.bottomLayout.getId() ||
                view.getId() == binding.selectAllCheckBox.getId()) {
            if (scanItems != null && scanItems.size() > 0) {
                checkAllItems();
                adapter.setData(scanItems);
            }
            EventBus.getDefault().post(listEntity.checkAll, "showOrHideUploadBtn");
        } else if (view.getId() == binding.titleText.getId()) {
            //选择格口号
            showGeKouPicker();
        } else if (view.getId() == binding.searchEdit.getId()) {
            startSearchActivity();
        }
    }

    /**
     * Sets up the list and adapter, creates and binds listEntity, and registers for events.
     * Pull-to-refresh and load-more are disabled, and the refresh layout is passed to setLoadSir.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title = "ScanListFragment";
        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerViewAdapter(channelName);
        binding.listView.setAdapter(adapter);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        setLoadSir(binding.refreshLayout);
        listEntity = new ScanListEntity();
        binding.setFragment(this);
        binding.setEntity(listEntity);
        EventBus.getDefault().register(this);
        setSearchTouchListener();
        // For this one channel name, hideGkFlag is set on listEntity.
        if (channelName.equals("签收扫描")) {
            listEntity.hideGkFlag = true;
        }
        //监听滚动事件，滚动结束后通知显示按钮，滚动中通知隐藏按钮
        binding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE. isListScrolling makes the hide event
                // post once per scroll, while the show event posts on every return to idle.
                if (newState == 0) {
                    EventBus.getDefault().post(true, "showBtnForStopScroll");
                    isListScrolling = false;
                } else {
                    if (!isListScrolling) {
                        isListScrolling = true;
                        EventBus.getDefault().post(false, "hideBtnForListScrolling");
                    }
                }
            }
        });
    }

    /**
     * Re-posts this tab's select-all state as the upload-button visibility. It is skipped until
     * onViewCreated has created listEntity.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (listEntity != null) {
            EventBus.getDefault().post(listEntity.checkAll, "showOrHideUploadBtn");
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the gekou list on each resume until one has been stored.
        if (listEntity != null && listEntity.geKouList == null) {
            fetchGeKouList();
        }
    }

    @Override
    public ScanListViewModel createViewModel() {
        return new ScanListViewModel(channelId, channelName);
    }

    /**
     * A non-empty result replaces scanItems with the delivered list, applies select-all if
     * selectAllOnLoad is set, and updates the count and the adapter. An empty or null result only
     * shows the empty view, leaving scanItems and the count as they were.
     */
    @Override
    public void onScansLoaded(ArrayList<PictureTitleViewViewModel> temp) {
        if (temp != null && temp.size() > 0) {
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();
            scanItems = temp;
            if (selectAllOnLoad) {
                checkAllItems();
            }
            showContent();
            listEntity.setItemCount(scanItems.size());
            adapter.setData(temp);
        } else {
            showEmptyView();
        }
    }

}
