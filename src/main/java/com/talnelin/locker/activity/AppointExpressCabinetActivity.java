/*
 * Shows a reservation screen for an express cabinet. initViews binds the title, page entity and
 * list, then reads a locker from the launching intent and turns each cell size with a positive
 * count into one list row. onProgress, received through FloatBoolCallback, adds a price to or
 * subtracts it from the page's running total. immediateAppointment only shows a toast.
 */
package com.talnelin.locker.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.listener.FloatBoolCallback;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.ExpressCabinetItemViewViewModel;
import com.talnelin.common.views.listItem.ExpressLockerItemViewViewModel;
import com.talnelin.locker.R;
import com.talnelin.locker.databinding.ActivityAppointExpressCabinetBinding;
import com.talnelin.locker.pageentity.AppointExpressCabinetPageEntity;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 预约
 */
public class AppointExpressCabinetActivity extends MvvmActivity<ActivityAppointExpressCabinetBinding, MvvmBaseViewModel> implements FloatBoolCallback {

    private RecyclerViewAdapter recyclerAdapter;

    private ArrayList<ExpressCabinetItemViewViewModel> cabinetItems = new ArrayList<>();
    private AppointExpressCabinetPageEntity pageEntity;
    /**
     * Resolved from application resources when the activity object is constructed, then used as
     * the title text in initListAndBinding.
     */
    private String moduleName = BaseApplication.getInstance().getResources().getString(R.string.locker_appoint_cabinet_module_name);

    @Override
    protected void loadData() {

    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }


    @Override
    public int getVariableId() {
        return 0;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_appoint_express_cabinet;
    }


    @Override
    protected void initViews() {
        super.initViews();
        // initListAndBinding must run first. It creates pageEntity and recyclerAdapter, which
        // showCabinetCells reads. In the other order the cell items are never built and
        // recyclerAdapter.setData dereferences null.
        initListAndBinding();
        showCabinetCells();
    }

    /**
     * 初始化列表与页面绑定
     */
    private void initListAndBinding() {
        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        recyclerAdapter = new RecyclerViewAdapter<>(this);
        binding.listView.setAdapter(recyclerAdapter);
        pageEntity = new AppointExpressCabinetPageEntity();
        binding.setCommonTitleListener(new ClickHelper());
        binding.setCommonTitle(new CommonTitleModel(moduleName, false));
        binding.setPageEntity(pageEntity);
        binding.setActivity(this);
    }


    /**
     * 根据传入的柜机数据生成各类格口条目
     */
    private void showCabinetCells() {
        Intent agreeIntent = getIntent();
        if (agreeIntent == null) {
            return;
        }

        // The locker arrives as a serializable extra. If it is missing, or the intent is null, the
        // method returns early and neither showContent nor showEmptyView runs.
        ExpressLockerItemViewViewModel locker = (ExpressLockerItemViewViewModel) agreeIntent.getSerializableExtra("LOCKER_EXPRESS_CABINET_APPOINT_DATA");
        if (locker == null) {
            return;
        }

        if (pageEntity != null) {
            pageEntity.address = locker.cabinetAddress;
            // One item object is reused until it is added, and a fresh one is created only after
            // each add. A size with a zero count leaves the pending object for the next size to
            // fill. Example: smallNum 0 and middleNum 3 give one row, 中格口 with 3.
            ExpressCabinetItemViewViewModel smallItem = new ExpressCabinetItemViewViewModel();
            if (locker.smallNum > 0) {
                smallItem.geKouName = "小格口";
                smallItem.geKouSurplus = locker.smallNum;
                smallItem.geKouSurplusStr = "" + locker.smallNum;
                cabinetItems.add(smallItem);
                smallItem = new ExpressCabinetItemViewViewModel();
            }

            if (locker.middleNum > 0) {
                smallItem.geKouName = "中格口";
                smallItem.geKouSurplus = locker.middleNum;
                smallItem.geKouSurplusStr = "" + locker.middleNum;
                cabinetItems.add(smallItem);
                smallItem = new ExpressCabinetItemViewViewModel();
            }

            if (locker.biggerNum > 0) {
                smallItem.geKouName = "大格口";
                smallItem.geKouSurplus = locker.biggerNum;
                smallItem.geKouSurplusStr = "" + locker.biggerNum;
                cabinetItems.add(smallItem);
                smallItem = new ExpressCabinetItemViewViewModel();
            }

            // This is the last size, so no fresh object is created after the add.
            if (locker.biggestNum > 0) {
                smallItem.geKouName = "超大格口";
                smallItem.geKouSurplus = locker.biggestNum;
                smallItem.geKouSurplusStr = "" + locker.biggestNum;
                cabinetItems.add(smallItem);
            }
        }

        // The empty view appears only when all four counts are zero or below.
        if (cabinetItems.size() > 0) {
            showContent();
            // Only the first row shows the title layout, so the header appears once above the
            // list.
            cabinetItems.get(0).showTitleLayoutFlag = true;
            recyclerAdapter.setData(cabinetItems);
        } else {
            showEmptyView();
        }
    }


    /**
     * 立即预约
     */
    public void immediateAppointment(View view) {
        ToastUtils.showToast(BaseApplication.getInstance(), getResources().getString(R.string.developing_note));
    }

    @Override
    public void onProgress(float sumPrice, boolean checkFlag) {
        if (pageEntity != null) {
            // Both floats go through String.valueOf before BigDecimal, so the sum works on their
            // printed decimals. Example: total 0.1 plus price 0.2 gives exactly 0.3 before
            // floatValue.
            BigDecimal current = new BigDecimal(String.valueOf(pageEntity.appointSumPrice));
            BigDecimal price = new BigDecimal(String.valueOf(sumPrice));
            // checkFlag true adds the price and false subtracts it. Example: a total of 5.5 with
            // an unchecked price of 2.0 becomes 3.5.
            if (checkFlag) {
                pageEntity.appointSumPrice = current.add(price).floatValue();
            } else {
                pageEntity.appointSumPrice = current.subtract(price).floatValue();
            }
            // The display string is set after the float changes, so the bound text shows the new
            // total.
            pageEntity.setAppointSumPriceStr("" + pageEntity.appointSumPrice);
        }
    }
}
