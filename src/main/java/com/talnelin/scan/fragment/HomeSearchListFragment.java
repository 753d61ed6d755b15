/*
 * Shows one channel's locally stored scan records inside the search pager and acts on them when
 * the parent posts events for its tab. Records are matched in the greenDAO table by the channel
 * name followed by "扫描", by the job number stored in preferences and, for searches, by the exact
 * scan number. scanItems holds the records currently listed. Upload sends every listed item as
 * JSON and deletes them locally when the server answers 200, and delete removes every listed item
 * after a confirmation dialog. showBottomBtn is set from item check events, cleared after a
 * delete, and posted to the parent whenever it changes or the page's visibility hint changes.
 */
package com.talnelin.scan.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;

import com.talnelin.base.utils.SPUtils;

import com.google.gson.Gson;
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.base.fragment.MvvmFragment;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.entity.SubItemCheckEntity;
import com.talnelin.common.entity.request.ScanRequestEntity;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.picturetitleview.PictureTitleViewViewModel;
import com.talnelin.greendao.gen.ScanResultModelDao;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.FragmentHomeSearchListBinding;
import com.talnelin.scan.model.ScanListViewModel;
import com.talnelin.scan.model.SearchScanEntity;

import com.talnelin.database.DbHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HomeSearchListFragment extends MvvmFragment<FragmentHomeSearchListBinding, ScanListViewModel>
    implements ScanListViewModel.IScanListView, View.OnClickListener {


    /**
     * Set to the channel name from the arguments, then replaced with "ScanListFragment" once the
     * view is created, so getPageName returns different values before and after that point.
     */
    private String pageName;
    private boolean showBottomBtn = false;
    private RecyclerViewAdapter listAdapter;

    private String channelId;
    private String channelName;

    private ArrayList<PictureTitleViewViewModel> scanItems;
    /**
     * Holds the same view models that were serialised for the upload in progress, so a 200 answer
     * deletes exactly the rows that were sent.
     */
    private ArrayList<PictureTitleViewViewModel> uploadedItems;// 本次上传的items

    @Override
    protected void initArguments() {
        // createViewModel reads channelId and channelName, so the argument parsing below has to
        // run before the view model is built.
        EventBus.getDefault().register(this);
        CC.Builder builder = CC.obtainBuilder("Login");
        builder.setActionName("getLoginActivity");
        CCResult result = builder.build().call();
        if (result != null) {
            if (result.getDataMap() != null) {
                Activity activity = (Activity) result.getDataMap().get("Activity");
            }
        }

        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // Missing arguments default to empty strings. These keys must match the ones
            // newInstance writes.
            channelId = bundle.getString("bundle_key_param_channel_id", "");
            channelName = bundle.getString("bundle_key_param_channel_name", "");
            pageName = channelName;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected String getPageName() {
        return pageName;
    }

    private void initLayout() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_search_list;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public ScanListViewModel createViewModel() {
        return new ScanListViewModel(channelId, channelName);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageName = "ScanListFragment";

        binding.recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        listAdapter = new RecyclerViewAdapter<>(channelName);
        binding.recyclerView.setAdapter(listAdapter);
        // Pull-to-refresh and load-more are both off; the finish calls elsewhere only clear any
        // indicator state that is left.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        setLoadSir(binding.refreshLayout);
        // The page starts empty and only shows content after onScansLoaded or a matching search.
        showEmptyView();
        binding.setFragment(this);
        EventBus.getDefault().register(this);
        initLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 此分页显示与不显示处于选中状态的数据的按钮
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Called for both the page being hidden and the page being shown, each posting its own
        // flag; the parent keeps whichever arrives last.
        notifyBottomBtn();
    }

    /**
     * 通知显示或隐藏底部按钮
     */
    private void notifyBottomBtn() {
        EventBus.getDefault().post(showBottomBtn, "HomeSearchShowOrHideBottomBtn");
    }

    @Override
    public void onScansLoaded(ArrayList<PictureTitleViewViewModel> scans) {
        // A null or empty result switches to the empty view but leaves scanItems as it was.
        if (scans != null && scans.size() > 0) {
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();
            this.scanItems = scans;
            showContent();

            listAdapter.setData(scans);
        } else {
            showEmptyView();
        }
    }

    @Override
    public void onDestroyView() {
        // Handlers stop receiving events here, before onDetach nulls binding, so no handler
        // reaches the nulled binding through an event.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 释放列表数据和DataBinding的引用
     */
    @Override
    public void onDetach() {
        // uploadScans checks binding for null in onNext, so a server reply that arrives after this
        // point does nothing in that handler.
        super.onDetach();
        if (null != uploadedItems) {
            uploadedItems.clear();
            uploadedItems = null;
        }
        if (null != scanItems) {
            scanItems.clear();
            scanItems = null;
        }

        binding = null;
    }

    public static HomeSearchListFragment newInstance(String channelId, String channelName) {
        HomeSearchListFragment fragment = new HomeSearchListFragment();
        Bundle args = new Bundle();
        args.putString("bundle_key_param_channel_id", channelId);
        args.putString("bundle_key_param_channel_name", channelName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 确认删除
     */
    public void confirmDelete(ArrayList<PictureTitleViewViewModel> pictureTitleViews) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.build();
        confirmDialog.setTitle("是否删除所选数据?");
        // Confirming deletes the exact snapshot list passed in; the cancel listener does nothing
        // of its own.
        confirmDialog.setSureButton("确定", getResources().getColor(R.color.main_theme_color),
        new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteScans(pictureTitleViews);
            }
        });
        confirmDialog.setCancelButton("取消", getResources().getColor(R.color.note_font_color),
        new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        confirmDialog.show();
    }

    /**
     * 上传扫描记录
     */
    private void uploadScans(ArrayList<ScanRequestEntity> uploadData) {
        String params = new Gson().toJson(uploadData);
        // 请求服务器
        ExpressApiClient.getInstance().sendWithLocation(params, new BaseObserver<BaseResponse>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable ex) {
                showContent();
            }

            @Override
            public void onNext(BaseResponse result) {
                if (binding == null) {
                    return;
                }
                showContent();
                int code = result.code;
                switch (code) {
                    case 200:
                        ToastUtils.showToast(getActivity(), "数据上传成功!");

                        // 删除已上传成功的数据
                        deleteScans(uploadedItems);
                        uploadedItems.clear();

                    break;
                    case 4003:

                        showTokenExpiredDialog(result.message);
                    break;
                    default:
                        ToastUtils.showToast(getActivity(), result.message);
                    break;
                }
            }

        }, true);
    }

    /**
     * 删除已经上传成功的
     * 删除当前列表删除所有已经选中的
     */
    private void deleteScans(ArrayList<PictureTitleViewViewModel> pictureTitleViews) {
        String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
        // Runs one delete per item, matched on tab name, scan code and job number; for channel
        // "到件" the tab name matched is "到件扫描". Rows are deleted in SQL, and cached entity objects
        // in the session are left attached.
        for (PictureTitleViewViewModel pictureTitleView : pictureTitleViews) {
            // 删除数据
            QueryBuilder<ScanResultModel> qb = DbHelper.getInstance()
                                               .getDaoSession()
                                               .getScanResultModelDao()
                                               .queryBuilder();
            qb.where(
                ScanResultModelDao.Properties.TabName.eq(channelName + "扫描"),
                ScanResultModelDao.Properties.ExpressScanNo.eq(pictureTitleView.scanCode),
                ScanResultModelDao.Properties.JobNumber.eq(jobNumber)
            );
            qb.buildDelete().executeDeleteWithoutDetachingEntities();
        }

        scanItems.clear();
        // The flag is reset here but not posted to the parent.
        showBottomBtn = false;
        showEmptyView();
    }

    /**
     * 条件tab确认扫描记录
     */
    private void queryScansByNo(String scanNo) {
        // An empty scan number leaves the current list and view untouched.
        if (!TextUtils.isEmpty(scanNo)) {
            QueryBuilder<ScanResultModel> qb = DbHelper.getInstance()
                                               .getDaoSession()
                                               .getScanResultModelDao()
                                               .queryBuilder();
            qb.where(
                ScanResultModelDao.Properties.TabName.eq(channelName + "扫描"),
                ScanResultModelDao.Properties.JobNumber.eq(SPUtils.getStringValue("JOB_NUMBER")),
                ScanResultModelDao.Properties.ExpressScanNo.eq(scanNo)
            );

            List<ScanResultModel> list = qb.list();
            if (list != null && list.size() > 0) {
                // Reuses the existing list object when there is one, so anything that already
                // holds a reference to scanItems sees the new contents.
                if (null == scanItems) {
                    scanItems = new ArrayList<>();
                } else {
                    scanItems.clear();
                }
                for (ScanResultModel pictureTag : list) {
                    PictureTitleViewViewModel designer = new PictureTitleViewViewModel(pictureTag);
                    scanItems.add(designer);
                }
                if (scanItems.size() > 0) {
                    listAdapter.setData(scanItems);
                    // Posts the current showBottomBtn flag, which a new search does not reset.
                    notifyBottomBtn();
                    showContent();
                    return;
                }
            }
            // When nothing matches, the previous results are dropped and the empty view is shown.
            if (null != scanItems) {
                scanItems.clear();
            }
            showEmptyView();
        }
    }

    /**
     * 当前页面的所有数据的选中情况
     */
    @Subscriber(tag = "subItemCheckOrUncheck")
    private void subItemCheckOrUncheck(SubItemCheckEntity subItemCheckStatus) {
        // Only events whose mTabName equals this page's channel name change the flag; the check
        // state becomes showBottomBtn as it stands.
        if (null != subItemCheckStatus && subItemCheckStatus.mTabName.equals(channelName)) {
            LogUtils.logInfo("HomeSearchListFragment", "subItemCheckOrUncheck :" + subItemCheckStatus.isCheck);
            this.showBottomBtn = subItemCheckStatus.isCheck;
            notifyBottomBtn();
        }
    }

    /**
     * 上传按钮的点击
     *
     * @param tabName 当前选中的Tab名字
     */
    @Subscriber(tag = "HomeSearchUpLoadBtnClick")
    private void uploadBtnClick(String tabName) {
        // The refresh states are finished before the tab check, so every page does this on each
        // upload click, not just the page the click is meant for.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        if (!TextUtils.isEmpty(channelName) && channelName.equals(tabName)) {
            String scanType = ExpressUtils.getOptType(channelName);
            ArrayList<ScanRequestEntity> uploadData;
            if (scanItems != null && scanItems.size() > 0) {
                uploadData = new ArrayList<>();
                if (null != uploadedItems) {
                    uploadedItems.clear();
                } else {
                    uploadedItems = new ArrayList<>();
                }
                // Every listed item is converted and sent, whatever its check state. Each view
                // model is also recorded in uploadedItems for the delete that follows a 200
                // answer.
                for (PictureTitleViewViewModel viewModel : scanItems) {
                    ScanRequestEntity requestEntity = new ScanRequestEntity(viewModel, scanType);
                    uploadData.add(requestEntity);
                    uploadedItems.add(viewModel);
                }

                if (uploadData.size() == 0) {
                    ToastUtils.showToast(getActivity(), "请勾选需要上传的数据");
                    return;
                }
                uploadScans(uploadData);
            } else {
                ToastUtils.showToast(getActivity(), "没有数据不能上传！");
            }
        }
    }

    /**
     * 删除按钮的点击
     *
     * @param tabName 当前选中的Tab名字
     */
    @Subscriber(tag = "HomeSearchDelBtnClick")
    public void delBtnClick(String tabName) {
        if (!TextUtils.isEmpty(channelName) && channelName.equals(tabName)) {
            // Copies scanItems into a new list, so the dialog and deleteScans work on a snapshot
            // rather than on the list that deleteScans then clears.
            ArrayList<PictureTitleViewViewModel> pictureTitleViews = new ArrayList<>();
            if (scanItems != null && scanItems.size() > 0) {
                for (PictureTitleViewViewModel viewModel : scanItems) {
                    pictureTitleViews.add(viewModel);
                }
            }
            if (pictureTitleViews.size() == 0) {
                ToastUtils.showToast(getActivity(), "请勾选需要删除的数据");
                return;
            }
            confirmDelete(pictureTitleViews);
        }
    }

    /**
     * 搜索的关键字确认扫描
     */
    @Subscriber(tag = "HomeSearchCameraScanResult")
    public void homeSearchCameraScanResult(SearchScanEntity scanEntity) {
        // A posted tab name that differs from this page's channel name, including null, is
        // ignored, so only the selected page runs the query.
        if (null != scanEntity && channelName.equals(scanEntity.tabName)) {
            queryScansByNo(scanEntity.scanResult);
        }
    }

    /**
     * 网络状态改变
     */
    @Subscriber(tag = "connectedNetwork")
    public void connectedNetwork(String str) {
    }
}
