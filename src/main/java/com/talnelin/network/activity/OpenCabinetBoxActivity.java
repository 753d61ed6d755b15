/*
 * Shows whether a cabinet box opened, and lets the user retry the open or cancel the delivery
 * record. start hands over the cabinet info and the address list through static fields. It passes
 * the outcome flag and one serializable request through intent extras. initData reads the extras,
 * and initViews builds the page entity from them and subscribes to LiveDataBus events. The type of
 * the request decides what the open button sends, and only a cancel record lets the cancel button
 * send a request. The cancelling field tells a cancel-success event whether to update the note or
 * close the page. finish clears the static hand-off fields.
 */
package com.talnelin.network.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.pageentity.OpenCabinetPageEntity;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.common.views.listItem.FastDeliveryItemViewModel;
import com.talnelin.network.R;
import com.talnelin.network.common.api.bean.request.CancleDeliveryRecordRequstEntity;
import com.talnelin.network.common.api.bean.request.CreateCabinetRequestEntity;
import com.talnelin.network.databinding.ActivityOpenCabinetBoxBinding;
import com.talnelin.network.viewmodel.OpenCabinetBoxViewModel;

import java.io.Serializable;
import java.util.List;

public class OpenCabinetBoxActivity extends MvvmActivity<ActivityOpenCabinetBoxBinding, OpenCabinetBoxViewModel> {
    /**
     * Both titles are resolved from the application context when the object is constructed, and
     * clearPageData sets them to null, so they must not be read after finish.
     */
    private String successTitle =BaseApplication.getAppContext().getResources().getString(R.string.network_open_cabinet_success_title);
    private String failureTitle =BaseApplication.getAppContext().getResources().getString(R.string.network_open_cabinet_failure_title);
    private String titleText = "开箱";
    private boolean openSuccess;
    private RecyclerViewAdapter adapter;
    private CancleDeliveryRecordRequstEntity cancelRecord;
    private CreateCabinetRequestEntity createCabinetRequest;
    private OpenCabinetPageEntity pageEntity;
    //由start传入，页面关闭时清空
    public static FastDeliveryItemViewModel cabinetInfo;
    /**
     * This holds the caller's list itself, not a copy, so the clear() in clearPageData also
     * empties the list that was passed to start.
     */
    public static List<AddressItemViewViewModel> addressList;
    /**
     * cancleCabinetOrder sets this to true and openCabinet sets it to false; the cancel-success
     * observer reads it to choose between finishing and updating the note.
     */
    public boolean cancelling;

    /**
     * Both overloads use the same extra key for the request, and initData tells them apart with
     * instanceof. The static fields are assigned before startActivity, so a later start call
     * overwrites them.
     */
    public static void start(Context mcontext, FastDeliveryItemViewModel cabins,
                             List<AddressItemViewViewModel> data, boolean openSuccess, CancleDeliveryRecordRequstEntity record) {
        Intent intent = new Intent(mcontext, OpenCabinetBoxActivity.class);
        OpenCabinetBoxActivity.cabinetInfo = cabins;
        OpenCabinetBoxActivity.addressList = data;
        intent.putExtra("IS_OPEN_CABINET_SUCCESSS", openSuccess);
        intent.putExtra("OPEN_CABINET_SUCCESSS", record);
        mcontext.startActivity(intent);

    }

    public static void start(Context mcontext, FastDeliveryItemViewModel cabins,
                             List<AddressItemViewViewModel> data, boolean openSuccess, CreateCabinetRequestEntity record) {
        Intent intent = new Intent(mcontext, OpenCabinetBoxActivity.class);
        OpenCabinetBoxActivity.cabinetInfo = cabins;
        OpenCabinetBoxActivity.addressList = data;
        intent.putExtra("IS_OPEN_CABINET_SUCCESSS", openSuccess);
        intent.putExtra("OPEN_CABINET_SUCCESSS", record);
        mcontext.startActivity(intent);

    }

