/*
 * Shows the waybill rows of one address group, handed over in Intent extras by
 * AddressAggregationActivity, in a fixed list under a count and address header. initData copies
 * the extras into fields that initViews then binds; no view model is created and nothing is loaded
 * or refreshed.
 */
package com.talnelin.scan.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.SubItemCheckEntity;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.ActivityAddressAggregationDetailBinding;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 描述:地址分组详情
 *
 */
public class AddressAggregationDetailActivity extends MvvmActivity<ActivityAddressAggregationDetailBinding, MvvmBaseViewModel> {

    private String titleName = "地址聚合详情";
    private List<AddressItemViewViewModel> items;
    private RecyclerViewAdapter adapter;

    /** 聚合运单数 */
    private int waybillCount;
    /** 地址名称 */
    private String addressName;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {
        super.finish();
        clearFields();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearFields();
    }

    /**
     * The body is empty, so events posted with this tag have no effect here.
     */
    @Subscriber(tag = "onItemViewClick")
    public void onItemViewClick(SubItemCheckEntity model) {

    }

    /**
     * Runs from both finish and onDestroy; the null check on items keeps the second call from
     * failing after the first has cleared the list.
     */
    private void clearFields() {
        if (items != null) {
            items.clear();
            items = null;
        }
        titleName = null;
        addressName = null;
        adapter = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_aggregation_detail;
    }

    @Override
    protected MvvmBaseViewModel createViewModel(){
        return null;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // Reads the ArrayList put under INTENT_DATA; a missing extra leaves items null and the
            // empty view in place.
            items = (List<AddressItemViewViewModel>) getIntent().getSerializableExtra("INTENT_DATA");
            // Despite the key, this carries the group's addressNum, shown as the waybill count;
            // when absent the header shows 0.
            waybillCount = getIntent().getIntExtra("WAYBILL_NO", 0);
            addressName = getIntent().getStringExtra("INTENT_PARAMETERS");

        }
    }

    @Override
    protected void initViews() {
        binding.setTitleModel(new CommonTitleModel.Builder()
                .setTitleName(titleName)
                .setShowBackBtn(true)
                .create());
        binding.setPresenter(new ClickHelper());
        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerViewAdapter<AddressItemViewViewModel>(titleName, titleName, false, false);
        binding.listView.setAdapter(adapter);
        binding.refreshLayout.setEnableLoadMore(false);
        // Refresh and load-more are both off because the rows are fixed by the Intent.
        binding.refreshLayout.setEnableRefresh(false);
        setLoadSir(binding.refreshLayout);

        showEmptyView();

        // The empty view is replaced only when at least one row arrived.
        if (items != null && items.size() > 0) {
            adapter.setData(items);
            showContent();
        }

        binding.tvCount.setText("已聚合运单数量：" + waybillCount + "个");
        // A missing INTENT_PARAMETERS extra leaves addressName null, which concatenates as the
        // text "null".
        binding.tvAddress.setText("地址名称：" + addressName);

    }

    @Override
    protected void loadData() {

    }
}
