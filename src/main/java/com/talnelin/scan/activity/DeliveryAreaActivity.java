/*
 * Shows an editable list of delivery areas loaded from ExpressApiClient and sends the changed
 * codes back. initViews calls initPage, which sets up the title bar, the list adapter and the
 * empty view before it starts the load. The load callback turns each returned item into an
 * EditTextViewModel in areaList, passes the list to the adapter, caps the list height and shows
 * the content. Tapping the title's right button checks the changed rows and either finishes at
 * once or submits them. A successful submit finishes with RESULT_OK. finish() clears areaList and
 * the adapter, and both callbacks show a token-expired dialog on code 4003.
 */
package com.talnelin.scan.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.ScreenUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.editview.EditTextViewModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.DeliveryAreaItemBean;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.ActivityDeliveryAreaLayoutBinding;
import com.talnelin.scan.requestentity.UpdateThirdNumberEntity;

import java.util.ArrayList;

/**
 * ClickHelper.RightBtnListener lets the ClickHelper set in initPage send the title bar's
 * right-button taps to rightBtnCallBack.
 */
public class DeliveryAreaActivity extends MvvmActivity<ActivityDeliveryAreaLayoutBinding, MvvmBaseViewModel> implements ClickHelper.RightBtnListener {

    private String title = "派件区域";
    private RecyclerViewAdapter adapter;

    /**
     * Filled by the load callback and read by rightBtnCallBack at submit. It stays null until the
     * first non-empty response and becomes null again after finish.
     */
    private ArrayList<EditTextViewModel> areaList;

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    /**
     * Created lazily by finishWithResult and returned with no extras.
     */
    private Intent intent;

