/*
 * A camera barcode-scanning screen that opens the camera through CameraManager once the preview
 * surface exists and lets CaptureActivityHandler decode frames, each result arriving in
 * handleDecode. In single-scan mode a decoded text goes straight to the analyze callback. In
 * continuous mode a code is checked for format and against both the codes accepted this session
 * and the rows already stored for the same tab name and job number, then listed, optionally
 * photographed and OCR-read, and validated through CommonApi. A saved preference picks the
 * validation style: synchronous mode stores a row only after the server verdict and its dialogs,
 * while asynchronous mode stores a placeholder row first and fills it in later. Follow-up waybill
 * lookups, OCR phone numbers and uploaded photo URLs are merged into the stored ScanResultModel
 * rows, and two maps hold values that arrive before their row exists.
 */
package com.uuzuche.lib_zxing.activity;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.pelrofen.exp.sdk.ExpScannerCardUtil;
import com.nalan.swipeitem.recyclerview.SwipeItemLayout;
import com.uuzuche.lib_zxing.DisplayUtil;
import com.uuzuche.lib_zxing.R;
import com.uuzuche.lib_zxing.adapter.CameraRecycleViewAdapter;
import com.uuzuche.lib_zxing.camera.CameraManager;
import com.uuzuche.lib_zxing.decoding.CaptureActivityHandler;
import com.uuzuche.lib_zxing.decoding.InactivityTimer;
import com.uuzuche.lib_zxing.view.ViewfinderView;
import com.uuzuche.lib_zxing.view.viewmodel.CameraViewModel;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.constants.ExpressTypeEnum;
import com.talnelin.base.dialog.SDEnsureDialog;
import com.talnelin.base.utils.SessionManager;
import com.talnelin.base.utils.DateUtils;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.InputValidator;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.base.utils.ScreenUtils;
import com.talnelin.base.utils.SoundPlayer;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.common.entity.WaybillNoSatesEntity;
import com.talnelin.common.entity.WaybillNoValidateEnum;
import com.talnelin.common.views.SwitchView;
import com.talnelin.database.DbHelper;
import com.talnelin.greendao.gen.ScanResultModelDao;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.common.api.CommonApi;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.ErrorUploadPicBean;
import com.talnelin.common.entity.response.ExpressNameBean;
import com.talnelin.network.common.api.bean.ValidateExpressBean;
import com.talnelin.network.common.api.bean.WaybillInforRequestEntity;
import com.talnelin.network.common.api.bean.WaybillInforResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.callback.BaseObserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.AbstractQueue;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 该fragment通过手机的摄像头来扫描二维码
 *
 */

public class CaptureFragment extends Fragment implements SurfaceHolder.Callback {

