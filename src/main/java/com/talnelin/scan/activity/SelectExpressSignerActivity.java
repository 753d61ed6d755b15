/*
 * Lets the user pick a signer from server sign templates plus locally stored sign types, or create
 * a new one, and returns the chosen title. Template lists arrive on a LiveDataBus channel keyed by
 * the page title. Each arrival rebuilds allTypes (the source) and displayTypes (what is shown)
 * through resetWithTemplates and reloadSignTypes: templates first, then the database entries for
 * the current job number. The search button filters allTypes into displayTypes, and an empty input
 * restores them. A choice from the adapter or from the custom-sign page is saved as
 * LAST_SELECT_SIGNER and returned under ADD_CUSTOME_SIGN_TYPE_TITLE.
 */
package com.talnelin.scan.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnelin.database.DbHelper;

import com.talnelin.base.utils.SPUtils;

import com.nalan.swipeitem.recyclerview.SwipeItemLayout;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.pageentity.BaseSearchPageEntity;
import com.talnelin.greendao.gen.CustomeSignTypeModelDao;
import com.talnelin.mode.CustomeSignTypeModel;
import com.talnelin.network.common.api.bean.SignTemplateBean;
import com.talnelin.scan.R;
import com.talnelin.scan.adapter.CustomeSignAdapter;
import com.talnelin.scan.databinding.ActivityExpressSelectSignBinding;
import com.talnelin.scan.entity.CustomeSignPageEntity;
import com.talnelin.scan.viewmodel.SelectExpressSingerViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 页面名：选择签收人
 */

public class SelectExpressSignerActivity extends MvvmActivity<ActivityExpressSelectSignBinding, SelectExpressSingerViewModel> implements CustomeSignAdapter.OnSignTypeSelectListener {
    private List<CustomeSignTypeModel> displayTypes = new ArrayList<>();//筛选后展示
    private List<CustomeSignTypeModel> allTypes = new ArrayList<>();//本地DB获取后存储的数据源
    /**
     * The last non-empty template list received, kept so later rebuilds still include it.
     */
    private ArrayList<SignTemplateBean> templates;
    /**
     * Template names joined with "#", passed to the custom-sign page; null when there are no
     * templates.
     */
    private StringBuilder templateNames;

    /**
     * Created in initPage; onSignTypeSelected acts only while it is non-null.
     */
    private CustomeSignPageEntity pageEntity;
    /**
     * Read once when the activity is created; reloadSignTypes loads only the sign types stored
     * with this job number.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER"); // 工号

    private CustomeSignAdapter adapter;
    public BaseSearchPageEntity searchEntity;
    private String title = "选择签收人";//标题信息

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_express_select_sign;
    }

    @Override
    protected SelectExpressSingerViewModel createViewModel() {
        // The factory gets the page title, the same title that forms the LiveDataBus key the page
        // observes.
        return new ViewModelProvider(this, new SelectExpressSingerViewModel.SelectExpressSingerViewModelFactory(title, ""))
                .get(SelectExpressSingerViewModel.class);
    }

    @Override
    protected void initViews() {
        super.initViews();
        initPage();
    }

    /**
     * Nothing is requested here; the list is filled only when the template channel emits.
     */
    @Override
    protected void loadData() {

    }

