/*
 * Hosts a camera scanning fragment and hands decoded text back to the caller through setResult.
 * onCreate reads the scan options from the launching Intent, loads earlier scan numbers for the
 * current tab and job number from the local database, and passes the options to the fragment as
 * arguments before adding it to the container. Each decode arrives in analyzeCallback, which drops
 * results that come within 500 ms of the last accepted one. In single mode the activity then
 * finishes; in continuous mode it stays open and overwrites the shared resultIntent and bundle, so
 * the last accepted result is the one delivered. onDestroy empties the lists and releases the
 * fragment.
 */
package com.uuzuche.lib_zxing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.uuzuche.lib_zxing.R;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.utils.baidu.BaiduTTSUtil;
import com.talnelin.database.DbHelper;
import com.talnelin.greendao.gen.ScanResultModelDao;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.common.api.CommonApi;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.common.entity.response.ExpressNameBean;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.callback.BaseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Initial the camera
 * 默认的二维码扫描Activity
 */
public class CaptureActivity extends AppCompatActivity {

    private CaptureFragment captureFragment;
    /**
     * Created on the first accepted scan and reused for each later one; setResult is called again
     * with it every time.
     */
    public Intent resultIntent;
    public Bundle bundle;
    public String mCurrentScanRes;
    private ArrayList<String> expressList;
    /**
     * When true, an accepted decode does not close the screen, and scanResultList is created in
     * onCreate.
     */
    private boolean continuousFlag; //是否为连续扫描
    private String nextOrgCode;    //下一站代码
    private String lineNo; //干线编码
    private String lineFrequencyNo; //线路班次编码
    private boolean isSkipCarSign = false; //是否绕过干线验车签到
    private ArrayList<String> scanResultList;

    private RelativeLayout mReBackLayout;
    private TextView mLightTv;
    /**
     * Time in milliseconds of the last accepted decode; starting at 0 means the first decode
     * always passes the 500 ms check.
     */
    public long begainTime = 0l;
    private String Tag = getClass().getName();