    private void requestDeliveryAreas() {

        BaseObserver<BaseResponse<ArrayList<DeliveryAreaItemBean>>> baseObserver = new BaseObserver<BaseResponse<ArrayList<DeliveryAreaItemBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                ToastUtils.showToast(DeliveryAreaActivity.this, throwable.message);
            }
            @Override
            public void onNext(BaseResponse<ArrayList<DeliveryAreaItemBean>> response) {
                // A 200 response with null or empty data changes nothing, so the empty view set in
                // initPage stays.
                if (response != null && response.code == 200) {
                    if (response.data != null && response.data.size() > 0) {
                        ArrayList<DeliveryAreaItemBean> list = response.data;
                        // The existing list is cleared and reused, so a repeated load replaces the
                        // rows instead of appending to them.
                        if (areaList != null) {
                            areaList.clear();
                        } else {
                            areaList = new ArrayList<>();
                        }
                        for (DeliveryAreaItemBean deliveryAreaItemBean : list) {
                            // Each row takes expressName, thirdNumber and expressCode. The last
                            // flag is false only when expressCode matches "yuantong" ignoring
                            // case, so "YuanTong" gives false and any other code gives true.
                            areaList.add(new EditTextViewModel(deliveryAreaItemBean.expressName,
                                    deliveryAreaItemBean.thirdNumber, deliveryAreaItemBean.expressCode, !"yuantong".equalsIgnoreCase(deliveryAreaItemBean.expressCode)));
                        }

                        // The adapter is null once finish has run, so a response that arrives late
                        // skips the UI update.
                        if (adapter != null && areaList.size() > 0) {
                            adapter.setData(areaList);
                            limitListHeight();
                            showContent();
                        }
                    }
                } else if (response.code == 4003) {
                    showTokenExpiredDialog(response.message);
                } else {
                    ToastUtils.showToast(DeliveryAreaActivity.this, response.message);
                }
            }

        };
        ExpressApiClient.getInstance().queryDeliveryAreas(baseObserver);

    }

    private void loadInitialData() {
        requestDeliveryAreas();
    }

    private void releaseListData() {
        if (areaList != null) {
            areaList.clear();
            areaList = null;
        }
        if (adapter != null) {
            if (adapter.getItems() != null && adapter.getItems().size() > 0) {
                adapter.getItems().clear();
            }
            adapter = null;
        }
    }

    private void finishWithResult() {
        if (intent == null) {
            intent = new Intent();
        }
        // This runs after a successful submit, or when there is nothing to submit.
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    // Caps the list height to the free screen space when the items do not fit
    private void limitListHeight() {
        // A fixed 80dp + 170dp is reserved. For example, if the free space is 1170px and a 44dp
        // row is 132px, 9 rows need 1188px and the height is capped at 1170px. With 8 rows
        // (1056px) the height is left as it is, and it is never reset afterwards.
        int screenHeigh = ScreenUtils.getScreenHeight();
        int authHeigh = ScreenUtils.dp2px(80) + ScreenUtils.dp2px(170);
        int itemHeigh = ScreenUtils.dp2px(44);
        int availableHeight = screenHeigh - authHeigh;
        if (availableHeight < itemHeigh * areaList.size()) {
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
            p.height = availableHeight;
            binding.refreshLayout.setLayoutParams(p);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery_area_layout;
    }

    @Override
    protected void initViews() {
        super.initViews();
        initPage();
    }

    private void initPage() {
        // binding.setPresenter(new ClickHelper(this)) is what connects the title's right button to
        // rightBtnCallBack.
        binding.setPresenter(new ClickHelper(this));
        CommonTitleModel titleModel = new CommonTitleModel(title, "提交", true);
        titleModel.setBtnClick(true);
        binding.setTitleModel(titleModel);
        binding.deliveryAreaList.setHasFixedSize(true);
        binding.deliveryAreaList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerViewAdapter();
        binding.deliveryAreaList.setAdapter(adapter);
        // Pull-to-refresh and load-more are both turned off. refreshLayout only serves as the
        // container whose height limitListHeight caps and as the LoadSir target.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        setLoadSir(binding.refreshLayout);
        // The empty view stays until a load returns rows. A failed request keeps it and shows
        // its error.
        showEmptyView();
        releaseResources();
        // The load starts after the adapter exists, because the callback only fills the list when
        // the adapter is non-null.
        loadInitialData();
    }

    @Override
    protected void loadData() {

    }

    private void releaseResources() {
    }

    @Override
    public void finish() {
        super.finish();
        KeyboardUtils.hideKeyboard(this);
        // This clears the rows and nulls both fields after super.finish(). A response that arrives
        // later would rebuild areaList but not touch the adapter.
        releaseListData();
    }


    /**
     * The list is sent as a Gson JSON string. On error or a non-200 code the activity stays open,
     * so the user can tap submit again.
     */
    private void submitThirdNumbers(ArrayList<UpdateThirdNumberEntity> list) {
        BaseObserver<BaseResponse> baseObserver = new BaseObserver<BaseResponse>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                ToastUtils.showToast(DeliveryAreaActivity.this, "提交失败，请重试!");
            }

            @Override
            public void onNext(BaseResponse responseFlag) {
                if (responseFlag != null && responseFlag.code == 200) {
                    finishWithResult();
                } else if (responseFlag.code == 4003) {
                    showTokenExpiredDialog(responseFlag.message);
                } else {
                    ToastUtils.showToast(DeliveryAreaActivity.this, responseFlag.message);
                }
            }

        };
        ExpressApiClient.getInstance().updateThirdNumber(baseObserver,new Gson().toJson(list));
    }

    @Override
    public void rightBtnCallBack(View view) {
        if (areaList != null && areaList.size() > 0) {
            ArrayList<UpdateThirdNumberEntity> list = new ArrayList<>();
            for (EditTextViewModel model : areaList) {
                // Rows that were not changed are skipped. A changed row with both a third number
                // and an express code is sent. A changed row with an empty third number stops the
                // whole submit, shows a toast naming the row and sends nothing. A changed row with
                // a number but an empty express code is left out without any message.
                if (model.isContentChanged && !TextUtils.isEmpty(model.content) && !TextUtils.isEmpty(model.mOtherContent)) {
                    list.add(new UpdateThirdNumberEntity(model.mOtherContent, model.content));
                } else if (model.isContentChanged && TextUtils.isEmpty(model.content)) {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "请输入" + model.mTitle + "快递三段码!");
                    return;
                }
            }
            KeyboardUtils.hideKeyboard(this);
            // When no row needs sending, the activity finishes with RESULT_OK and makes no
            // request.
            if (list.size() <= 0) {
                finishWithResult();
            } else {
                submitThirdNumbers(list);
            }
        } else {
            ToastUtils.showToast(BaseApplication.getAppContext(), "没有数据不能提交!");
        }
    }
}