    /**
     * Created in initCamera and set to null in onPause. While it is null, resetCameraPreview does
     * nothing, so decoding stays stopped until the camera is initialised again.
     */
    public CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    /**
     * Chooses the camera start path in onResume. When true, the surface already exists and the
     * camera is opened at once. When false, the fragment waits for surfaceCreated.
     * surfaceDestroyed clears it.
     */
    private boolean hasSurface;
    /**
     * Reset to null on every onResume and passed to a newly built CaptureActivityHandler. Nothing
     * in this class assigns a non-null value.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    /**
     * Recomputed on each onResume from the ringer mode. It is false unless the ringer is in normal
     * mode, which silences the beep but not the vibration.
     */
    private boolean playBeep;
    private static final float BEEP_VOLUME = 0.10f;
    private boolean vibrate;
    private Button qrcode_reback_btn;
    private TextView mTitleTv;
    private TextView mScanNumTv;
    private LinearLayout mReBackLayout;
    private ImageView mLightTv;
    private static final long VIBRATE_DURATION = 200L;
    private static final String TAG = "CaptureFragment";
    private RecyclerView mRecyclerView;
    /**
     * Backing list for the scan list. collectListData inserts new rows at index 0, so the newest
     * scan is on top, and the same list drives the "scanned" counter.
     */
    private ArrayList<CameraViewModel> mList;
    private CameraRecycleViewAdapter mAdapter;
    /**
     * Module name taken from the fragment arguments. It sets the mode flags, filters every
     * database query (together with jobNumber) and is mapped to the validation operation type.
     */
    private String currentScanTabName;
    /**
     * Waybill numbers already stored in the database for this tab and job number. It is reloaded
     * on every onResume so codes saved earlier count as duplicates in handleDecode.
     */
    private ArrayList<String> alreadyExistList;
    /**
     * Codes accepted during this fragment's life. A code is added before validation starts, so
     * later frames of the same code are treated as duplicates while the request is in flight.
     */
    private ArrayList<String> alScanListStr;
    private ListView mExpressListView;
    private ArrayList<ExpressNameBean> expressList;
    private ExpressNameBean selectExpressName;
    /**
     * Last code that triggered a "duplicate" or "illegal" warning. Because the decoder sees the
     * same label on many frames, the warning sound and toast play only when the code differs from
     * this value.
     */
    public String mCurrentScanRes;
    private Camera camera;
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private ImageView bitmapImage;
    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;
    private RelativeLayout mRelativeLayout;
    private SDEnsureDialog codDialog;
    private SoundPlayer mSoundPoolPlayer;
    /**
     * Copied from the arguments and written only into the placeholder rows stored in asynchronous
     * mode.
     */
    private String nextOrgCode, lineNo, lineFrequencyNo;
    private TextView mCarSignTv;
    private final String APP_KEY = "YOUR_APP_KEY";
    /**
     * Phone numbers found by OCR for waybills whose row was not yet in the database. Access goes
     * through mPhoneMapLock because OCR runs on pool threads. Only the first phone per waybill is
     * kept.
     */
    private HashMap<String, String> ocrPhoneMap;
    /**
     * Uploaded photo URLs for waybills whose row was not yet stored. insertDatoToDb reads it when
     * the row is finally written.
     */
    private HashMap<String, String> uploadPicSuccessMap;
    private AbstractQueue<String> mPhoneQueue = new ConcurrentLinkedQueue<>();
    private AbstractQueue<String> mWaybillQueue = new ConcurrentLinkedQueue<>();
    /**
     * Three-thread pool for OCR work. It is created in onCreateView only when isSaveWaybillPic is
     * set, created lazily by ocrPhoneNum otherwise, and shut down in onDestroyView.
     */
    private ExecutorService mOcrExecutorService;
    private ExpScannerCardUtil mOcrRecognition;
    /**
     * Guards every read and write of ocrPhoneMap between the OCR threads and the main-thread
     * database inserts.
     */
    private final Object mPhoneMapLock = new Object();
    /**
     * Set by the photo switch. While it is true, collectListData saves the decoded bitmap,
     * compresses it and uploads it for each new code.
     */
    private boolean isOpenTakePicFlag = false;
    private SwitchView takePicView;
    private LinearLayout takePicLayout;
    /**
     * Count of validation requests whose non-empty success reply has not been processed yet.
     * onBackPressed uses it with lastRequestTime to hold the user on the screen while results are
     * pending.
     */
    private int requestNum;
    private final String signModuleName = "签收扫描";
    private final String arrivedModuleName = "到件扫描";
    private final String deliveryModuleName = "派件扫描";
    private final String arriAndDelivModuleName = "到派合一";
    private final String sendToModuleName = "发往扫描";
    private final String errorModuleName = "问题件扫描";
    private final String appointDeliveryModuleName = "指派扫描";
    /**
     * True only for the signModuleName tab in continuous mode. It enables OCR of the phone number
     * and shows the photo switch.
     */
    private boolean isSaveWaybillPic = false;
    /**
     * True for the arrival and send-to tabs. For these, the status checks in
     * insertDataToLocalDbFromSynch and the follow-up waybill info lookup are skipped.
     */
    private boolean isOnlyValidateExpress = false;
    /**
     * True for the delivery, arrival-plus-delivery and appoint tabs. It routes "already
     * dispatched", COD and fresh results to handlerDelivery.
     */
    private boolean isDeliverOrArriDeliver = false;
    /**
     * Read once when the fragment is constructed. It scopes every database query and the car sign
     * preference key to the current user.
     */
    private final String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    /**
     * Stays empty when the car sign is skipped, and is stored as it stands in every row written by
     * this fragment.
     */
    private String carSign = "";
    private boolean isSkipCarSign = false;
    /**
     * Preference read in onCreateView. When true, rows are stored before the server answers. When
     * false, the verdict decides whether, and with which data, a row is stored.
     */
    private boolean asynchFlag = false;
    /**
     * Time of the latest validation request, in milliseconds. onBackPressed only blocks within 10
     * seconds of it.
     */
    private long lastRequestTime = 0;
    public long begainTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");
        // Registration lets cameraScanListDel receive list-row deletions posted with its tag.
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        // CameraManager must be initialised before any CameraManager.get() call made by the click
        // handlers, onResume or the surface callbacks.
        CameraManager.init(getActivity().getApplication());
        hasSurface = false;
        inactivityTimer = new InactivityTimer(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView: ");
        Bundle bundle = getArguments();
        View view = null;
        alScanListStr = new ArrayList<>();
        mSoundPoolPlayer = new SoundPlayer(BaseApplication.getmContext());
        // Read on each view creation, so a changed preference takes effect the next time the view
        // is built.
        asynchFlag = SPUtils.getBooleanValue("SCAN_VALIDATE_ASYNCHRONOUS");
        if (bundle != null) {
            int layoutId = bundle.getInt("layout_id");
            // A layout id of 0 or -1 leaves view null, which makes the code further down fall back
            // to R.layout.fragment_capture.
            if (layoutId != -1 && layoutId != 0) {
                view = inflater.inflate(layoutId, null);
            }
            isContinueScanFlag = bundle.getBoolean("IS_SCAN_ALLWAYS", false);
            nextOrgCode = bundle.getString("NEXT_ORG_CODE");
            lineNo = bundle.getString("LINE_CODE");
            lineFrequencyNo = bundle.getString("LINE_FREQUENCY_CODE");
            isSkipCarSign = bundle.getBoolean("IS_SKIP_CAR_SIGN", false);
            currentScanTabName = bundle.getString("CURRENT_SAN_MODULE_NAME", "");
            isOnlyValidateExpress = arrivedModuleName.equals(currentScanTabName) || sendToModuleName.equals(currentScanTabName);
            isDeliverOrArriDeliver = arriAndDelivModuleName.equals(currentScanTabName) || deliveryModuleName.equals(currentScanTabName) || appointDeliveryModuleName.equals(currentScanTabName);
            Log.i(TAG, "onCreateView: currentScanTabName:" + currentScanTabName);
        }
        // Computed after the arguments are read. Without arguments, currentScanTabName is null,
        // equals(null) is false, and both OCR and the photo switch stay off.
        isSaveWaybillPic = signModuleName.equals(currentScanTabName) && isContinueScanFlag;
        // 初始化线程池
        if (isSaveWaybillPic) {
            initExecutorService();
        }
        // Static flag on CameraManager, set here before the camera is opened in onResume.
        CameraManager.isShowAutoTakePic = isSaveWaybillPic;
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_capture, null);
        }
        // setScanView reads isContinueScanFlag and isSaveWaybillPic, so it must run after both are
        // set above.
        setScanView(view);
        showCarSign(view);
        viewfinderView = (ViewfinderView) view.findViewById(R.id.viewfinder_view);
        bitmapImage = (ImageView) view.findViewById(R.id.imageView);
        surfaceView = (SurfaceView) view.findViewById(R.id.preview_view);
        mTitleTv = (TextView) view.findViewById(R.id.camera_title_tv);
        // The title shows the module name in continuous mode, or for the error module even in
        // single mode. Otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(currentScanTabName)) {
            if (isContinueScanFlag || (!isContinueScanFlag && errorModuleName.equals(currentScanTabName))) {
                mTitleTv.setText(currentScanTabName);
            }
        }
        mReBackLayout = (LinearLayout) view.findViewById(R.id.qrcode_title_rl);
        mLightTv = (ImageView) view.findViewById(R.id.qrcode_flashlight);
        qrcode_reback_btn = (Button) view.findViewById(R.id.qrcode_reback_btn);
        surfaceHolder = surfaceView.getHolder();
        // Needs mLightTv, qrcode_reback_btn and, for the photo tab, takePicView, all found earlier
        // in this method and in setScanView.
        setClickListenner();
        return view;
    }

    //初始化视图
    private void setScanView(View view) {
        Log.i(TAG, "setScanView: ");
        mRelativeLayout = (RelativeLayout) view.findViewById(R.id.camera_list_layout);
        // The list panel, counter, adapter and photo switch exist only in continuous mode. In
        // single mode mScanNumTv and mAdapter stay null, which is fine because collectListData is
        // only reached in continuous mode.
        if (isContinueScanFlag) {
            mRelativeLayout.setVisibility(View.VISIBLE);
            mScanNumTv = (TextView) view.findViewById(R.id.camera_scan_num);
            takePicLayout = (LinearLayout) view.findViewById(R.id.take_pic_layout);
            takePicLayout.setVisibility(isSaveWaybillPic ? View.VISIBLE : View.GONE);
            takePicView = (SwitchView) view.findViewById(R.id.take_pic_switch_view);
            mRelativeLayout.setBackgroundColor(BaseApplication.getmContext().getResources().getColor(R.color.white));
            mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(BaseApplication.getmContext()));
            mAdapter = new CameraRecycleViewAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mRelativeLayout.setVisibility(View.GONE);
        }
    }

    //展示车签号
    private void showCarSign(View view) {
        mCarSignTv = (TextView) view.findViewById(R.id.capture_car_sign_tv);
        // The car sign label is visible only on the arrival and arrival-plus-delivery tabs. Its
        // text is still set on other tabs while hidden.
        if (!arrivedModuleName.equals(currentScanTabName) && !arriAndDelivModuleName.equals(currentScanTabName)) {
            mCarSignTv.setVisibility(View.GONE);
        }
        Log.i(TAG, "setScanView: isSkipCarSign" + this.isSkipCarSign);
        // The car sign is read from the preference key "CAR_SIGN" plus the job number. For
        // example, job number 1001 reads "CAR_SIGN1001". When skipping, carSign keeps its empty
        // default.
        if (!isSkipCarSign) {
            carSign = SPUtils.getStringValue("CAR_SIGN" + jobNumber);
            Log.i(TAG, "setScanView: carSign-->" + carSign);
            mCarSignTv.setText("车签号：" + carSign);
        }
    }

    private void setClickListenner() {
        mLightTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap flips the state, swaps the icon and passes the new state to
                // CodeUtils.isLightEnable, so the flag and the torch stay in step.
                isCameraLightOn = !isCameraLightOn;
                if (isCameraLightOn) {
                    mLightTv.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_glim_on));
                } else {
                    mLightTv.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_glim_off));
                }
                CodeUtils.isLightEnable(isCameraLightOn);
            }
        });

        qrcode_reback_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: requestNum---" + requestNum);
                // When validation requests are still pending, onBackPressed shows a wait toast and
                // returns true, and the activity is not finished.
                if (onBackPressed()) {
                    return;
                }
                getActivity().finish();
            }
        });
        if (isSaveWaybillPic) {
            takePicView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                @Override
                public void onStateOn(SwitchView view) {
                    // Turning the photo mode on sets the full-screen flag, clears the preview
                    // framing rectangle and changes FRAME_HEIGHT, all before drawViewfinder, so
                    // the redraw uses the enlarged scan area.
                    isOpenTakePicFlag = true;
                    //需要在摄像头预览界面之前做出重置操作
                    CameraManager.get().framingRectInPreview = null;
                    CameraManager.isAllScreenFlag = isOpenTakePicFlag;
                    view.setState(true);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRelativeLayout.getLayoutParams();
                    // The margin is 276 times the rounded pixel size of one dp. For example, at
                    // dp2px(1f) = 3 the list moves down 828 px, making room for the taller frame.
                    params.setMargins(0, 276 * ScreenUtils.dp2px(1f), 0, 0);
                    mRelativeLayout.setLayoutParams(params);
                    // The frame becomes 80% of the screen height. For example, a 2000 px screen
                    // gives FRAME_HEIGHT 1600.
                    CameraManager.FRAME_HEIGHT = (int) (DisplayUtil.screenhightPx * 0.8f);
                    viewfinderView.drawViewfinder();
                }

                @Override
                public void onStateOff(SwitchView view) {
                    isOpenTakePicFlag = false;
                    CameraManager.isAllScreenFlag = isOpenTakePicFlag;
                    //需要在摄像头预览界面之前做出重置操作
                    CameraManager.get().framingRectInPreview = null;
                    view.setState(false);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRelativeLayout.getLayoutParams();
                    // Turning photo mode off restores the smaller layout: a 176 dp list margin
                    // (528 px at 3 px per dp) and a frame height of 160 dp.
                    params.setMargins(0, 176 * ScreenUtils.dp2px(1f), 0, 0);
                    mRelativeLayout.setLayoutParams(params);
                    CameraManager.FRAME_HEIGHT = 160 * DisplayUtil.dip2px(BaseApplication.getmContext(), 1f);
                    viewfinderView.drawViewfinder();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (hasSurface) {
            // The surface still exists, so surfaceCreated() won't be called;
            // init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        // The beep is only enabled when the ringer mode is normal. Silent or vibrate mode turns it
        // off for this resume.
        AudioManager audioService = (AudioManager) getActivity().getSystemService(getActivity().AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
        // Reloads the stored codes on every resume, so anything saved while the fragment was
        // paused is treated as a duplicate.
        getScanCodeFromDb();
    }

    @Override
    public void onPause() {
        super.onPause();
        // quitSynchronously stops the decode thread before the driver closes, and nulling the
        // handler makes initCamera build a fresh one on the next resume.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        CameraManager.get().framingRectInPreview = null;
        // onDestroyView also calls recyclePageParams. Every block checks for null and then nulls
        // its field, so the second pass finds little left to release.
        recyclePageParams();
    }

    /**
     * Releases lists, dialog, adapter items and both sound players, and stops the inactivity
     * timer. After this, handleDecode's duplicate test fails because both code lists are null.
     */
    private void recyclePageParams() {
        inactivityTimer.shutdown();
        if (alreadyExistList != null) {
            alreadyExistList.clear();
            alreadyExistList = null;
        }
        if (alScanListStr != null) {
            alScanListStr.clear();
            alScanListStr = null;
        }

        if (mList != null) {
            mList.clear();
            mList = null;
        }

        if (codDialog != null) {
            codDialog.dismiss();
            codDialog = null;
        }

        if (selectExpressName != null) {
            selectExpressName = null;
        }

        if (mAdapter != null) {
            if (mAdapter.getmItems() != null) {
                mAdapter.getmItems().clear();
            }
            mAdapter = null;
        }
        if (expressList != null) {
            expressList.clear();
            expressList = null;
        }

        if (mSoundPoolPlayer != null) {
            mSoundPoolPlayer.release();
            mSoundPoolPlayer = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        ExpressUtils.releaseMediaPlayer();
    }

    private void initExecutorService() {
        // Threads are named from the format stem with an AtomicInteger starting at 0, so the first
        // three threads get suffixes 0, 1 and 2.
        mOcrExecutorService = Executors.newFixedThreadPool(3, new ThreadFactory() {
            private static final String THREAD_NAME_STEM = "YTO_OCR_%d";
            private final AtomicInteger mThreadId = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r);
                t.setName(String.format(THREAD_NAME_STEM, mThreadId.getAndIncrement()));
                return t;
            }
        });
    }

    /**
     * Cached on the first OCR call and reused for every later frame, because the preview size does
     * not change while the camera stays open.
     */
    private Camera.Size previewSize;

    // OCR识别面单上的手机号
    private synchronized void ocrPhoneNo(String waybillNo, byte[] data) {
        // The method is synchronized on the fragment, so the three pool threads run recognition
        // one at a time and share the single recognizer created lazily below.
        if (previewSize == null) {
            previewSize = CameraManager.get().getCamera().getParameters().getPreviewSize();
        }
        if (mOcrRecognition == null) {
            mOcrRecognition = new ExpScannerCardUtil();
            // The initialisation result is only logged. Recognition below runs on the recognizer
            // either way.
            int result = mOcrRecognition.initExpRecognizer((Application) BaseApplication.getmContext().getApplicationContext(), APP_KEY);
            if (result == 0) {
                LogUtils.logInfo(TAG, "初始化成功");
            } else {
                LogUtils.logInfo(TAG, "初始化失败：" + result);
            }
        }
        // The scan rectangle is passed in top, left, bottom, right order. It must already be
        // computed, and an exception here is caught by the runnable in ocrPhoneNum.
        int[] rec = {CameraManager.get().framingRectInPreview.top, CameraManager.get().framingRectInPreview.left, CameraManager.get().framingRectInPreview.bottom, CameraManager.get().framingRectInPreview.right};
        String str = mOcrRecognition.commonRecognizeExpBox(data, previewSize.width, previewSize.height, rec);
        if (!TextUtils.isEmpty(str)) {
            // The recognition type picks which output line is used: type 1 keeps the first line,
            // type 2 keeps the second line trimmed, and 0 or any other type discards the text. For
            // example, text "X\n Y " with type 2 yields "Y".
            int result = mOcrRecognition.getRecognizeType();
            String[] split = str.split("\n");
            switch (result) {
                case 0:
                    str = "";
                    break;
                case 1:
                    if (split != null) {
                        str = split[0];
                    }
                    break;
                case 2:
                    LogUtils.logInfo(TAG, "bar:" + split[0] + ",phone:" + split[1]);
                    str = split[1].trim();
                    break;
                default:
                    str = "";
                    break;
            }
            // A non-empty phone is written to the stored row, or kept in ocrPhoneMap when the row
            // does not exist yet.
            if (!TextUtils.isEmpty(str)) {
                updateLocalPhoneNum(waybillNo, str);
                LogUtils.logInfo(TAG, "OCR手机号: " + str);
            }
        }
    }

    //转换Bitmap
    public void yuvData2Bitmap(byte[] data) {
        // Converts an NV21 preview frame into a JPEG at quality 100 over the full preview size,
        // decodes it, rotates it 90 degrees about its centre and shows it. Any exception is
        // printed and the image view keeps its old content.
        Bitmap bitmap = null;
        try {
            Camera camera = CameraManager.get().getCamera();
            YuvImage image = new YuvImage(data, ImageFormat.NV21, camera.getParameters().getPreviewSize().width,
                    camera.getParameters().getPreviewSize().height, null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            image.compressToJpeg(new Rect(0, 0, camera.getParameters().getPreviewSize().width,
                    camera.getParameters().getPreviewSize().height), 100, out);
            bitmap = bytes2Bimap(out.toByteArray());
            Matrix matrix = new Matrix();
            matrix.setRotate(90, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (bitmap != null) {
                bitmapImage.setImageBitmap(bitmap);
            }
            Log.i(TAG, "onNext: " + bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Bitmap bytes2Bimap(byte[] b) {
        // An empty byte array yields null instead of calling the decoder.
        if (b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        } else {
            return null;
        }
    }

    /**
     * Handler scan result
     *
     * @param result
     * @param barcode
     */
    public void handleDecode(Result result, Bitmap barcode, byte[] data) {
        // Every decode, including a failed one, resets the inactivity timer and beeps or vibrates
        // before the result is examined.
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        if (null != result && !TextUtils.isEmpty(result.getText())) {
            if (analyzeCallback != null) {
                String resultString = result.getText();
                // In single mode the text goes straight to the callback and the preview is not
                // restarted, so scanning stops after one result.
                if (!isContinueScanFlag) {
                    analyzeCallback.onAnalyzeSuccess(barcode, resultString);
                } else {
                    // Only codes that pass InputValidator.checkIsOnlyHasNumAndChar with a length
                    // from 9 to 50 are accepted. For example, an 8-character code is rejected and
                    // a 9-character one passes.
                    if (InputValidator.checkIsOnlyHasNumAndChar(resultString) && resultString.length() > 8 && resultString.length() <= 50) {
                        // A code is new only when neither the session list nor the stored list
                        // contains it. Both lists must be non-null, which holds from onResume
                        // until the lists are released.
                        if (!TextUtils.isEmpty(resultString) && alScanListStr != null && !alScanListStr.contains(resultString) && alreadyExistList != null && !alreadyExistList.contains(resultString)) {
                            if (isContinueScanFlag) {
                                // ocr识别手机号
                                if (isSaveWaybillPic) {
                                    // OCR is queued with the same frame bytes before the code is
                                    // listed. The phone it finds may therefore arrive before or
                                    // after the database row exists.
                                    ocrPhoneNum(resultString, data);
                                }
                                // 展示界面数据
                                alScanListStr.add(resultString);
                                collectListData(barcode, resultString);
                            }
                        } else if (null != alreadyExistList && alreadyExistList.contains(resultString) || (null != alScanListStr && alScanListStr.contains(resultString))) {
                            if (!resultString.equals(mCurrentScanRes)) {
                                mCurrentScanRes = resultString;
                                ExpressUtils.playFromRawFile(R.raw.already_scaned);
                            }
                            // 重置
                            resetCameraPreview();
                        }
                    } else {
                        // An invalid code is warned once per distinct code, because
                        // mCurrentScanRes suppresses repeats from the following frames.
                        if (!resultString.equals(mCurrentScanRes)) {
                            mCurrentScanRes = resultString;
                            ExpressUtils.playFromRawFile(R.raw.illegal_waybillno);
                            ToastUtils.showToast(getActivity(), "非法单号！");
                        }// 重置
                        resetCameraPreview();
                    }
                }
            } else {
                // continue to scan status
                resetCameraPreview();
            }
        } else {
            // A null or empty result reports failure. The preview restarts only in continuous
            // mode.
            if (analyzeCallback != null) {
                analyzeCallback.onAnalyzeFailed();
            }
            if (isContinueScanFlag) {
                // continue to scan status
                resetCameraPreview();
            }
        }
    }

    private void ocrPhoneNum(String resultString, byte[] data) {
        // The pool is created here when onCreateView did not create it, or after onDestroyView
        // shut it down.
        if (mOcrExecutorService == null) {
            initExecutorService();
        }
        mOcrExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                // Exceptions are caught so that a failed recognition only prints a trace and
                // leaves the pool thread usable.
                try {
                    ocrPhoneNo(resultString, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * reset camera state,default continue to scan(500ms)
     */
    private void resetCameraPreview() {
        // Posts restart_preview after 500 ms. It does nothing without a live handler or outside
        // continuous mode, so every accepted new code leaves the preview paused until some step
        // calls this method.
        if (handler != null && isContinueScanFlag) {
            handler.sendEmptyMessageDelayed(R.id.restart_preview, 500);
        }
    }

    private void collectListData(Bitmap barcode, String inputCode) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // The carrier type is guessed from the code, but a selected express name, when present and
        // non-empty, overrides the guess.
        ExpressTypeEnum expressType = ExpressUtils.judgeExpressFromScanCode(inputCode);
        if (selectExpressName != null && !TextUtils.isEmpty((selectExpressName.expressName))) {
            expressType = ExpressUtils.getExpressType(selectExpressName.expressName);
        }
        // The new row goes in at index 0 and the whole list is handed to the adapter. Its third
        // argument records whether an express name was chosen.
        mList.add(0, new CameraViewModel(inputCode, expressType.getName(), selectExpressName != null, false));
        mAdapter.setData(mList);
        // 判断是否需要保存图片
        if (isOpenTakePicFlag) {
            if (barcode != null) {
                bitmapImage.setImageBitmap(barcode);
            }
            saveBitmap(barcode, inputCode);
        }
        mScanNumTv.setText("已扫描：" + mList.size());
        // A generic success sound plays only in asynchronous mode. Synchronous mode plays a
        // carrier-specific sound after the verdict, in showVoiceNote.
        if (asynchFlag) {
            mSoundPoolPlayer.playSound(SoundPlayer.scanSuccessSound);
        }
        if (asynchFlag) {
            // In asynchronous mode the row is stored at once, with -100 for status codes and empty
            // strings for fields the server fills later. The preview restarts and the callback
            // fires before the network reply, which updateDbDataFromAsynch later merges.
            String scanTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
            //先存储本地数据
            ScanResultModel scanResultModel = new ScanResultModel(null, currentScanTabName, carSign, jobNumber, expressType.getName(), -100, "", inputCode, scanTime, selectExpressName != null ? selectExpressName.expressCode : "", nextOrgCode, lineNo, lineFrequencyNo
                    , -100, "", "", "", "", "", -100, 0, "", 0, 0, "", 0, "", "");
            DbHelper.getInstance().getuScanManager().insertOrReplace(scanResultModel);
            resetCameraPreview();
            analyzeCallback.onAnalyzeSuccess(barcode, inputCode);
            if (asynchFlag) {
                validateWaybillStatus(inputCode);
            }
        } else {
            // In synchronous mode the preview stays paused until the verdict is handled, either
            // directly or through a dialog button.
            validateWaybillStatus(inputCode);
        }

    }

    //校验单号状态
    private void validateWaybillStatus(String waybillNo) {
        // The request always carries exactly one waybill number.
        ArrayList<String> waybillList = new ArrayList<>();
        waybillList.add(waybillNo);
        //通过TabName获取otpType类型
        String otpType = ExpressUtils.getOptType(currentScanTabName);
        // Any tab name containing "指派" (appointDeliveryModuleName does) overrides the mapped
        // operation type with "21".
        if (currentScanTabName.contains("指派")) {
            otpType = "21";
        }
        if (!TextUtils.isEmpty(otpType)) {
            getWaybillNoState(new WaybillNoSatesEntity(otpType, waybillList));
        } else {
            ToastUtils.showToast(BaseApplication.getmContext(), "otpType不能为空！");
        }
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            // A failed open is reported to the init callback and returns before a handler exists.
            // A successful open reports null and builds the handler only if none is alive.
            CameraManager.get().openDriver(surfaceHolder);
            camera = CameraManager.get().getCamera();
        } catch (Exception e) {
            if (callBack != null) {
                callBack.callBack(e);
            }
            return;
        }
        if (callBack != null) {
            callBack.callBack(null);
        }
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats, characterSet, viewfinderView, null);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag keeps a repeated surfaceCreated from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stopping the preview here and clearing the preview and autofocus callback handlers keeps
        // them from posting to a handler that is about to go away. The preview callback is cleared
        // only when one-shot callbacks are not in use.
        hasSurface = false;
        if (camera != null) {
            if (camera != null && CameraManager.get().isPreviewing()) {
                if (!CameraManager.get().isUseOneShotPreviewCallback()) {
                    camera.setPreviewCallback(null);
                }
                camera.stopPreview();
                CameraManager.get().getPreviewCallback().setHandler(null, 0);
                CameraManager.get().getAutoFocusCallback().setHandler(null, 0);
                CameraManager.get().setPreviewing(false);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();

    }


    /**
     * Initialize the BeepSounr
     *
     */
    private void initBeepSound() {
        // The player is created once and kept across resumes. An IOException leaves it null, so
        // playBeepSoundAndVibrate skips the beep but still vibrates.
        if (playBeep && mediaPlayer == null) {
            // 在音乐流上播放提示音
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinding after each completion lets the next start() play the beep from the
            // beginning.
            mediaPlayer.seekTo(0);
        }
    };

    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            // Vibrates for VIBRATE_DURATION (200 ms) whenever vibrate is set, which onResume
            // always does.
            Vibrator vibrator = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * 获取扫描二维码成功的回调接口
     *
     * @return CodeUtils.AnalyzeCallback
     */
    public CodeUtils.AnalyzeCallback getAnalyzeCallback() {
        // This callback receives the decoded text in single mode and the confirmed waybill numbers
        // in continuous mode. In continuous mode a null callback means nothing is delivered.
        return analyzeCallback;
    }

    /**
     * 设置扫描二维码成功的回调
     *
     * @param analyzeCallback
     */
    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public void setCameraInitCallBack(CameraInitCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Notified by initCamera: with the exception when opening the camera fails, and with null when
     * it succeeds.
     */
    CameraInitCallBack callBack;
    private boolean isContinueScanFlag;
    private boolean isCameraLightOn = false;

    interface CameraInitCallBack {
        void callBack(Exception e);
    }

    private void getScanCodeFromDb() {
        // With an empty tab name the list is not created, and handleDecode's acceptance test
        // requires it to be non-null.
        if (!TextUtils.isEmpty(currentScanTabName)) {
            alreadyExistList = new ArrayList<>();
            List<ScanResultModel> list = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(currentScanTabName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber)).list();
            if (list != null && list.size() > 0) {
                for (ScanResultModel scanResultModel : list) {
                    alreadyExistList.add(scanResultModel.getExpressScanNo());
                }
            }
        }
    }

    private void getExpressList() {
        // Loads the express options for this user and operation type. Errors are ignored, and the
        // list view gets an adapter only when it has been set.
        CommonApi.getInstance().getExpressListFromUserCode(jobNumber, "EMPTY", ExpressUtils.getOptType(currentScanTabName), new BaseObserver<BaseResponse<ArrayList<ExpressNameBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }

            @Override
            public void onNext(BaseResponse<ArrayList<ExpressNameBean>> listBaseResponse) {
                if (listBaseResponse.code == 200 && listBaseResponse.data != null && listBaseResponse.data.size() > 0) {
                    expressList = listBaseResponse.data;
                    if (expressList != null && expressList.size() > 0) {
                        //将下拉列表添加适配器显示
                        ArrayAdapter aryAdapter = new ArrayAdapter(BaseApplication.getmContext(), R.layout.express_list_item, expressList);
                        if (mExpressListView != null) {
                            mExpressListView.setAdapter(aryAdapter);
                        }
                    }
                }

            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the scan lists and drops the adapter reference when the fragment detaches. The
        // null checks allow this to run after recyclePageParams.
        if (alreadyExistList != null) {
            alreadyExistList.clear();
            alreadyExistList = null;
        }

        if (alScanListStr != null) {
            alScanListStr.clear();
            alScanListStr = null;
        }

        if (mList != null) {
            mList.clear();
            mList = null;
        }

        if (mAdapter != null) {
            mAdapter = null;
        }
        if (selectExpressName != null) {
            selectExpressName = null;
        }
    }

    //本地同步校验后处理
    private void insertDataToLocalDbFromSynch(ValidateExpressBean validateExpressBean) {
        // Sound and list icon are updated first. NOT_SUPPORT then shows a dialog even for
        // validate-only tabs. Other tabs check blocked statuses, sign-tab and delivery-tab cases,
        // and reject every remaining code other than 200 or UNKNOWN_EXPRESS. Only the rest is
        // stored.
        if (validateExpressBean != null) {
            showVoiceNoteAndUpdateList(validateExpressBean);
            if (validateExpressBean.code == WaybillNoValidateEnum.NOT_SUPPORT.getValidateCode()) {
                showValidateDialog(validateExpressBean.message, (validateExpressBean.expressName + "：" + validateExpressBean.waybillNo));
                return;
            }
            // 只校验快递公司的模块直接入库
            if (!isOnlyValidateExpress) {
                if (validateExpressBean.code == WaybillNoValidateEnum.SIGNED.getValidateCode()
                        || validateExpressBean.code == WaybillNoValidateEnum.NOT_CURRENT_ORG.getValidateCode()
                        || validateExpressBean.code == WaybillNoValidateEnum.INTERCEPT.getValidateCode()
                        || validateExpressBean.code == WaybillNoValidateEnum.NOT_SUPPORT.getValidateCode()) {
                    // Signed, other-outlet and intercepted waybills show a dialog and are not
                    // stored. The dialog's confirm button restarts the preview.
                    showCommonNote(validateExpressBean);
                    return;
                }
                // 签收扫描：未揽件、代收、生鲜需要弹窗
                if (currentScanTabName.equals(signModuleName)) {
                    // On the sign tab, a not-yet-collected waybill or one with COD or fresh status
                    // needs confirmation. handlerSignModule stores it only when the user confirms
                    // a COD or fresh dialog.
                    if (validateExpressBean.code == WaybillNoValidateEnum.NOT_DELIVERY.getValidateCode() || validateExpressBean.codStatus == 1 || validateExpressBean.freshStatus == 1) {
                        handlerSignModule(validateExpressBean);
                        return;
                    }
                }
                // 派件扫描：已派件、代收、生鲜需要弹窗
                if (isDeliverOrArriDeliver) {
                    if (validateExpressBean.code == WaybillNoValidateEnum.DISPATCHED.getValidateCode() || validateExpressBean.codStatus == 1
                            || validateExpressBean.freshStatus == 1) {
                        handlerDelivery(validateExpressBean);
                        return;
                    }
                }
                // A failing code gets a toast and a restart, and no row is stored.
                if (validateExpressBean.code != 200 && validateExpressBean.code != WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode()) {
                    //弹出校验结果，重置浏览框
                    ToastUtils.showToast(getActivity(), validateExpressBean.message);
                    resetCameraPreview();
                    return;
                }
            }
            insertDataAndRefreshCamera(validateExpressBean);
        } else {
            //继续扫描
            resetCameraPreview();
        }
    }

    private void showVoiceNoteAndUpdateList(ValidateExpressBean validateExpressBean) {
        // Matches the verdict to the first list row with the same waybill number, so showVoiceNote
        // can set that row's carrier icon. Without a match, the sound still plays.
        if (mList != null && mList.size() > 0) {
            for (CameraViewModel cameraViewModel : mList) {
                if (cameraViewModel.waybill.equals(validateExpressBean.waybillNo)) {
                    showVoiceNote(validateExpressBean, cameraViewModel);
                    return;
                }
            }
        }
        showVoiceNote(validateExpressBean, null);
    }

    private void insertDataAndRefreshCamera(ValidateExpressBean validateExpressBean) {
        // The callback gets a null bitmap because the frame is no longer available at this point.
        insertDatoToDb(validateExpressBean);
        // 重置
        analyzeCallback.onAnalyzeSuccess(null, validateExpressBean.waybillNo);
        resetCameraPreview();
    }

    /**
     * The carrier is chosen by the first substring of expressName that matches. The success sound
     * plays only for code 200 or UNKNOWN_EXPRESS, while the icon is set whatever the code. An
     * "unknown" name plays its own sound and sets no icon, and an empty name does nothing.
     */
    private void showVoiceNote(ValidateExpressBean validateExpressBean, CameraViewModel cameraViewModel) {
        String expressName = validateExpressBean.expressName;
        if (mSoundPoolPlayer == null) {
            return;
        }
        if (!TextUtils.isEmpty(expressName)) {
            if (expressName.contains("圆通")) {
                if (validateExpressBean.code == 200 || validateExpressBean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode()) {
                    mSoundPoolPlayer.playSound(SoundPlayer.ownBrandSound);
                }
                if (cameraViewModel != null) {
                    cameraViewModel.drawable_2 = R.drawable.img_yto;
                }
            } else if (expressName.contains("中通")) {
                if (validateExpressBean.code == 200 || validateExpressBean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode()) {
                    mSoundPoolPlayer.playSound(SoundPlayer.ztoSound);
                }
                if (cameraViewModel != null) {
                    cameraViewModel.drawable_2 = R.drawable.img_zto;
                }
            } else if (expressName.contains("韵达")) {
                if (validateExpressBean.code == 200 || validateExpressBean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode()) {
                    mSoundPoolPlayer.playSound(SoundPlayer.yundaSound);
                }
                if (cameraViewModel != null) {
                    cameraViewModel.drawable_2 = R.drawable.img_yd;
                }
            } else if (expressName.contains("申通")) {
                if (validateExpressBean.code == 200 || validateExpressBean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode()) {
                    mSoundPoolPlayer.playSound(SoundPlayer.stoSound);
                }
                if (cameraViewModel != null) {
                    cameraViewModel.drawable_2 = R.drawable.img_sto;
                }
            } else if (expressName.contains("百世")) {
                if (validateExpressBean.code == 200 || validateExpressBean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode()) {
                    mSoundPoolPlayer.playSound(SoundPlayer.baishiSound);
                }

                if (cameraViewModel != null) {
                    cameraViewModel.drawable_2 = R.drawable.img_best;
                }
            } else if (expressName.contains("天天")) {
                if (validateExpressBean.code == 200 || validateExpressBean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode()) {
                    mSoundPoolPlayer.playSound(SoundPlayer.tiantianSound);
                }
                if (cameraViewModel != null) {
                    cameraViewModel.drawable_2 = R.drawable.img_other;
                }
            } else if (expressName.contains("德邦")) {
                if (validateExpressBean.code == 200 || validateExpressBean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode()) {
                    mSoundPoolPlayer.playSound(SoundPlayer.debangSound);
                }
                if (cameraViewModel != null) {
                    cameraViewModel.drawable_2 = R.drawable.img_other;
                }
            } else if (expressName.contains("未知")) {
                mSoundPoolPlayer.playSound(SoundPlayer.unknownTypeSound);
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }

        }
    }

    // 根据对应校验的结果code进行处理
    private void handlerDelivery(ValidateExpressBean validateExpressBean) {
        // DISPATCHED takes priority, and its message appends the COD info and a fresh marker when
        // those flags are 1. Otherwise a COD or fresh result gets a dialog titled by COD first.
        if (validateExpressBean.code == WaybillNoValidateEnum.DISPATCHED.getValidateCode()) {
            // 已派件
            ExpressUtils.playFromRawFile(R.raw.dispatched);
            StringBuilder messageBuilder = new StringBuilder(validateExpressBean.expressName + "：" + validateExpressBean.waybillNo);
            if (validateExpressBean.codStatus == 1) {
                messageBuilder.append("\n" + validateExpressBean.codInfo);
            }
            if (validateExpressBean.freshStatus == 1) {
                messageBuilder.append("\n" + "生鲜");
            }
            showDialogForDelivery(validateExpressBean, WaybillNoValidateEnum.DISPATCHED.getValidateMessage(), messageBuilder.toString());
        } else if (validateExpressBean.codStatus == 1 || validateExpressBean.freshStatus == 1) {
            // 代收货款和生鲜
            boolean isCodEnable = validateExpressBean.codStatus == 1;
            boolean isFreshEnable = validateExpressBean.freshStatus == 1;
            String message = "";
            if (isCodEnable) {
                // When both flags are 1, the message is codInfo, a newline and freshMsg. With only
                // the fresh flag, it is freshMsg alone.
                message = validateExpressBean.codInfo + (isFreshEnable ? "\n" + validateExpressBean.freshMsg : "");
            } else {
                message = validateExpressBean.freshMsg;
            }
            if (isCodEnable) {
                ExpressUtils.playFromRawFile(R.raw.cod);
            } else {
                ExpressUtils.playFromRawFile(R.raw.refresh);
            }
            showCodeDialog(validateExpressBean, isCodEnable ? "代收/到付" : "生鲜", validateExpressBean.expressName + "：" + validateExpressBean.waybillNo + "\n" + message);
        }
    }

    // 封装派件信息
    private void showDialogForDelivery(final ValidateExpressBean validateExpressBean, String title, String message) {
        // The dialog cannot be cancelled, so the paused preview resumes only through one of its
        // buttons. Redelivery stores the row with its code forced to 200, while cancel stores
        // nothing.
        new SDEnsureDialog(getActivity()).builder().setTitle("已做派件").setSubTitle(message, getResources().getColor(com.talnelin.base.R.color.black))
                .setPositiveButton("再次派件", getResources().getColor(R.color.color_5242FF), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 关闭时，重置状态
                        resetCameraPreview();
                        // 重置
                        analyzeCallback.onAnalyzeSuccess(null, validateExpressBean.waybillNo);
                        // Forcing 200 stores the row as a normal result and lets insertDatoToDb
                        // start the follow-up info lookup, unless the tab is validate-only.
                        validateExpressBean.code = 200;
                        insertDatoToDb(validateExpressBean);
                    }
                }).setNegativeButton("取消", BaseApplication.getmContext().getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭时，重置状态
                resetCameraPreview();
            }
        }).setCancelable(false).show();
    }

    /**
     * A not-yet-collected waybill only shows a dialog and is not stored. COD or fresh results
     * build the same message as handlerDelivery and are stored on confirm.
     */
    private void handlerSignModule(ValidateExpressBean validateExpressBean) {
        // 提示未揽件
        if (validateExpressBean.code == WaybillNoValidateEnum.NOT_DELIVERY.getValidateCode()) {
            ExpressUtils.playFromRawFile(R.raw.not_delivery);
            showValidateDialog(WaybillNoValidateEnum.NOT_DELIVERY.getValidateMessage(), (validateExpressBean.expressName + "：" + validateExpressBean.waybillNo));
        } else if (validateExpressBean.codStatus == 1 || validateExpressBean.freshStatus == 1) {
            //代收  // 生鲜
            boolean isCodEnable = validateExpressBean.codStatus == 1;
            boolean isFreshEnable = validateExpressBean.freshStatus == 1;
            String message = "";
            if (isCodEnable) {
                message = validateExpressBean.codInfo + (isFreshEnable ? "\n" + validateExpressBean.freshMsg : "");
            } else {
                message = validateExpressBean.freshMsg;
            }
            if (isCodEnable) {
                ExpressUtils.playFromRawFile(R.raw.cod);
            } else {
                ExpressUtils.playFromRawFile(R.raw.refresh);
            }
            showCodeDialog(validateExpressBean, isCodEnable ? "代收/到付" : "生鲜", validateExpressBean.expressName + "：" + validateExpressBean.waybillNo + "\n" + message);
        }
    }

    //校验非当前网点和已拦截状态,已签收
    private void showCommonNote(ValidateExpressBean validateExpressBean) {
        // Handles signed, other-outlet and intercepted codes. The other-outlet case uses the sound
        // pool, while the other two play raw files.
        if (validateExpressBean.code == WaybillNoValidateEnum.SIGNED.getValidateCode()) {
            ExpressUtils.playFromRawFile(R.raw.signed);
            showValidateDialog(validateExpressBean.message, (validateExpressBean.expressName + "：" + validateExpressBean.waybillNo));
        } else if (validateExpressBean.code == WaybillNoValidateEnum.NOT_CURRENT_ORG.getValidateCode()) {
            mSoundPoolPlayer.playSound(SoundPlayer.notCurrentOutletWaybillSound);
            showValidateDialog(validateExpressBean.message, (validateExpressBean.expressName + "：" + validateExpressBean.waybillNo));
        } else if (validateExpressBean.code == WaybillNoValidateEnum.INTERCEPT.getValidateCode()) {
            ExpressUtils.playFromRawFile(R.raw.intercept);
            showValidateDialog(validateExpressBean.message, (validateExpressBean.expressName + "：" + validateExpressBean.waybillNo));
        }
    }


    // 同步校验后，将实体信息插入到本地数据库
    private void insertDatoToDb(ValidateExpressBean validateExpressBean) {
        // The OCR phone is read under the lock because pool threads may be writing the map. The
        // uploaded URL fills in the file field when the upload finished before this row existed.
        StringBuilder phoneStr = new StringBuilder();
        StringBuilder picNetStr = new StringBuilder();
        synchronized (mPhoneMapLock) {
            if (ocrPhoneMap != null && ocrPhoneMap.containsKey(validateExpressBean.waybillNo)) {
                phoneStr.append(ocrPhoneMap.get(validateExpressBean.waybillNo));
            }
        }
        if (uploadPicSuccessMap != null && uploadPicSuccessMap.containsKey(validateExpressBean.waybillNo)) {
            picNetStr.append(uploadPicSuccessMap.get(validateExpressBean.waybillNo));
        }
        Log.i(TAG, "insertDatoToDb: carSign-->" + carSign);
        // For UNKNOWN_EXPRESS the code and COD status are stored as -100 and the message and COD
        // fields as empty strings, matching the placeholders used in asynchronous mode.
        ScanResultModel scanResultModel = new ScanResultModel(null, currentScanTabName, carSign, jobNumber, validateExpressBean.expressName, validateExpressBean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? -100 : validateExpressBean.code, validateExpressBean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? "" : validateExpressBean.message,
                validateExpressBean.waybillNo, DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"), validateExpressBean.expressCode, "", "", ""
                , validateExpressBean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? -100 : validateExpressBean.codStatus
                , validateExpressBean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? "" : validateExpressBean.codCharge
                , validateExpressBean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? "" : validateExpressBean.codInfo, "", "", TextUtils.isEmpty(phoneStr.toString()) ? "" : phoneStr.toString(), -100, 0, "", 0
                , validateExpressBean.tipStatus, TextUtils.isEmpty(validateExpressBean.tipMsg) ? "" : validateExpressBean.tipMsg
                , validateExpressBean.freshStatus, TextUtils.isEmpty(validateExpressBean.freshMsg) ? "" : validateExpressBean.freshMsg, picNetStr.toString());
        DbHelper.getInstance().getuScanManager().insertOrReplace(scanResultModel);
        // The follow-up waybill info lookup runs only for known carriers on tabs that are not
        // validate-only.
        if (validateExpressBean.code != WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() && !isOnlyValidateExpress) {
            //本地数据库更新操作
            getWaybillInfor(validateExpressBean.waybillNo, validateExpressBean.expressCode);
        }
    }

    // 异步校验后，更新本地数据库
    private void updateDataFromAsynch(ValidateExpressBean validateExpressBean, ScanResultModel scanResultModel) {
        // Carrier name and code are always copied. The other fields are copied only for a positive
        // code, so a negative reply leaves the placeholders in place. Only code 200 triggers the
        // follow-up lookup.
        scanResultModel.setExpressName(validateExpressBean.expressName);
        scanResultModel.setExpressCmpCode(validateExpressBean.expressCode);
        //code>0 意味着正常响应
        if (validateExpressBean.code > 0) {
            scanResultModel.setOrderMessage(validateExpressBean.message);
            scanResultModel.setOrderCode(validateExpressBean.code);
            scanResultModel.setCodCharge(validateExpressBean.codCharge);
            scanResultModel.setCodInfo(validateExpressBean.codInfo);
            scanResultModel.setCodStatus(validateExpressBean.codStatus);
            scanResultModel.setTipMsg(validateExpressBean.tipMsg);
            scanResultModel.setTipStatus(validateExpressBean.tipStatus);
            scanResultModel.setFreshStatus(validateExpressBean.freshStatus);
            scanResultModel.setFreshMsg(validateExpressBean.freshMsg);
            synchronized (mPhoneMapLock) {
                if (ocrPhoneMap != null && ocrPhoneMap.containsKey(validateExpressBean.waybillNo)) {
                    scanResultModel.setReceivePhone(ocrPhoneMap.get(validateExpressBean.waybillNo));
                }
            }
        }
        DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(scanResultModel);
        if (validateExpressBean.code == 200 && !isOnlyValidateExpress) {
            getWaybillInfor(validateExpressBean.waybillNo, validateExpressBean.expressCode);
        }
    }

    /**
     * The confirm button restarts the preview. The dialog cannot be dismissed any other way, so
     * scanning stays paused until it is tapped.
     */
    private void showValidateDialog(String leftStr, String rightStr) {
        LogUtils.logInfo(TAG, "title:" + leftStr + " message:" + rightStr);
        new SDEnsureDialog(getActivity()).builder().setTitle(leftStr)
                .setSubTitle(rightStr, getResources().getColor(R.color.black))
                .setPositiveButton("确定", getActivity().getResources().getColor(R.color.blue), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resetCameraPreview();
                    }
                }).setNegativeButton("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }).setCancelable(false).show();
    }

    private void showCodeDialog(final ValidateExpressBean validateExpressBean, String title, String message) {
        // Confirming restarts the preview, reports the waybill and stores the row. The dialog
        // cannot be cancelled.
        new SDEnsureDialog(getActivity()).builder().setTitle(title).setSubTitle(message, getResources().getColor(R.color.black)).setPositiveButton("确定", getActivity().getResources().getColor(R.color.blue), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重置
                resetCameraPreview();
                analyzeCallback.onAnalyzeSuccess(null, validateExpressBean.waybillNo);
                insertDatoToDb(validateExpressBean);
            }
        }).setNegativeButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setCancelable(false).show();
    }

    private void getWaybillNoState(WaybillNoSatesEntity waybillNoSatesEntity) {
        // The timestamp and counter are updated before the call is made, so onBackPressed blocks
        // from this moment.
        lastRequestTime = System.currentTimeMillis();
        requestNum++;
        CommonApi.getInstance().getWaybillNoState(new BaseObserver<BaseResponse<ArrayList<ValidateExpressBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Code 4003 opens the session-expiry dialog. Any other error just restarts the
                // preview, and requestNum keeps its count.
                if (e.code == 4003) {
                    showTokenOverTimeDialog(e.message);
                } else {
                    resetCameraPreview();
                }
            }

            @Override
            public void onNext(BaseResponse<ArrayList<ValidateExpressBean>> arrayListBaseResponse) {

                // Only the first entry of a non-empty 200 response is used. The counter is
                // decremented only on this path.
                if (arrayListBaseResponse != null && arrayListBaseResponse.code == 200) {
                    if (arrayListBaseResponse.data != null && arrayListBaseResponse.data.size() > 0) {
                        ValidateExpressBean validateExpressBean = arrayListBaseResponse.data.get(0);
                        if (asynchFlag) {
                            updateDbDataFromAsynch(validateExpressBean);
                            // 用于按回退键提示用户是否可退出
                            requestNum--;
                        } else {
                            insertDataToLocalDbFromSynch(validateExpressBean);
                            // 用于按回退键提示用户是否可退出
                            requestNum--;
                        }
                    }
                } else {
                    // A non-200 reply shows the expiry dialog for 4003 and a toast otherwise,
                    // without restarting the preview.
                    if (arrayListBaseResponse.code == 4003) {
                        showTokenOverTimeDialog(arrayListBaseResponse.message);
                    } else {
                        ToastUtils.showToast(getActivity(), arrayListBaseResponse.message);
                    }
                }
            }
        }, new Gson().toJson(waybillNoSatesEntity));
    }

    // 异步更新本地数据库
    private void updateDbDataFromAsynch(ValidateExpressBean validateExpressBean) {
        // The first matching row is updated and any further rows for the same tab, job number and
        // waybill are deleted. This keeps later unique() queries, which throw when several rows
        // match, down to one row.
        if (validateExpressBean != null) {
            List<ScanResultModel> list = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(currentScanTabName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber), ScanResultModelDao.Properties.ExpressScanNo.eq(validateExpressBean.waybillNo)).build().list();
            if (list != null && list.size() > 0) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ScanResultModel scanResultModel = list.get(i);
                    if (i == 0 && scanResultModel != null) {
                        updateDataFromAsynch(validateExpressBean, scanResultModel);
                    } else if (scanResultModel != null) {
                        DbHelper.getInstance().getDaoSession().getScanResultModelDao().delete(scanResultModel);
                    }
                }
            }
        }
    }

    // 异步处理
    private void getWaybillInfor(final String waybillNo, String expressCode) {
        // Errors are ignored. A successful reply with data is merged into the stored row.
        CommonApi.getInstance().getWaybillInfor(new BaseObserver<BaseResponse<WaybillInforResponse>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
            }

            @Override
            public void onNext(BaseResponse<WaybillInforResponse> waybillInforResponseBaseResponse) {
                if (waybillInforResponseBaseResponse != null && waybillInforResponseBaseResponse.code == 200 && waybillInforResponseBaseResponse.data != null) {
                    updateLocalDataInfor(waybillInforResponseBaseResponse.data, waybillNo);
                }
            }
        }, new Gson().toJson(new WaybillInforRequestEntity(waybillNo, expressCode)));
    }

    // 筛选出对应的数据进行存储
    private void updateLocalDataInfor(WaybillInforResponse waybillInforResponse, String waybillNo) {
        // Marks the row's info as fetched and fills in recipient details. With no matching row,
        // nothing is written.
        if (waybillInforResponse != null) {
            ScanResultModel scanResultModel = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(currentScanTabName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber), ScanResultModelDao.Properties.ExpressScanNo.eq(waybillNo)).build().unique();
            if (scanResultModel != null) {
                scanResultModel.setOrderInforCode(200);
                scanResultModel.setReceiveAddress(waybillInforResponse.recipientAddress);
                scanResultModel.setReceiveName(waybillInforResponse.recipientMan);
                //防止二次覆盖，会覆盖掉OCR识别的手机号
                if (TextUtils.isEmpty(scanResultModel.getReceivePhone())) {
                    scanResultModel.setReceivePhone(waybillInforResponse.recipientMobile);
                }
                scanResultModel.setVipStatus(waybillInforResponse.vipStatus);
                scanResultModel.setChangeAddrStatus(waybillInforResponse.changeAddrStatus);
                scanResultModel.setChangeAddrMsg(waybillInforResponse.changeAddrMsg);
                DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(scanResultModel);
            }
        }
    }

    //拦截用户按回退键操作
    public boolean onBackPressed() {
        // Blocks leaving only while requests are pending and the last one was sent under 10
        // seconds ago. For example, with requestNum 1, a request 4 s ago blocks and one 12 s ago
        // allows leaving.
        boolean isBackIntercept = false;
        if (requestNum != 0 && System.currentTimeMillis() - lastRequestTime < 10000) {
            Log.i(TAG, "onBackPressed: requestNum---" + requestNum);
            ToastUtils.showToast(BaseApplication.getmContext(), "正在校验中，请稍等……");
            isBackIntercept = true;
            return isBackIntercept;
        }
        return isBackIntercept;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Besides releasing page state, this shuts the OCR pool down, so queued recognitions may
        // still finish but new tasks are rejected.
        recyclePageParams();
        if (mOcrExecutorService != null) {
            mOcrExecutorService.shutdown();
            mOcrExecutorService = null;
        }
    }

    public void showTokenOverTimeDialog(String message) {
        // Confirming closes every activity through SessionManager and opens the login screen.
        // Cancelling only closes the dialog.
        SDEnsureDialog isCancel = new SDEnsureDialog(getActivity()).builder()
                .setTitle(BaseApplication.getmContext().getResources().getString(com.talnelin.base.R.string.over_time_dialog_title))
                .setSubTitle(message, getResources().getColor(com.talnelin.base.R.color.black))
                .setPositiveButton("确定", getResources().getColor(com.talnelin.base.R.color.blue), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳到登录界面
                        reLoginForOverTimeToken();
                    }
                }).setNegativeButton("取消", getResources().getColor(com.talnelin.base.R.color.float_cancle_color), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        isCancel.show();
    }

    private void reLoginForOverTimeToken() {
        SessionManager.getInstance().finishAllActivities();
        jumpToLoginActivity();
    }

    public void jumpToLoginActivity() {
        Intent loginIntent = new Intent();
        // The explicit intent names the login activity by class name inside the package given by
        // BaseApplication.appId.
        ComponentName comp = new ComponentName(BaseApplication.appId, "com.talnelin.commondelivery.acitivity.LoginActivity");
        loginIntent.setComponent(comp);
        startActivity(loginIntent);
    }

    /**
     * Receives a list row removed by swipe-delete through EventBus. It removes the row, updates
     * the counter, forgets the code for duplicate checks and clears mCurrentScanRes, so the code
     * can be rescanned and warned about again.
     */
    @Subscriber(tag = "cameraScanListDel")
    private void cameraScanListDel(CameraViewModel camearView) {
        if (mList != null && mList.size() > 0 && mList.contains(camearView)) {
            mList.remove(camearView);
            mScanNumTv.setText("已扫描：" + mList.size());
            if (alScanListStr != null && alScanListStr.size() > 0) {
                if (alScanListStr.contains(camearView.waybill)) {
                    alScanListStr.remove(camearView.waybill);
                    mCurrentScanRes = "";
                }
            }
            // 更新列表
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            // 清除数据库中存储的数据
            delLocalDataFromWaybill(camearView.waybill);
        }
    }

    private void delLocalDataFromWaybill(String waybill) {
        if (!TextUtils.isEmpty(waybill)) {
            // A bulk delete on tab, waybill and job number, run without detaching entities already
            // cached in the session.
            DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(currentScanTabName), ScanResultModelDao.Properties.ExpressScanNo.eq(waybill), ScanResultModelDao.Properties.JobNumber.eq(jobNumber)).buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    //压缩图片
    private void compressPicture(final File sourceFile, final String waybillNo) {
        // Luban skips compression for files under the 100 KB ignoreBy threshold. The filter
        // excludes empty paths and GIF files.
        Luban.with(getActivity())
                .load(sourceFile)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // file为压缩后的文件，上传
                        Log.i(TAG, "compressPicture ->onSuccess: file的大小：" + file.length() / 1024 + "KB");
                        //删除原图
                        if (sourceFile.exists()) {
                            // The original is deleted only after compression succeeds. If
                            // compression fails, the original is uploaded instead.
                            sourceFile.delete();
                        }
                        // The compressed file is uploaded after the original is deleted. The error
                        // path uploads the original instead.
                        uploadErrorPicture(file, waybillNo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        uploadErrorPicture(sourceFile, waybillNo);
                    }
                }).launch();
    }


    private void uploadErrorPicture(final File file, String barCode) {
        CommonApi.getInstance().uploadSignFile(new BaseObserver<BaseResponse<ErrorUploadPicBean>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e.code == 4003) {
                    showTokenOverTimeDialog(e.message);
                } else {
                    ToastUtils.showToast(BaseApplication.getmContext(), e.message);
                }
            }

            @Override
            public void onNext(BaseResponse<ErrorUploadPicBean> stringBaseResponse) {
                // The URL is stored against the waybill number returned by the server, not the one
                // passed in.
                if (stringBaseResponse.code == 200) {
                    ErrorUploadPicBean errorUploadPicBean = stringBaseResponse.data;
                    if (errorUploadPicBean != null) {
                        if (!TextUtils.isEmpty(errorUploadPicBean.fileUrl)) {
                            updatePicSuccessStatus(errorUploadPicBean.wayBillNo, errorUploadPicBean.fileUrl);
                        }
                    }
                } else {
                    if (stringBaseResponse.code == 4003) {
                        showTokenOverTimeDialog(stringBaseResponse.message);
                    } else {
                        ToastUtils.showToast(BaseApplication.getmContext(), stringBaseResponse.message);
                    }
                }
            }
        }, file, barCode);
    }

    private File createOriImageFile() throws IOException {
        // The file lands in the app's external Pictures directory under OriPicture. createTempFile
        // adds a unique suffix to the timestamped prefix, so two saves in the same second do not
        // collide.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "HomePic_" + timeStamp;

        //图片保存位置的目录
        String root = BaseApplication.getmContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        File myDir = new File(root + "/OriPicture");
        //判断目录是否存在，不存在就创建一个
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        //创建图片文件
        File imgPathOri = File.createTempFile(imageFileName, ".jpg", myDir);
        Log.i(TAG, "createOriImageFile: imgPathOri-->" + imgPathOri.getAbsolutePath());
        return imgPathOri;
    }

    /**
     * 保存图片并压缩上传
     *
     * @param bmp    要保存的图片
     * @param barCode
     */
    public void saveBitmap(Bitmap bmp, String barCode) {
        // The temp file is deleted and then recreated by the output stream. The bitmap is written
        // as PNG, where the quality value 100 has no effect because PNG is lossless. Compression
        // and upload start only after the stream is closed.
        Log.e(TAG, "保存图片");
        try {
            File f = createOriImageFile();
            if (f.exists()) {
                f.delete();
            }
            FileOutputStream out = new FileOutputStream(f);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            Log.i(TAG, "已经保存");
            //将图片进行压缩
            compressPicture(f, barCode);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 本地存储手机号
    private void updateLocalPhoneNum(String waybillNo, String receivePhone) {
        // When the row exists, the phone is written to it at once. Otherwise it waits in
        // ocrPhoneMap for insertDatoToDb or updateDataFromAsynch, which covers OCR finishing
        // before the synchronous verdict stores the row.
        if (!TextUtils.isEmpty(waybillNo) && !TextUtils.isEmpty(receivePhone)) {
            ScanResultModel scanResultModel = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(currentScanTabName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber), ScanResultModelDao.Properties.ExpressScanNo.eq(waybillNo)).build().unique();

            if (scanResultModel != null) {
                LogUtils.logInfo(TAG, "电话更新成功！");
                scanResultModel.setReceivePhone(receivePhone);
                DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(scanResultModel);
            } else {
                LogUtils.logInfo(TAG, "电话更新失败！");
                synchronized (mPhoneMapLock) {
                    if (ocrPhoneMap == null) {
                        ocrPhoneMap = new HashMap<>();
                    }
                    if (!ocrPhoneMap.containsKey(waybillNo)) {
                        ocrPhoneMap.put(waybillNo, receivePhone);
                    }
                }
            }
        }
    }

    // 图片上传完成的存储
    private void updatePicSuccessStatus(String waybillNo, String fileUrl) {
        // The same rule as for phones applies: update the row when it exists, otherwise keep the
        // first URL for the waybill until insertDatoToDb stores the row.
        if (!TextUtils.isEmpty(waybillNo) && !TextUtils.isEmpty(fileUrl)) {
            ScanResultModel scanResultModel = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(currentScanTabName), ScanResultModelDao.Properties.JobNumber.eq(jobNumber), ScanResultModelDao.Properties.ExpressScanNo.eq(waybillNo)).build().unique();

            if (scanResultModel != null) {
                scanResultModel.setFileUrl(fileUrl);
                DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(scanResultModel);
            } else {
                LogUtils.logInfo(TAG, "电话更新失败！");
                if (uploadPicSuccessMap == null) {
                    uploadPicSuccessMap = new HashMap<>();
                }
                if (!uploadPicSuccessMap.containsKey(waybillNo)) {
                    uploadPicSuccessMap.put(waybillNo, fileUrl);
                }
            }
        }
    }
}