    /**
     * Stays empty unless the Intent supplies a tab name; getScanCodeFromDb skips the database
     * query when it is empty.
     */
    private String currentScanTabName = "";//当前扫描的页面内容板块
    /**
     * Remains null when no tab name is set, because it is only created inside getScanCodeFromDb's
     * non-empty branch.
     */
    private ArrayList<String> alreadyExistList;//已经存在的扫描结果
    private static final String TAG = "CaptureActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            Intent intent = getIntent();
            // A missing boolean extra defaults to false, so a plain launch gives a single scan
            // without skipping car sign-in.
            continuousFlag = intent.getBooleanExtra("IS_SCAN_ALLWAYS", false);
            nextOrgCode = intent.getStringExtra("NEXT_ORG_CODE");
            lineNo = intent.getStringExtra("LINE_CODE");
            lineFrequencyNo = intent.getStringExtra("LINE_FREQUENCY_CODE");
            isSkipCarSign = intent.getBooleanExtra("IS_SKIP_CAR_SIGN", false);
            if (continuousFlag) {
                scanResultList = new ArrayList<>();
                Log.i(TAG, "onCreate: currentScanTabName:" + currentScanTabName);
            }
            currentScanTabName = intent.getStringExtra("CURRENT_SCAN_TAB_NAME");
            //获取当前已存在的扫描结果
            getScanCodeFromDb();
        }

        setContentView(R.layout.camera);
        //判断TTS是否初始化，只执行一次
        if (!BaiduTTSUtil.getInstance().isInitTTS()) {
            BaiduTTSUtil.getInstance().initBaiduTTS(BaseApplication.getmContext());
        }

        captureFragment = new CaptureFragment();
        // This local bundle hides the field of the same name, so the field stays null until
        // setIntentResult creates it.
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_SCAN_ALLWAYS", continuousFlag);
        // The tab name is passed under CURRENT_SAN_MODULE_NAME, a different key from the Intent
        // extra it was read from.
        bundle.putString("CURRENT_SAN_MODULE_NAME", currentScanTabName);
        bundle.putString("NEXT_ORG_CODE", nextOrgCode);
        bundle.putString("LINE_CODE", lineNo);

        bundle.putString("LINE_FREQUENCY_CODE", lineFrequencyNo);
        bundle.putBoolean("IS_SKIP_CAR_SIGN", isSkipCarSign);
        captureFragment.setArguments(bundle);

        // Set before the transaction is committed; commit() schedules the fragment to attach
        // later, not immediately.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        Log.i(TAG, "onCreate: captureFragment" + captureFragment.toString());
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();
        captureFragment.setCameraInitCallBack(new CaptureFragment.CameraInitCallBack() {
            @Override
            public void callBack(Exception e) {
                // Camera start-up failures are only logged; the screen stays open without showing
                // an error.
                if (e != null) {
                    Log.e("TAG", "callBack: ", e);
                }
            }
        });

        mReBackLayout = findViewById(R.id.qrcode_title_rl);
        mLightTv = findViewById(R.id.qrcode_flashlight);
        setClickListenner();
    }


    //获取当前已存在的扫描结果
    private void getScanCodeFromDb() {
        if (!TextUtils.isEmpty(currentScanTabName)) {
            alreadyExistList = new ArrayList<>();
            // Matches rows on both the tab name and the JOB_NUMBER stored in SPUtils, so another
            // user's scans on the same tab are not counted.
            List<ScanResultModel> codeResults = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder()
                    .where(ScanResultModelDao.Properties.TabName.eq(currentScanTabName), ScanResultModelDao.Properties.JobNumber.eq(SPUtils.getStringValue("JOB_NUMBER"))).list();
            if (codeResults != null && codeResults.size() > 0) {
                for (ScanResultModel codeResult : codeResults) {
                    alreadyExistList.add(codeResult.getExpressScanNo());
                }
            }
        }


    }

    private void setClickListenner() {
        mReBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mLightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag starts false and each tap flips it, so the first tap asks CodeUtils to
                // turn the light on and the second to turn it off.
                isCameraLightOn = !isCameraLightOn;
                CodeUtils.isLightEnable(isCameraLightOn);
            }
        });
    }

    private boolean isCameraLightOn = false;
    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // 500ms 内的重复结果忽略
            if (System.currentTimeMillis() - begainTime > 500) {
                begainTime = System.currentTimeMillis();
                // Single mode returns the result and finishes even when it is empty; continuous
                // mode ignores empty results and keeps scanning.
                if (!continuousFlag) {//连续扫描则不关闭界面
                    setIntentResult(result);
                    finish();
                } else {
                    if (!TextUtils.isEmpty(result)) {
                        setIntentResult(result);
                    }
                }

            }
        }

        @Override
        public void onAnalyzeFailed() {
            // A failed decode still returns RESULT_OK, marked by RESULT_TYPE 2 and an empty
            // string, in a new Intent rather than the shared resultIntent.
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, 2);
            bundle.putString(CodeUtils.RESULT_STRING, "");
            resultIntent.putExtras(bundle);
            CaptureActivity.this.setResult(RESULT_OK, resultIntent);
            if (!continuousFlag) {
                CaptureActivity.this.finish();
            }

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    };

    //设置扫描结果
    private void setIntentResult(String result) {
        // The intent and bundle are created lazily and then reused, so repeated continuous scans
        // do not allocate new ones.
        if (resultIntent == null) {
            resultIntent = new Intent();
        }
        if (bundle == null) {
            bundle = new Bundle();
        }

        //给bundle设置扫码结果
        bundle.clear();
        bundle.putInt(CodeUtils.RESULT_TYPE, 1);
        bundle.putString(CodeUtils.RESULT_STRING, result);
        //将 bundle 传出
        resultIntent.replaceExtras(bundle);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        CaptureActivity.this.setResult(RESULT_OK, resultIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (alreadyExistList != null) {
            alreadyExistList.clear();
            alreadyExistList = null;
        }
        if (scanResultList != null) {
            scanResultList.clear();
            scanResultList = null;
        }

        resultIntent = null;

        if (bundle != null) {
            bundle.clear();
        }

        if (captureFragment != null) {
            Log.i(TAG, "onDestroy: captureFragment" + captureFragment.toString());
            getSupportFragmentManager().beginTransaction().remove(captureFragment);
            captureFragment.onDestroy();
            captureFragment.onDetach();
            captureFragment = null;
        }

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    /**
     * 获取当前job-number的快递列表
     */
    private void getExpressList() {
        // Asks the server for the delivery companies linked to the stored job number; expressList
        // is rebuilt only when the response has code 200 and a non-empty list.
        CommonApi.getInstance().getExpressListFromUserCode(SPUtils.getStringValue("JOB_NUMBER"),"EMPTY","",new BaseObserver<BaseResponse<ArrayList<ExpressNameBean>>>(null) {
            @Override
            public void onNext(BaseResponse<ArrayList<ExpressNameBean>> response) {
                if(response.code == 200 && response.data != null && response.data.size() > 0){
                    expressList = new ArrayList<>();
                    for (ExpressNameBean expressName : response.data) {
                        expressList.add(expressName.expressName);
                    }
                } else {
                    // A non-200 code or an empty list shows a toast and leaves expressList as it
                    // was; network errors reach onError, which does nothing.
                    ToastUtils.showToast(CaptureActivity.this,"未获取到该账号关联的快递公司！");
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {

            }
        });
    }

    @Override
    public void onBackPressed() {

        // A visible fragment handles back first; when its onBackPressed returns true the press is
        // consumed and the activity stays open.
        if (captureFragment != null && !captureFragment.isHidden()) {
            if (captureFragment.onBackPressed()) {
                return;
            }
        }

        super.onBackPressed();
    }
}
