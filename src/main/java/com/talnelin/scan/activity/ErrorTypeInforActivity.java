/*
 * Shows a fixed list of error types and lets the user pick one to hand back to the calling screen.
 * The rows come from the static lists errorTypes and smallCats, which the caller fills before
 * starting the screen. initPage reads the module name from the intent, sets up the list and calls
 * buildRows. buildRows also records which error types have subcategories. A click reaches
 * subItemCheckOrUncheck through EventBus, and returnSelection puts the title, the code and that
 * subcategory flag into the result, then finishes. Finishing nulls both static lists, so the
 * caller must fill them again before the next launch.
 */
package com.talnelin.scan.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.titleview.TitleViewViewModel;
import com.talnelin.network.common.api.bean.ErrorTypeItemBean;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.ActivityErrorTypeInforBinding;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 异常类型选择，选中后把类型和编码回传给上一页
 */
public class ErrorTypeInforActivity extends MvvmActivity<ActivityErrorTypeInforBinding, MvvmBaseViewModel> {
    private String moduleName;
    private RecyclerViewAdapter adapter;
    /**
     * Static, so these lists are shared by every instance and outlive the screen; releaseResources
     * sets both to null.
     */
    public static ArrayList<ErrorTypeItemBean> errorTypes;
    public static ArrayList<ErrorTypeItemBean.SmllCat> smallCats;
    private ArrayList<TitleViewViewModel> titleModels;
    private Intent resultIntent;
    /**
     * Keys of the form name + "&" + code; for example, a type named "Damage" with code "D1" gives
     * "Damage&D1".
     */
    private ArrayList<String> subTypeKeys;

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_type_infor;
    }


    @Override
    public boolean shouldShowLoadingDialog() {
        return false;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Registration lets subItemCheckOrUncheck receive row clicks; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initPage();
    }

    /**
     * Nothing to fetch: every row comes from the static lists read in buildRows.
     */
    @Override
    protected void loadData() {
    }

    public void initPage() {
        if (getIntent() != null) {
            // If the MODULE_NAME extra is absent, moduleName stays null, and that null is passed
            // as the title and the adapter's name.
            moduleName = getIntent().getStringExtra("MODULE_NAME");
        }
        binding.setCommonHandler(new ClickHelper());
        binding.setTitleModel(new CommonTitleModel(moduleName, false));

        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerViewAdapter(moduleName);
        binding.listView.setAdapter(adapter);
        // Both pull gestures are off because the rows never change while the screen is open.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        setLoadSir(binding.refreshLayout);
        buildRows();
    }

    private void buildRows() {
        // The lists are reused and cleared, so a rebuild does not append duplicate rows.
        if (titleModels == null) {
            titleModels = new ArrayList<>();
        } else {
            titleModels.clear();
        }
        if (subTypeKeys == null) {
            subTypeKeys = new ArrayList<>();
        } else {
            subTypeKeys.clear();
        }

        if (null != errorTypes && errorTypes.size() > 0) {
            for (ErrorTypeItemBean bean : errorTypes) {
                if (null != bean.smallCatList && bean.smallCatList.size() > 0) {
                    // Only types with a non-empty smallCatList get a key; returnSelection uses it
                    // to set ERROR_SUB_TYPE.
                    subTypeKeys.add(bean.name + "&" + bean.code);
                }
                titleModels.add(new TitleViewViewModel(
                        bean.name, "", bean.code));

            }//end for
        }
        // Subcategory rows come after all error-type rows and never get a key, so picking one
        // returns ERROR_SUB_TYPE false.
        if (null != smallCats && smallCats.size() > 0) {
            for (ErrorTypeItemBean.SmllCat bean : smallCats) {
                titleModels.add(new TitleViewViewModel(
                        bean.name, "", bean.code));

            }//end for
        }
        if (titleModels.size() > 0) {
            adapter.setData(titleModels);
            showContent();
        } else {
            // Shown when both static lists are null or empty.
            showEmptyView();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // finish runs before onDestroy, so the later call from onDestroy finds everything already
        // null.
        releaseResources();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (isFinishing()) {
            releaseResources();
        }
    }

    /**
     * Runs from finish and from onDestroy when the screen is finishing; a screen destroyed to be
     * recreated keeps the static inputs. After the first run the fields are null, so the null
     * checks make the second run do nothing.
     */
    private void releaseResources() {
        if (null != adapter) {
            if (null != adapter.getItems() && adapter.getItems().size() > 0) {
                adapter.getItems().clear();
            }
            adapter = null;
        }
        if (null != errorTypes) {
            errorTypes = null;
        }
        if (null != titleModels) {
            titleModels.clear();
            titleModels = null;
        }
        if (null != smallCats) {
            smallCats = null;

        }
        if (null != resultIntent) {
            resultIntent = null;
        }
        if (null != subTypeKeys) {
            subTypeKeys.clear();
            subTypeKeys = null;

        }
    }

    private void returnSelection(String title, String code) {
        if (null == resultIntent) {
            resultIntent = new Intent();

        }
        resultIntent.putExtra("ERROR_TYPE", title);
        resultIntent.putExtra("ERROR_TYPE_CODE", code);
        // True only when the picked title and code match a type that has subcategories; picking
        // "Damage"/"D1" from the example gives true.
        resultIntent.putExtra("ERROR_SUB_TYPE", null != subTypeKeys && subTypeKeys.contains(title + "&" + code) ? true : false);
        setResult(Activity.RESULT_OK, resultIntent);
        // finish also clears the static lists through releaseResources.
        finish();

    }

    @Subscriber(tag = "TitleViewClick")
    private void subItemCheckOrUncheck(TitleViewViewModel obj) {
        // A null event is ignored; any other click returns that row and closes the screen.
        if (null != obj) {
            returnSelection(obj.title, obj.code);
        }

    }//end method

}//end class
