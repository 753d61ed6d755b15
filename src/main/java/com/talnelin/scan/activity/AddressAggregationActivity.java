/*
 * Shows address groups fetched through AddressAggregationViewModel in a refreshable list, and
 * opens a detail screen for a chosen group. initViews sets up the list, registers two LiveDataBus
 * observers and the refresh listener, then makes the first request. Results come back on the bus
 * rather than as return values. The list observer fills the adapter and toggles the bottom button,
 * and the detail observer turns a group's waybills into rows passed by Intent extras. requestBean
 * is built in createViewModel and reused as JSON for every request, and onDestroy unregisters both
 * bus keys.
 */
package com.talnelin.scan.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.response.AddressAggretationItemBean;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.databinding.PicViewModel;
import com.talnelin.common.views.drag.DividerItemDecoration;
import com.talnelin.common.views.listItem.AddressAggregationItemViewModel;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.network.common.api.bean.request.PathOrAggretationRequesBean;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.ActivityAddressAggregationBinding;
import com.talnelin.scan.entity.AddressAggregationPageEntity;
import com.talnelin.scan.viewmodel.AddressAggregationViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址聚合界面
 */
public class AddressAggregationActivity extends MvvmActivity<ActivityAddressAggregationBinding, AddressAggregationViewModel>{
    /**
     * Holds the bottom-button flag; it is bound in initViews and written by the list observer, so
     * it must exist before any data arrives.
     */
    private AddressAggregationPageEntity pageEntity;
    /**
     * Also the prefix of the detail bus key, so changing it changes which events the detail
     * observer and releaseResources address.
     */
    private String titleName = "地址聚合";
    private PathOrAggretationRequesBean requestBean;
    /** 地址聚合列表 */
    private RecyclerViewAdapter adapter;

    @Override
    public int getLayoutId(){
        return R.layout.activity_address_aggregation;
    }

    @Override
    protected AddressAggregationViewModel createViewModel(){
        // Created here, ahead of initViews, because requestAddressData serializes this same
        // instance; the factory receives its JSON form.
        requestBean = new PathOrAggretationRequesBean();
        return new ViewModelProvider(this,new AddressAggregationViewModel.AddressAggregationViewModelFactory(new Gson().toJson(requestBean))).get(AddressAggregationViewModel.class);
    }

    @Override
    protected void initViews(){
        pageEntity = new AddressAggregationPageEntity();
        binding.setTitleModel(new CommonTitleModel.Builder()
                .setTitleName(titleName)
                .setShowBackBtn(true)
                .create());
        binding.setPageEntity(pageEntity);
        binding.setTitleHandler(new ClickHelper());
        binding.setActivity(this);

        binding.listView.setHasFixedSize(true);
        adapter = new RecyclerViewAdapter<AddressAggregationItemViewModel>(titleName,titleName,false);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, 1);
        //分隔线
        decoration.setDrawable(BaseApplication.getAppContext().getResources().getDrawable(com.talnelin.common.R.drawable.divider_4_ececec_shape));
        binding.listView.addItemDecoration(decoration);
        binding.listView.setAdapter(adapter);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        setLoadSir(binding.refreshLayout);

        // The empty view stays until the list observer receives a non-null list.
        showEmptyView();

        // Observers are registered before the first request so that a reply posted on the bus has
        // a listener.
        setLiveDataObserver();
        setRefreshListener();