    public void initPage() {
        pageEntity = new CustomeSignPageEntity();
        searchEntity = new BaseSearchPageEntity();
        adapter = new CustomeSignAdapter(this);

        binding.setEventHandler(new ClickHelper());
        binding.setActivity(this);
        binding.setPageEntity(searchEntity);

        CommonTitleModel commonModel = new CommonTitleModel(title, false);
        binding.setTitleModel(commonModel);

        // 适配List控件，定义adapter
        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(adapter);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        setLoadSir(binding.refreshLayout);
        // Lets rows be swiped through SwipeItemLayout's touch listener.
        binding.listView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));

        watchSearchInput();
        observeSignTemplates();
        initBinding();
    }

    /**
     * Rebuilds the list. Server templates come first through resetWithTemplates, then the stored sign
     * types for jobNumber.
     */
    private void reloadSignTypes() {
        resetWithTemplates();
        // The query keeps rows whose JobNumber equals jobNumber, in ascending id order, and they
        // are placed after the templates.
        QueryBuilder<CustomeSignTypeModel> queryBuilder = DbHelper.getInstance()
                .getDaoSession()
                .getCustomeSignTypeModelDao()
                .queryBuilder();
        queryBuilder.where(CustomeSignTypeModelDao.Properties.JobNumber.eq(jobNumber));
        queryBuilder.orderAsc(CustomeSignTypeModelDao.Properties.Id);
        List<CustomeSignTypeModel> models = queryBuilder.list();
        if (models != null && models.size() > 0) {
            // The same row objects go into both lists, so filtering copies references rather than
            // rows.
            displayTypes.addAll(models);
            allTypes.addAll(models);
        }

        if (adapter != null && displayTypes != null && displayTypes.size() > 0) {
            showContent();
            adapter.replaceSignTypes(displayTypes);
        } else {
            // Shown when there are neither templates nor stored sign types.
            showEmptyView();
        }
    }

    private void initBinding() {
    }

    /**
     * Rebuilds displayTypes as a copy of allTypes; nothing happens once the adapter has been
     * released.
     */
    private void restoreAllTypes() {
        if (adapter != null) {
            if (displayTypes != null) {
                displayTypes.clear();
            }
            displayTypes.addAll(allTypes);

            if (displayTypes.size() > 0) {
                showContent();
                adapter.replaceSignTypes(displayTypes);
            } else {
                showEmptyView();
            }
        }
    }

    /**
     * 功            能：监听签收模板数据，收到后刷新列表
     */
    private void observeSignTemplates() {
        // The channel is registered with the raw List type and read as ArrayList<SignTemplateBean>
        // in the observer. Observing with this activity as the owner ties delivery to its
        // lifecycle.
        LiveDataBus.get().with(title + "_signTemplateData", List.class)
                .observe(this, new Observer<ArrayList<SignTemplateBean>>() {
                    @Override
                    public void onChanged(ArrayList<SignTemplateBean> templateBeans) {
                        // A null or empty list keeps the previous templates but still rebuilds, so
                        // database entries show either way. resetWithTemplates runs before the new
                        // list is stored, and reloadSignTypes resets again afterwards, so the
                        // final list is built from the new templates.
                        if (templateBeans != null && templateBeans.size() > 0) {
                            resetWithTemplates();
                            templates = templateBeans;
                        }
                        reloadSignTypes();
                    }
                });
    }

    /**
     * Clears both lists and templateNames before addTemplateTypes refills them, so repeated calls
     * do not duplicate entries.
     */
    private void resetWithTemplates() {
        allTypes.clear();
        templateNames = null;
        if (displayTypes != null) {
            displayTypes.clear();
        }
        addTemplateTypes();
    }

    private void addTemplateTypes() {
        if (templates != null && templates.size() > 0) {
            for (SignTemplateBean templateBean : templates) {
                // Template entries get only a title name, with no job number or id.
                CustomeSignTypeModel typeModel = new CustomeSignTypeModel();
                typeModel.setTitleName(templateBean.templateName);
                displayTypes.add(typeModel);
                allTypes.add(typeModel);
                if (templateNames == null) {
                    templateNames = new StringBuilder();
                }
                // Every name is followed by "#", so templates "A" and "B" give "A#B#". The string
                // is rebuilt with the list.
                templateNames.append(templateBean.templateName + "#");
            }
        }
    }

    @Override
    public void onSignTypeSelected(CustomeSignTypeModel typeModel) {
        if (typeModel != null && pageEntity != null) {
            // Stored before returning, so the choice is kept as the last selected signer.
            SPUtils.saveStringValue("LAST_SELECT_SIGNER", typeModel.getTitleName());
            returnSignTitle(typeModel.getTitleName());
        }
    }

    @Override
    public void finish() {
        super.finish();
        releaseResources(); // 页面关闭时，资源释放
    }

    /**
     * allTypes is kept. templates and displayTypes are cleared and nulled, and the adapter
     * reference is dropped.
     */
    private void releaseResources() {
        if (templates != null) {
            templates.clear();
            templates = null;
        }

        if (displayTypes != null) {
            displayTypes.clear();
            displayTypes = null;
        }

        if (adapter != null) {
            adapter = null;
        }
    }

    /**
     * 功    能：自定义签收人动作
     */
    public void handlerCustomSign(View v) {
        Intent intent = new Intent(this, CustomeSignModuleActivity.class);
        // An empty string is sent when no templates have loaded.
        intent.putExtra("MODULE_NAME", templateNames == null ? "" : templateNames.toString());
        // Request code 104 is matched in onActivityResult.
        startActivityForResult(intent, 104);
    }

    /**
     * 功    能：创建签收人处理返回值
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request 104 with a non-empty title is used. The title is saved and
        // returned exactly as a list selection would be.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 104: // 创建签收人
                    if (data != null) {
                        String customTempName = data.getStringExtra("ADD_CUSTOME_SIGN_TYPE_TITLE");
                        if (!TextUtils.isEmpty(customTempName)) {
                            SPUtils.saveStringValue("LAST_SELECT_SIGNER", customTempName);
                            returnSignTitle(customTempName);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 功    能：搜索动作
     */
    public void onClickSearchBtn(View v) {

        // An empty search shows a prompt and keeps the current list.
        if (TextUtils.isEmpty(searchEntity.getSearchContent())) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "请输入搜索内容");
            return;
        }

        if (!TextUtils.isEmpty(searchEntity.getSearchContent())) {
            // The trimmed text is written back to searchEntity before matching.
            searchEntity.setSearchContent(searchEntity.getSearchContent().trim());

            if (allTypes != null) {
                if (allTypes.size() > 0) {
                    if (displayTypes != null) {
                        displayTypes.clear();
                    }

                    for (CustomeSignTypeModel typeModel : allTypes) {
                        // Matching uses String.contains on the title name, so case matters:
                        // "Front" matches "Front desk" but not "front desk".
                        if (typeModel.getTitleName().contains(searchEntity.getSearchContent())) {
                            displayTypes.add(typeModel);
                        }
                    }

                    if (displayTypes.size() > 0) {
                        if (adapter != null) {
                            showContent();
                            adapter.replaceSignTypes(displayTypes);
                        }
                    } else {
                        // When nothing matches, the empty view is shown; clearing the input
                        // restores all types.
                        showEmptyView();
                    }
                } else {
                    // With nothing loaded there is nothing to search, so only a prompt is shown.
                    ToastUtils.showToast(BaseApplication.getAppContext(), "界面无数据暂不支持搜索！");
                }
            }
        }
    }

    /**
     * 功    能：清空搜索框的内容
     */
    public void onClidkDelImg(View v) {
        searchEntity.setSearchContent("");
    }

    private void returnSignTitle(String typeTitle) {
        // An empty title leaves the page open with no result set.
        if (!TextUtils.isEmpty(typeTitle)) {
            Intent callBackIntent = new Intent();
            callBackIntent.putExtra("ADD_CUSTOME_SIGN_TYPE_TITLE", typeTitle);
            setResult(RESULT_OK, callBackIntent);
            finish();
        }
    }

    /**
     * 功    能：输入框的监听方法
     */
    private void watchSearchInput() {
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering waits for the search button; only an empty input restores the full
                // list.
                if (TextUtils.isEmpty(s.toString())) {
                    restoreAllTypes();
                }
            }
        });
    }
}
