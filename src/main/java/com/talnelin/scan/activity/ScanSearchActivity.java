/*
 * Searches locally stored scan records for one tab by typed or scanned number, lists the matches
 * and uploads the checked ones. initViews reads the tab name from the intent and creates the
 * adapter, page entity and tracking lists that every handler uses. Each search queries greenDAO
 * ScanResultModel rows by tab, number and the stored JOB_NUMBER; matches are added to searchItems,
 * and searchedExpressNos blocks searching the same number twice. An upload sends the checked items
 * as JSON; on code 200 it deletes the matching rows, removes the items from the list and returns
 * the cumulative uploaded numbers in the result intent under SCAN_SEARCH_UPLOAD_DATA.
 */
package com.talnelin.scan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.talnelin.database.DbHelper;

import com.talnelin.base.utils.SPUtils;

import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yanzhenjie.permission.runtime.Permission;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.entity.request.ScanRequestEntity;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.picturetitleview.PictureTitleViewViewModel;
import com.talnelin.greendao.gen.ScanResultModelDao;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.ActivityScanSearchBinding;
import com.talnelin.scan.entity.SearchPageEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ScanSearchActivity extends MvvmActivity<ActivityScanSearchBinding, MvvmBaseViewModel> {

    /**
     * Time of the last accepted scanner open. Taps within 1500 ms of it are ignored, e.g. taps at
     * 1000 and 2000 open the scanner once.
     */
    private long mLastScannerTime;

    private SearchPageEntity searchPageEntity;

    /**
     * Cumulative over the activity's life; the whole list is put into the result intent after each
     * successful upload.
     */
    private ArrayList<String> uploadedExpressNos;

    /**
     * Grows across searches and shrinks only on successful uploads; it is the list handed to
     * resultAdapter.
     */
    ArrayList<PictureTitleViewViewModel> searchItems;

    private RecyclerViewAdapter resultAdapter;

    private String tabName;

    /**
     * Numbers whose search found rows. A search that finds nothing is not recorded, so it can be
     * retried.
     */
    private ArrayList<String> searchedExpressNos;
    /**
     * Created on the first successful upload and reused afterwards, so each setResult carries the
     * full uploaded list.
     */
    private Intent resultIntent;

    @Override
    protected void loadData() {

    }

    private void openScanner() {
        if (System.currentTimeMillis() - mLastScannerTime > 1500) {
            mLastScannerTime = System.currentTimeMillis();
            // Opens the scanner only once the camera permission is granted; request code 101 is
            // matched in onActivityResult.
            requestPermissions(new PermissionCallback() {
                @Override
                public void onGranted() {
                    Intent bigIntent = new Intent(ScanSearchActivity.this, CaptureActivity.class);
                    bigIntent.putExtra("IS_SCAN_ALLWAYS", false);
                    startActivityForResult(bigIntent, 101);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast(ScanSearchActivity.this, "没有相机权限，暂时不能使用相机!");
                }
            }, Permission.Group.CAMERA);
        }
    }

    private void searchLocalRecords() {
        //未查询过的单号才从本地数据库查询
        if (!searchedExpressNos.contains(searchPageEntity.getSearchStr())) {
            QueryBuilder<ScanResultModel> builderNopay = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder();
            // All three conditions must match, so rows stored under another tab or job number are
            // never listed.
            builderNopay.where(ScanResultModelDao.Properties.TabName.eq(tabName)
                    , ScanResultModelDao.Properties.ExpressScanNo.eq(searchPageEntity.getSearchStr())
                    , ScanResultModelDao.Properties.JobNumber.eq(SPUtils.getStringValue("JOB_NUMBER")));
            List<ScanResultModel> scanEntities = builderNopay.list();
            showContent();
            //未查询到数据的时刻，不适合存入
            if (null != scanEntities && scanEntities.size() > 0) {
                searchedExpressNos.add(searchPageEntity.getSearchStr());
                if (null == searchItems) {
                    searchItems = new ArrayList<PictureTitleViewViewModel>();
                }
                for (ScanResultModel scanEntity : scanEntities) {
                    PictureTitleViewViewModel itemModel = new PictureTitleViewViewModel(scanEntity);
                    searchItems.add(itemModel);
                }

                if (searchItems.size() > 0) {
                    resultAdapter.setData(searchItems);
                }

                // The input is cleared only after a hit, so a missed number stays in the box for
                // editing.
                searchPageEntity.setSearchStr("");
            } else {
                ToastUtils.showToast(this, "未查询到数据！");
                //非当前查询的返回有数据，切换展示
                if (null != resultAdapter.getItems() && resultAdapter.getItems().size() > 0) {
                    showContent();
                } else {
                    showEmptyView();
                }
            }
        } else {
            ToastUtils.showToast(this, "该数据已存在!");
        }

    }

    private void initBinding() {
        binding.setScanSearchActivity(this);
        binding.setSearchPageEntity(searchPageEntity);
    }

    private void uploadData(final ArrayList<ScanRequestEntity> scanRequestEntities, final ArrayList<PictureTitleViewViewModel> uploadItems) {
        String requestJson = new Gson().toJson(scanRequestEntities);
        // Both callbacks call showContent first, so the list view is restored whether the request
        // fails or answers.
        ExpressApiClient.getInstance().uploadScanData(requestJson, new BaseObserver<BaseResponse>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                showContent();
            }

            @Override
            public void onNext(BaseResponse response) {
                showContent();
                switch (response.code) {
                    case 200:
                        ToastUtils.showToast(ScanSearchActivity.this, "数据上传成功!");
                        if (null == resultIntent) {
                            resultIntent = new Intent();
                        }
                        String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
                        //上传成功后删除数据库中的当前状态的数据
                        for (ScanRequestEntity scanRequestEntity : scanRequestEntities) {
                            QueryBuilder<ScanResultModel> scanSignStatusEntityQueryBuilder = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder();
                            // Deletes rows with the same tab and job-number conditions the search
                            // used, so only what was uploaded is removed.
                            scanSignStatusEntityQueryBuilder.where(ScanResultModelDao.Properties.TabName.eq(tabName)
                                    , ScanResultModelDao.Properties.ExpressScanNo.eq(scanRequestEntity.waybillNo)
                                    , ScanResultModelDao.Properties.JobNumber.eq(jobNumber));
                            scanSignStatusEntityQueryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();

                            uploadedExpressNos.add(scanRequestEntity.waybillNo);
                            // Dropping the number from searchedExpressNos lets it be searched
                            // again.
                            searchedExpressNos.remove(scanRequestEntity.waybillNo);
                        }

                        removeSearchItems(uploadItems);

                        resultIntent.putStringArrayListExtra("SCAN_SEARCH_UPLOAD_DATA", uploadedExpressNos);
                        //上传成功后，清空输入框具体数据
                        searchPageEntity.setSearchStr("");
                        setResult(RESULT_OK, resultIntent);
                        break;
                    case 4003:
                        // Code 4003 opens the dialog from showTokenExpiredDialog with the server
                        // message; any other non-200 code shows the message as a toast.
                        showTokenExpiredDialog(response.message);
                        break;
                    default:
                        ToastUtils.showToast(ScanSearchActivity.this, response.message);
                        break;
                }
            }
        }, true);

    }

    /**
     * Removes the uploaded items with ArrayList.remove, which matches by equals; an empty
     * remainder switches to the empty view.
     */
    private void removeSearchItems(ArrayList<PictureTitleViewViewModel> removeItems) {
        for (PictureTitleViewViewModel itemModel : removeItems) {
            searchItems.remove(itemModel);
        }
        if (searchItems.size() > 0) {
            showContent();
            resultAdapter.setData(searchItems);
        } else {
            showEmptyView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && null != data) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // RESULT_TYPE 1 carries the decoded text in RESULT_STRING, which is searched at once;
            // RESULT_TYPE 2 only shows the failure toast.
            if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 1) {
                String result = bundle.getString(CodeUtils.RESULT_STRING);
                searchPageEntity.setSearchStr(result);
                searchLocalRecords();
                LogUtils.logInfo(extraText, "解析结果:" + result);
            } else if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 2) {
                Toast.makeText(ScanSearchActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
                LogUtils.logInfo(extraText, "二维码解析失败:");
            }
        }
    }

    public void onClickBackBtn(View view) {
        finish();
    }

    public void onClickScanImg(View view) {
        openScanner();
    }

    public void onClickSearchBtn(View view) {
        // Empty input is ignored and nothing is queried.
        if (!TextUtils.isEmpty(searchPageEntity.getSearchStr())) {
            searchLocalRecords();
        }
    }

    public void onClickUploadBtn(View view) {

        List<PictureTitleViewViewModel> currentAdapterItems = resultAdapter.getItems();
        if (null != currentAdapterItems && currentAdapterItems.size() > 0) {
            ArrayList<ScanRequestEntity> scanRequestEntities = new ArrayList<ScanRequestEntity>();
            ArrayList<PictureTitleViewViewModel> uploadItems = new ArrayList<PictureTitleViewViewModel>();
            // The operation type is taken once from tabName and shared by every request entity.
            String commonScanStatus = ExpressUtils.getOptType(tabName);
            for (PictureTitleViewViewModel itemModel : currentAdapterItems) {
                // Only checked items are sent; uploadItems keeps those same objects so they can be
                // removed after a successful upload.
                if (itemModel.isSubCheck()) {
                    scanRequestEntities.add(new ScanRequestEntity(itemModel, commonScanStatus));
                    uploadItems.add(itemModel);
                }
            }
            // With nothing checked the method returns before logging; with an empty adapter it
            // skips the upload and still logs.
            if (scanRequestEntities.size() == 0) {
                ToastUtils.showToast(this, "请勾选需要上传的数据!");
                return;
            }
            uploadData(scanRequestEntities, uploadItems);
        }

        LogUtils.logInfo(extraText, "点击了上传按钮");

    }

    public void onClidkDelImg(View view) {
        searchPageEntity.setSearchStr("");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_search;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // tabName is read here, before any search or upload, because both use it in their database
        // conditions.
        uploadedExpressNos = new ArrayList<String>();
        if (null != getIntent()) {
            tabName = getIntent().getStringExtra("CURRENT_SCAN_TAB_NAME");
        }

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new RecyclerViewAdapter(false);
        binding.recyclerView.setAdapter(resultAdapter);


        // The load-state container is attached before showEmptyView, so the screen starts in the
        // empty state.
        setLoadSir(binding.refreshLayout);

        showEmptyView();

        // The page entity must exist before initBinding, which hands it to the layout.
        searchPageEntity = new SearchPageEntity();
        initBinding();

        // Created before any search can run, since searchLocalRecords reads it.
        searchedExpressNos = new ArrayList<String>();

        // Calls the Login component's getLoginActivity action synchronously and reads "Activity"
        // only when both the result and its data map are non-null.
        CC.Builder routerBuilder = CC.obtainBuilder("Login");
        routerBuilder.setActionName("getLoginActivity");
        CCResult routeResult = routerBuilder.build().call();
        if (null != routeResult && null != routeResult.getDataMap()) {
            Activity loginActivity = (Activity) routeResult.getDataMap().get("Activity");
        }

    }
}