        requestAddressData();
    }

    @Override
    protected void loadData(){
        requestAddressData();
    }

    /**
     * 请求数据
     */
    private void requestAddressData(){
        // requestBean is never modified in this class, so the initial load, loadData and every
        // pull-to-refresh send the same JSON.
        String jsonStr = new Gson().toJson(requestBean);
        viewModel.queryAddressAggregation(jsonStr);
    }


    /**
     * 刷新监听
     * */
    private void setRefreshListener(){
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestAddressData();
            }
        });
    }


    /**
     * 跳转路径规划
     * @param view
     */
    public void gotoPathPlan(View view){
        // No extras are passed to the path-planning screen.
        Intent intent = new Intent(this, PathPlanForExpressActivity.class);
        startActivity(intent);
    }

    /**
     * 释放资源数据
     */
    private void releaseResources(){
        pageEntity = null;
        if(adapter != null){
            if(adapter.getItems() != null){
                // Empties the list held by the adapter before the reference is dropped.
                adapter.getItems().clear();
            }
            adapter = null;
        }
        // These keys must match the ones observed in setLiveDataObserver; the second is built from
        // titleName, which is still set at this point.
        LiveDataBus.get().unregister("query_address_aggregation_data",this);
        LiveDataBus.get().unregister(titleName + "address_aggregation_detail_infor",this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }


    /**
     * 设置数据监听
     * */
    private void setLiveDataObserver(){
        /** 地址聚合列表 */
        LiveDataBus.get().with("query_address_aggregation_data", List.class).observe(this, new Observer<List<AddressAggregationItemViewModel>>() {
            @Override
            public void onChanged(List<AddressAggregationItemViewModel> itemViewModels){
                // The bus key uses raw List.class, so element types go unchecked and entries are
                // assumed to be AddressAggregationItemViewModel; a null list is treated as no
                // data.
                if(itemViewModels != null){
                    /*设置快递图标*/
                    for(AddressAggregationItemViewModel itemViewModel: itemViewModels){
                        // Items whose code list is null or empty keep their existing
                        // expressPicList; for codes ["a","b"] a fresh list of two PicViewModel
                        // logos is built in the same order.
                        if(itemViewModel.expressCodeList != null && itemViewModel.expressCodeList.size()>0){
                            itemViewModel.expressPicList = new ArrayList<>();
                            for(String expressCode: itemViewModel.expressCodeList){
                                PicViewModel picViewModel = new PicViewModel();
                                picViewModel.drawable = ExpressUtils.getExpressLogo(expressCode);
                                itemViewModel.expressPicList.add(picViewModel);
                            }

                        }
                    }
                    // A non-null but empty list also takes this branch, showing the content view
                    // and the bottom button with no rows.
                    adapter.setData(itemViewModels);
                    pageEntity.setShowBottomBtnFlag(true);
                    showContent();
                }else{
                    /*没有数据*/
                    showEmptyView();
                    pageEntity.setShowBottomBtnFlag(false);
                }

                // Runs after both branches so the pull-to-refresh spinner stops whether or not
                // data came back.
                onRefreshFinished();

            }
        });

        /** 地址聚合列表详情 */
        LiveDataBus.get().with(titleName + "address_aggregation_detail_infor", AddressAggregationItemViewModel.class).observe(this, new Observer<AddressAggregationItemViewModel>() {
            @Override
            public void onChanged(AddressAggregationItemViewModel itemViewModel){
                // A group without waybills opens nothing.
                if(itemViewModel != null && itemViewModel.waybillList != null && itemViewModel.waybillList.size()>0){
                    ArrayList<AddressItemViewViewModel> list = new ArrayList<>();
                    for(AddressAggretationItemBean addressItemBean: itemViewModel.waybillList){
                        AddressItemViewViewModel item = new AddressItemViewViewModel();
                        item.drawable = ExpressUtils.getExpressLogo(addressItemBean.expressCode);
                        item.expressName = addressItemBean.expressName;
                        item.dateTime = addressItemBean.deliveryDate;
                        item.scanCode = addressItemBean.waybillNo;
                        item.receiveName = addressItemBean.recipientName;
                        item.receivePhone = addressItemBean.recipientPhone;
                        // Every row takes the group's addressDetail rather than an address of its
                        // own waybill.
                        item.receiveAddress = itemViewModel.addressDetail;
                        list.add(item);
                    }

                    Intent intent = new Intent(AddressAggregationActivity.this, AddressAggregationDetailActivity.class);
                    // INTENT_DATA, WAYBILL_NO and INTENT_PARAMETERS are read back by
                    // AddressAggregationDetailActivity.initData, so the keys must change together;
                    // the list goes as a Serializable ArrayList.
                    intent.putExtra("INTENT_DATA", list);
                    intent.putExtra("WAYBILL_NO", itemViewModel.addressNum);
                    intent.putExtra("INTENT_PARAMETERS", itemViewModel.addressKey);
                    startActivity(intent);
                }

            }
        });
    }


    @Override
    public void onRefreshFinished() {
        // The guard makes a call without a bound layout do nothing.
        if(binding!= null && binding.refreshLayout != null){
            binding.refreshLayout.finishRefresh();
        }
    }
}