    @Override
    protected void loadData() {

    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            openSuccess = getIntent().getBooleanExtra("IS_OPEN_CABINET_SUCCESSS", false);
            // At most one of the two request fields is set. If the extra is missing or of another
            // type, both stay null, and openCabinet then sends nothing.
            Serializable serializableExtra = getIntent().getSerializableExtra("OPEN_CABINET_SUCCESSS");
            if (serializableExtra instanceof CancleDeliveryRecordRequstEntity) {
                cancelRecord = (CancleDeliveryRecordRequstEntity) serializableExtra;
            } else if (serializableExtra instanceof CreateCabinetRequestEntity) {
                createCabinetRequest = (CreateCabinetRequestEntity) serializableExtra;
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_cabinet_box;
    }

    @Override
    protected OpenCabinetBoxViewModel createViewModel() {
        // titleText is also the adapter's argument and the prefix of every bus key observed below.
        OpenCabinetBoxViewModel.OpenCabinetBoxViewModelFactory factory = new OpenCabinetBoxViewModel.OpenCabinetBoxViewModelFactory(titleText);
        return new ViewModelProvider(this, factory).get(OpenCabinetBoxViewModel.class);
    }

    @Override
    protected void initViews() {
        /**
         * 翻译出数据模型
         */
        pageEntity = new OpenCabinetPageEntity();
        // This reads openSuccess and cancelRecord, so initData must have set them first. For
        // example, openSuccess false gives the failure note with the bottom buttons shown, and the
        // cancel button flag is set only when a cancel record arrived.
        pageEntity.setOpenCabinetNote(openSuccess?successTitle:failureTitle);
        pageEntity.setOpenCabinetSuccessFlag(openSuccess);
        pageEntity.isShowBottonBtnFlag = !openSuccess;
        pageEntity.isShowCancleBtnFlag = !(cancelRecord == null);
        pageEntity.cabinetInfor = cabinetInfo;
        binding.setPageEntity(pageEntity);
        binding.setViewModel(new ClickHelper());
        binding.setTitleModel(new CommonTitleModel(true, titleText));

        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerViewAdapter(titleText,titleText, false, false);
        binding.listView.setAdapter(adapter);
        binding.setActivity(this);
        //禁止加载更多/刷新
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        setLoadSir(binding.refreshLayout);
        // A null list shows the empty view, while an empty non-null list still goes to
        // showContent.
        if (addressList != null) {
            adapter.setData(addressList);
            showContent();
        } else {
            showEmptyView();
        }
        observeCabinetEvents();
    }

    /**
     * 释放资源
     */
    private void clearPageData() {
        if (cancelRecord !=null){
            cancelRecord=null;
        }
        if (createCabinetRequest !=null){
            createCabinetRequest=null;
        }
        if (cabinetInfo !=null){
            cabinetInfo=null;
        }
        if (pageEntity !=null){
            pageEntity=null;
        }
        if (successTitle !=null){
            successTitle=null;
        }
        if (failureTitle !=null){
            failureTitle=null;
        }
        if (addressList!=null){
            addressList.clear();
            addressList=null;
        }

    }


    /**
     * 监听选柜、取消投递及开箱结果
     */
    private void observeCabinetEvents() {
        LiveDataBus.get().with(titleText + "SelectExpressCabinet", FastDeliveryItemViewModel.class)
                .observe(this, new Observer<FastDeliveryItemViewModel>() {
                    @Override
                    public void onChanged(FastDeliveryItemViewModel cabInfo) {


                    }
                });
        // A false value is ignored. A true value while an open was last requested marks the page
        // as successful, and a true value after a cancel request closes the page.
        LiveDataBus.get().with(titleText + "cancle_delivery_record_success", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean success) {
                        if (success) {
                            if (!cancelling){
                                pageEntity.setOpenCabinetSuccessFlag(success);
                                pageEntity.setOpenCabinetNote(success ? successTitle:failureTitle);
                            }else {
                                finish();
                            }
                        }
                    }
                });
        // Unlike the cancel event, both true and false update the flag and switch the note between
        // the success and failure titles.
        LiveDataBus.get().with(titleText + "open_cabinet_success", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean success) {
                        pageEntity.setOpenCabinetSuccessFlag(success);
                        pageEntity.setOpenCabinetNote(success ? successTitle:failureTitle);

                    }
                });
    }
    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish, so the static fields stay set until the page is finishing.
        clearPageData();
    }
    public void openCabinet(View view){
        if (isValidClick(view)){
            cancelling=false;
            // A create request takes precedence over a cancel record, and either one is serialized
            // to JSON with Gson before it reaches the ViewModel.
            if (createCabinetRequest != null) {
                viewModel.createCabinetOrder(new Gson().toJson(createCabinetRequest));
            } else if (cancelRecord != null) {
                viewModel.openCabinet(new Gson().toJson(cancelRecord));
            }
        }
    }
    public void cancleCabinetOrder(View v) {
        if (isValidClick(v)) {
            //走取消
            if (cancelRecord != null) {
                cancelling =true;
                // Only boxOrderId and orderId are copied into a fresh request, so other fields of
                // cancelRecord are not sent. Without a cancel record, the button simply closes the
                // page.
                CancleDeliveryRecordRequstEntity data=new CancleDeliveryRecordRequstEntity();
                data.boxOrderId=cancelRecord.boxOrderId;
                data.orderId=cancelRecord.orderId;
                viewModel.cancleDeliveryRecord(new Gson().toJson(data));
            }else{
                finish();
            }
        }
    }

}
