/*
 * Runs a sign-for-delivery scanning screen. Waybill numbers come from the camera capture screen, a
 * Bluetooth scanner, scan events or manual entry. Each number is checked for duplicates, validated
 * by a remote call and kept in a local greenDAO table filtered by module name and job number.
 * getDataFromDb is the hub: every validation, detail fetch, delete or upload ends by reloading
 * that table into mList, which feeds the adapter and refills alreadyExistList, and on a refresh it
 * queues rows that still need validation or recipient details. Upload splits the chosen rows into
 * plain and COD groups, confirms each COD row in a dialog, then posts one batch and deletes the
 * uploaded rows. The asynchFlag preference chooses between storing a number before validation and
 * storing it only after validation.
 */
package com.talnelin.scan.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.talnelin.drive.MessageEvent;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.google.gson.Gson;
import com.evbelor.m300lib.HPRTHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanzhenjie.permission.runtime.Permission;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.dialog.DialogUtils;
import com.talnelin.base.dialog.IDialogView;
import com.talnelin.base.dialog.MySDCustomDialog;
import com.talnelin.base.dialog.LableEditDialog;
import com.talnelin.base.dialog.SDEnsureDialog;
import com.talnelin.base.utils.SessionManager;
import com.talnelin.base.utils.DateUtils;
import com.talnelin.base.utils.DeviceUtils2;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.InputValidator;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.SubItemCheckEntity;
import com.talnelin.common.entity.WaybillNoSatesEntity;
import com.talnelin.common.entity.WaybillNoValidateEnum;
import com.talnelin.common.entity.request.ScanRequestEntity;
import com.talnelin.common.views.adapter.ScansListRecyclerViewAdapter;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.common.views.titleview.TitleViewViewModel;
import com.talnelin.database.DbHelper;
import com.talnelin.greendao.gen.CustomeSignTypeModelDao;
import com.talnelin.greendao.gen.ScanResultModelDao;
import com.talnelin.mode.CustomeSignTypeModel;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.common.api.CommonApi;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.SignCodBean;
import com.talnelin.network.common.api.bean.ValidateExpressBean;
import com.talnelin.network.common.api.bean.WaybillInforRequestEntity;
import com.talnelin.network.common.api.bean.WaybillInforResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.scan.R;
import com.talnelin.scan.adapter.CodRecycleViewAdapter;
import com.talnelin.scan.adapter.CustomeSignAdapter;
import com.talnelin.scan.databinding.ActivityExpressSignBinding;
import com.talnelin.scan.entity.ExpressSignPageEntity;
import com.talnelin.scan.requestentity.SignValidateEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import win.lioil.bluetooth.autoconnect.BluetoothReceiver;
import win.lioil.bluetooth.bt.BtDevAdapter;
import win.lioil.bluetooth.callback.FoundBleListener;

/**
 * The screen implements four roles: the title's right-button callback (manual entry), Bluetooth
 * device discovery, Bluetooth scanner data, and sign-type selection from CustomeSignAdapter.
 * createViewModel returns null, so all page state is held in the fields below and exposed to the
 * layout through uEntity.
 */
public class ExpressSignActivity extends MvvmActivity<ActivityExpressSignBinding, MvvmBaseViewModel> implements
        ClickHelper.RightBtnListener, FoundBleListener, BtDevAdapter.BleScanResult,
        CustomeSignAdapter.OnSignTypeSelectListener {
    private static final String TAG = "ExpressSignActivity";
    /**
     * Activity object returned by the Login component call in initViews; reLoginForOverTimeToken
     * starts a new instance of its class. It stays null when that call returns no data map.
     */
    private Activity mActivity;
    private BluetoothReceiver mBtReceiver;
    private BtDevAdapter mBtDevAdapter;
    private RecyclerView bleRyList;

    /**
     * Preference switches read once in initViews; scanBtnClick uses them to choose between the
     * camera, the Bluetooth gun, or a notice when both are closed.
     */
    boolean mobileScanSwithIsClosed;
    boolean barGunScanSwitchIsClosed;
    /**
     * Last barcode that produced a sound or toast in handlerBleScanData, so a scanner repeating
     * the same bad or duplicate code alerts only once in a row.
     */
    public String mLastScanRes;

    public Dialog bleDevdialog;

    /**
     * Time of the last accepted openCamera call; starts at 0, so the first call always passes the
     * 1.5 second guard.
     */
    private long mFirstOpenCameraTime;
    private LableEditDialog mSDEditDialog;
    private MySDCustomDialog carSignDialog;
    /**
     * Batch built by collectUploadData from chosen non-COD rows with status 200; confirmed COD
     * rows are appended to it during the prompt sequence, and uploadSuccess empties it.
     */
    private ArrayList<ScanRequestEntity> mNorUploadList;
    private ArrayList<AddressItemViewViewModel> mCodUploadList;
    private SDEnsureDialog codDialog;
    /**
     * COD rows with status 200 held back from the batch until the user confirms each one in
     * showCodOrderNote.
     */
    private ArrayList<AddressItemViewViewModel> mUploadCodList;
    /**
     * codLength is the number of COD prompts in the current sequence; noteList holds each prompt
     * text in order and codHashMap maps that text back to its row, so confirming prompt codIndex
     * adds the matching row.
     */
    private int codLength;
    private ArrayList<String> noteList;
    private HashMap<String, AddressItemViewViewModel> codHashMap;
    private ScansListRecyclerViewAdapter mAdapter;
    private RecyclerView codList;
    private LinearLayout ble_list_progessbar;
    private CodRecycleViewAdapter codListAdapter;
    /**
     * Rows currently displayed; rebuilt by getDataFromDb and getLocalDataFromScanStr and read by
     * upload, delete, check counting and the search-result handler.
     */
    private ArrayList<AddressItemViewViewModel> mList;
    private ArrayList<AddressItemViewViewModel> mUploadList;
    /**
     * Scan numbers already stored for this module and job, refilled on each full reload and used
     * with scanResultList to reject duplicates.
     */
    private ArrayList<String> alreadyExistList;
    /**
     * noValidateList gathers stored numbers still needing validation and noInforList gathers
     * validated rows still lacking recipient details; both are filled only during a reload with
     * isValidate set. normalList is sent by requestCodStatus.
     */
    private ArrayList<String> noValidateList;
    private ArrayList<SignValidateEntity> normalList;
    private HPRTHelper mHelper;
    /**
     * Length limits for handlerBleScanData: a code passing InputValidator.checkDigit with at most
     * 8 characters is rejected as illegal, and codes longer than 50 characters fall to the
     * incorrect-barcode branch.
     */
    private int minWaybillLength = 8;
    private int maxWaybillLength = 50;
    /**
     * Numbers accepted in this session, checked alongside alreadyExistList so a number sent for
     * validation but not yet stored is not sent again. Manual entry clears it first, and a failed
     * validation clears it in synchronous mode.
     */
    private ArrayList<String> scanResultList;
    private Handler delayHandler;
    private Runnable delayRunnable;
    /**
     * Preference SCAN_VALIDATE_ASYNCHRONOUS: when true a number is stored before validation and
     * validation only updates existing rows; when false a row is written only after a successful
     * validation.
     */
    private boolean asynchFlag = false;
    private int sumWidth = 0;
    private ExpressSignPageEntity uEntity;
    /**
     * Number of checked rows, kept from check events and reset to 0 by every full reload.
     */
    public int mItemCount;
    /**
     * Index of the COD prompt being shown; handlerCodeNote advances it, and it returns to 0 after
     * the last prompt and on every upload reply.
     */
    private int codIndex = 0;
    private ArrayList<ScanResultModel> noInforList;
    /**
     * Set when a chosen row has a status other than 200; the end of the COD sequence and the
     * upload reply use it to warn that some rows were left out, then reset it.
     */
    private boolean isContainErrorOrder = false;
    private long lastTime = 0L;
    /**
     * Asks the next reload to queue rows for validation; in synchronous mode onMessage also uses
     * it to drop scans while a validation is pending. Validation and detail callbacks and
     * handlerBleScanData rejections clear it.
     */
    private boolean isValidate = false;
    /**
     * isContinueScanFlag is passed to the capture screen; when it is false the single result fills
     * the search box if isGetMailNoFromCameraFlag is set, instead of reloading the list.
     */
    private boolean isGetMailNoFromCameraFlag = false;
    private boolean isContinueScanFlag = true;
    public View dialogView = null;
    /**
     * Module name used as the page title and adapter name, as the TabName filter in every query,
     * and as the source of the operation type sent to the server.
     */
    private String mModuleName = "签收扫描";
    /**
     * Tracks whether the list is moving so uEntity.setScrollFlag is called only when the state
     * changes between idle and scrolling.
     */
    private boolean scrollFlag = false;
    /**
     * Sign types shown in the selection dialog: the four built-in entries followed by this job
     * number's custom ones.
     */
    private List<CustomeSignTypeModel> mSignListData;
    public Dialog signDialog;
    private RecyclerView signRyList;
    public View signDialogView = null;
    private CustomeSignAdapter mCustomeAdapter;
    private CustomeSignTypeModel mSignModel;
    public View dialogCodView = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_express_sign;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Read on each screen start, so changing the preference takes effect the next time the
        // screen opens.
        asynchFlag = SPUtils.getBooleanValue("SCAN_VALIDATE_ASYNCHRONOUS");
        // Asks the Login component for its activity through a CC call, for use in re-login after
        // the token expires.
        CCResult result = CC.obtainBuilder("Login").setActionName("getLoginActivity").build().call();
        if (result != null && result.getDataMap() != null) {
            mActivity = (Activity) result.getDataMap().get("Activity");
        }
        alreadyExistList = new ArrayList<>();
        // Registers @Subscriber methods such as subItemCheckOrUncheck; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // setPageData creates uEntity and the adapter before any load; getDataFromDb returns early
        // while uEntity is null.
        setPageData();
        mobileScanSwithIsClosed = SPUtils.getBooleanValue("CLOSE_MOBILE_SCAN_SWITCH");
        barGunScanSwitchIsClosed = SPUtils.getBooleanValue("CLOSE_BAR_GUN_SCAN_SWITCH");
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {
    }

    /**
     * Binds the title, page entity, click handler and list to the layout, then attaches listeners
     * and loads data. uEntity must exist before initPageData runs, because the database load
     * depends on it.
     */
    public void setPageData() {
        uEntity = new ExpressSignPageEntity();
        ClickHelper clickHandler = new ClickHelper(this);
        binding.setMyClickHandler(clickHandler);
        binding.setEntity(new CommonTitleModel(mModuleName, true));
        binding.setPageEntity(uEntity);
        binding.setPresenter(this);
        binding.listview.setHasFixedSize(true);
        binding.listview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ScansListRecyclerViewAdapter(mModuleName);
        binding.listview.setAdapter(mAdapter);
        binding.refreshLayout.setEnableLoadMore(false);//禁止加载更多
        binding.refreshLayout.setEnableRefresh(true);//刷新
        //将界面的刷新控制器对象直接传入LoadSir的register方法中即可
        setLoadSir(binding.refreshLayout);
        setListener();
        initPageData();
    }

    /**
     * Creates the Bluetooth receiver, device adapter and sign adapter only once, then loads scans
     * and sign types. The sign adapter must exist before getSignDataFromDb so it receives the
     * list.
     */
    private void initPageData() {
        if (mBtReceiver == null) {
            mBtReceiver = new BluetoothReceiver(ExpressSignActivity.this, this);
        }

        if (mBtDevAdapter == null) {
            mBtDevAdapter = new BtDevAdapter(BaseApplication.getmContext(), this);
        }

        if (mCustomeAdapter == null) {
            mCustomeAdapter = new CustomeSignAdapter(this);
        }

        getDataFromDb();
        getSignDataFromDb();
    }

    /**
     * Rebuilds the sign list from scratch: the four built-in types first, then this job number's
     * custom types in descending id order, and hands the result to the adapter.
     */
    private void getSignDataFromDb() {
        initSignListData();
        List<CustomeSignTypeModel> list = DbHelper.getInstance().getDaoSession().getCustomeSignTypeModelDao()
                .queryBuilder().where(CustomeSignTypeModelDao.Properties.JobNumber.eq(SPUtils
                        .getStringValue("JOB_NUMBER")))
                .orderDesc(CustomeSignTypeModelDao.Properties.Id).list();
        if (list != null && list.size() > 0) {
            mSignListData.addAll(list);
        }
        if (mCustomeAdapter != null) {
            mCustomeAdapter.setSignTypes(mSignListData);
        }
    }


    /**
     * Both branches leave exactly the four built-in types ST10, ST20, ST30 and ST40 in the list,
     * and the first of them becomes mSignModel.
     */
    private void initSignListData() {
        if (mSignListData == null) {
            mSignListData = new ArrayList<>();
            mSignListData.add(new CustomeSignTypeModel(null, "本人签收",
                    "ST10", false, ""));
            mSignListData.add(new CustomeSignTypeModel(null, "门卫签收",
                    "ST20", false, ""));
            mSignListData.add(new CustomeSignTypeModel(null, "邮件收发章",
                    "ST30", false, ""));
            mSignListData.add(new CustomeSignTypeModel(null, "代办点签收",
                    "ST40", false, ""));
        } else {
            mSignListData.clear();
            mSignListData.add(new CustomeSignTypeModel(null, "本人签收",
                    "ST10", false, ""));
            mSignListData.add(new CustomeSignTypeModel(null, "门卫签收",
                    "ST20", false, ""));
            mSignListData.add(new CustomeSignTypeModel(null, "邮件收发章",
                    "ST30", false, ""));
            mSignListData.add(new CustomeSignTypeModel(null, "代办点签收",
                    "ST40", false, ""));
        }
        mSignModel = mSignListData.get(0);
    }

    private void setListener() {
        //刷新状态的监听
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads with isValidate set, so rows still lacking validation or
                // recipient details are requested again.
                validateWaybill();
            }
        });
        //单据列表的滑动监听
        binding.listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollFlag = false;
                    if (uEntity != null) {
                        uEntity.setScrollFlag(false);
                    }
                } else {
                    if (!scrollFlag) {
                        scrollFlag = true;
                        if (uEntity != null) {
                            uEntity.setScrollFlag(true);
                        }
                    }
                }
            }
        });
        //单号搜索输入改变的监听
        binding.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the search text restores the full list from the database.
                if (TextUtils.isEmpty(s.toString())) {
                    //从本地数据库重新加载数据
                    getDataFromDb();
                }
            }
        });
    }

    /**
     * 上传所有数据
     *
     * @param view
     */
    public void uploadAllData(View view) {
        // An empty list stops here; otherwise isClickUploadAll makes collectUploadData treat every
        // row as chosen, and each exit path of the upload flow resets the flag.
        if (mList == null || mList.size() <= 0) {
            ToastUtils.showToast(this, "没有数据不能上传！");
            return;
        } else {
            uEntity.isClickUploadAll = true;
            collectUploadData();
        }
    }

    /**
     * 对勾选的单号进行删除处理---删除之前弹框提示
     *
     * @param view
     */
    public void clickDelBtn(View view) {
        // Only checked rows are gathered; deletion waits for confirmation in showNoteBeforeDel.
        ArrayList<AddressItemViewViewModel> delList = new ArrayList<>();
        if (mList != null && mList.size() > 0) {
            for (AddressItemViewViewModel model : mList) {
                if (model.isSubCheck()) {
                    delList.add(model);
                }
            }
        } else {
            ToastUtils.showToast(this, "没有数据不能删除！");
            return;
        }

        if (delList.size() == 0) {
            ToastUtils.showToast(this, "请勾选需要删除的数据");
        } else {
            showNoteBeforeDel(delList);
        }
    }

    /**
     * 上传数据
     *
     * @param view
     */
    public void uploadBtnClick(View view) {
        collectUploadData();
    }

    /**
     * A row is chosen when it is checked or when upload-all is active. Only chosen rows with
     * status 200 are sent: COD ones go to the confirmation queue, the rest straight into the
     * batch. Example: A (200, not COD), B (200, COD) and C (any other status) all checked gives
     * batch [A], queue [B], and isContainErrorOrder set; B's prompt shows and the upload happens
     * after it.
     */
    private void collectUploadData() {
        String otpType = ExpressUtils.getOptType(mModuleName);

        if (mList == null || mList.size() <= 0) {
            ToastUtils.showToast(this, "没有数据不能上传！");
            uEntity.isClickUploadAll = false;
            return;
        }

        // Both lists are reused across attempts, so they are cleared to keep rows from an earlier
        // attempt out of this one.
        if (mNorUploadList == null) {
            mNorUploadList = new ArrayList<>();
        } else {
            mNorUploadList.clear();
        }

        if (mUploadCodList == null) {
            mUploadCodList = new ArrayList<>();
        } else {
            mUploadCodList.clear();
        }

        for (AddressItemViewViewModel model : mList) {
            //先进行订单状态的校验
            if (model.orderStatus == 200 && (model.isSubCheck() || uEntity.isClickUploadAll)) {
                //COD单号需要单独弹框确认
                if (model.codStatus == 1) {
                    mUploadCodList.add(model);
                } else {
                    mNorUploadList.add(new ScanRequestEntity(model, otpType, uEntity.getSignName()));
                }
            } else if ((model.isSubCheck() || uEntity.isClickUploadAll) && !isContainErrorOrder) {
                isContainErrorOrder = true;
            }
        }

        // Every chosen row had a status other than 200, so there is nothing to send; the flags are
        // reset here because no upload reply will reset them.
        if (mNorUploadList.size() == 0 && mUploadCodList.size() == 0) {
            ToastUtils.showToast(this, "存在异常件不能上传,请下滑界面校验！");
            uEntity.isClickUploadAll = false;
            isContainErrorOrder = false;
            return;
        }

        // COD rows take priority: the plain batch waits until the last COD prompt is answered,
        // then everything is uploaded together.
        if (mUploadCodList.size() > 0) {
            showCodOrderNote(otpType, mNorUploadList, mUploadCodList);
        } else {
            if (mNorUploadList.size() > 0) {
                uploadData(mNorUploadList);
            }
        }
    }

    /**
     * Builds one prompt per COD row (carrier name or the default label, the scan number on its own
     * line, then codInfo) and shows prompt codIndex. The dialog is built once and reused; later
     * calls only change its subtitle. Its button listeners keep the list and operation type passed
     * on the first call, and collectUploadData always passes the same reused field list.
     */
    private void showCodOrderNote(String otpType, ArrayList<ScanRequestEntity> mNorUploadList, ArrayList<AddressItemViewViewModel> codUploadList) {
        codLength = codUploadList.size();
        if (noteList != null) {
            noteList .clear();
        }else {
            noteList = new ArrayList<>();
        }

        if (codHashMap != null ) {
            codHashMap .clear();
        }else {
            codHashMap = new HashMap<>();
        }
        for (int i = 0; i < codUploadList.size(); i++) {
            AddressItemViewViewModel model = codUploadList.get(i);
            StringBuffer sb = new StringBuffer();
            sb.append(TextUtils.isEmpty(model.expressName) ? "运单号：" : model.expressName + "：");
            sb.append(model.scanCode + "\n");
            sb.append(model.codInfo);
            codHashMap.put(sb.toString(), model);
            noteList.add(sb.toString());
        }

        if (noteList.size() > 0) {
            if (codDialog == null) {
                codDialog = new SDEnsureDialog(this).builder().setTitle(getResources().getString(R.string.over_time_dialog_title))
                        .setSubTitle(noteList.get(codIndex))
                        .setSubTitleTextSize(getResources().getDimensionPixelSize(R.dimen.sp_16))
                        .setPositiveButton("确定签收", BaseApplication.getmContext().getResources().getColor(R.color.blue),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Confirming adds the row behind the current prompt to the
                                        // batch; cancelling only moves on, leaving that row out of
                                        // this upload.
                                        mNorUploadList.add(new ScanRequestEntity(codHashMap.get(noteList.get(codIndex)), otpType, uEntity.getSignName()));
                                        handlerCodeNote(codLength, mNorUploadList, noteList);
                                    }
                                })
                        .setNegativeButton("取消签收", BaseApplication.getmContext().getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                handlerCodeNote(codLength, mNorUploadList, noteList);
                            }
                        });
                // Not cancelable, so the sequence can only move forward through the two buttons
                // and always reaches the final upload step.
                codDialog.setCancelable(false);
                codDialog.show();
            } else {
                codDialog.setSubTitle(noteList.get(codIndex));
                codDialog.show();
            }
        }
    }

    /**
     * Moves to the next COD prompt. When codIndex reaches length it uploads the batch if it is not
     * empty, warns about rows left out, and resets the flags and the index. Example with 2 COD
     * rows: the first answer makes codIndex 1 and shows prompt 1; the second makes it 2, equal to
     * length, and ends the sequence.
     */
    private void handlerCodeNote(int length, ArrayList<ScanRequestEntity> mNorUploadList, ArrayList<String> noteList) {
        codIndex++;
        if (codIndex == length) {
            if (mNorUploadList != null && mNorUploadList.size() > 0) {
                uploadData(mNorUploadList);
            }
            if (isContainErrorOrder) {
                ToastUtils.showToast(this, "存在异常件不能上传,请下滑界面校验！");
            }
            isContainErrorOrder = false;
            uEntity.isClickUploadAll = false;
            codIndex = 0;
            return;
        }

        codDialog.setSubTitle(noteList.get(codIndex));
        codDialog.show();
    }


    public void scanBtnClick(View view) {
        // The camera takes priority; the Bluetooth gun is used only when camera scanning is
        // switched off, and a notice appears when both are off.
        if (!mobileScanSwithIsClosed) {
            isContinueScanFlag = true;
            openCamera();
        } else {
            if (!barGunScanSwitchIsClosed) {
                //连接蓝牙扫码枪
                getExistScanCodeFromDb();
                showBleDeviceList();
            } else {
                if (mobileScanSwithIsClosed && barGunScanSwitchIsClosed) {
                    ToastUtils.showToast(BaseApplication.getmContext(), BaseApplication.getmContext().getResources().getString(R.string
                            .scan_setting_note));
                }
            }
        }
    }

    /**
     * Offers the camera or the Bluetooth gun directly, running the same actions as scanBtnClick
     * without checking the switches.
     */
    private void showScanTypeDialog() {
        MySDCustomDialog dialog = new MySDCustomDialog(ExpressSignActivity.this, R.layout.scan_select_layout, new int[]{R.id
                .scan_phone_layout, R.id.scan_pistol_layout, R.id.scan_select_cancle_btn}, new MySDCustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(MySDCustomDialog dialog, View view) {
                if (view.getId() == R.id.scan_phone_layout) {
                    isContinueScanFlag = true;
                    openCamera();
                } else if (view.getId() == R.id.scan_pistol_layout) {
                    getExistScanCodeFromDb();
                    showBleDeviceList();
                } else if (view.getId() == R.id.scan_select_cancle_btn) {
                }
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {//监听取消
            }
        });
        dialog.show();

    }

    //请求定位权限
    private void showBleDeviceList() {
        // Bluetooth discovery needs coarse location permission; only when it is granted does the
        // flow go on to enable the adapter and show the device list.
        requestPermissions(new PermissionCallback() {
            @Override
            public void onGranted() {
                //定位权限申请成功
                judgementBleAndOpen();
            }

            @Override
            public void onDenied() {
                ToastUtils.showToast(ExpressSignActivity.this, "没有授权定位权限，暂时不能使用蓝牙！");
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 打开蓝牙并查询到对应的蓝牙设备
     */
    private void judgementBleAndOpen() {
        // A null default adapter means the device has no Bluetooth; otherwise the adapter is asked
        // to turn on if it is off, and the list opens.
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //判断设备是否支持蓝牙功能
        if (bluetoothAdapter == null) {
            ToastUtils.showToast(ExpressSignActivity.this, "本机没有找到蓝牙硬件或驱动！");
        } else {
            //如果蓝牙硬件可用，判断蓝牙开关是否打开
            if (!bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.enable();
            }
            showBlueToothDeviceList();
        }
    }

    /**
     * 显示搜索蓝牙的列表
     */
    private void showBlueToothDeviceList() {

        // The dialog is built once. Its view callback sets up the device list, shows either the
        // list or the progress bar depending on whether BtDevAdapter already holds devices, and
        // starts discovery. Later calls only show the dialog again and restart discovery; foundDev
        // switches the views as devices arrive.
        if (bleDevdialog == null) {
            bleDevdialog = DialogUtils.showDialog(ExpressSignActivity.this, new IDialogView() {
                @Override
                public void initDiaViewAndEvent(View view, AlertDialog.Builder builder) {
                    bleRyList = view.findViewById(R.id.select_pistol_recycle_list);
                    ble_list_progessbar = view.findViewById(R.id.ble_list_progessbar);
                    bleRyList.setLayoutManager(new LinearLayoutManager(ExpressSignActivity.this));
                    TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
                    TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
                    setClickListener(tv_cancel, tv_confirm);
                    //设置隐藏和展示
                    bleRyList.setVisibility(BtDevAdapter.getDevices() != null && BtDevAdapter.getDevices().size() > 0 ? View.VISIBLE : View.GONE);
                    ble_list_progessbar.setVisibility(BtDevAdapter.getDevices() == null || BtDevAdapter.getDevices().size() == 0 ? View.VISIBLE : View.GONE);
                    bleRyList.setAdapter(mBtDevAdapter);
                    //开启蓝牙扫描
                    BluetoothAdapter.getDefaultAdapter().startDiscovery();
                    dialogView = view;
                }

                private void setClickListener(TextView tv_cancel, TextView tv_confirm) {
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleDevdialog.dismiss();
                        }
                    });
                    tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleDevdialog.dismiss();
                        }
                    });
                }
            }, R.layout.select_pistol_layout);
            bleDevdialog.show();
            Window dlgWindow = bleDevdialog.getWindow();
            if (dialogView != null) {
                // The view kept in initDiaViewAndEvent is installed as the window content after
                // show.
                dlgWindow.setContentView(dialogView);
            }
        } else {
            bleDevdialog.show();
            BluetoothAdapter.getDefaultAdapter().startDiscovery();
        }
    }

    /**
     * 删除COD单号
     *
     * @param mNorUploadList
     */
    private void delCodOrder(ArrayList<ScanRequestEntity> mNorUploadList) {
        //去掉COD单号后上传
        for (Iterator<ScanRequestEntity> iterator = mNorUploadList.iterator(); iterator.hasNext(); ) {
            ScanRequestEntity item = iterator.next();
            if (item.isCodOrder) {
                iterator.remove();
            }
        }
        uploadData(mNorUploadList);
    }

    @Override
    public void foundDev(BluetoothDevice bluetoothDevice) {
        LogUtils.logInfo(TAG, "foundDev()--->" + bluetoothDevice.getName());
        mBtDevAdapter.addDevice(bluetoothDevice);
        if (bleRyList != null) {
            bleRyList.setVisibility(View.VISIBLE);
        }
        if (ble_list_progessbar != null) {
            ble_list_progessbar.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化或者清空数据库中已经存在的单号(主要用于重复扫码的判定)
     */
    private void getExistScanCodeFromDb() {
        // Acts only when the base class holds a view model; it then replaces alreadyExistList with
        // the stored scan numbers.
        if (viewModel != null) {
            initOrClearAlExistList();
            alreadyExistList = getScanCodeFromDb();
        }
    }

    /**
     * 获取当前的单号码
     */
    public ArrayList<String> getScanCodeFromDb() {
        ArrayList<String> mSerialNo = new ArrayList<>();
        List<ScanResultModel> mList = DbHelper.getInstance().getDaoSession().getScanResultModelDao()
                .queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(mModuleName), ScanResultModelDao
                        .Properties.JobNumber.eq(SPUtils.getStringValue
                                ("JOB_NUMBER"))).list();
        if (mList != null && mList.size() > 0) {
            for (ScanResultModel model : mList) {
                mSerialNo.add(model.getExpressScanNo());
            }
        }
        return mSerialNo;
    }

    /**
     * 上传数据
     */
    private void uploadData(ArrayList<ScanRequestEntity> mNorUploadList) {
        // If showLoadingDialog returns false the upload is skipped and the batch is left as it is.
        if (!showLoadingDialog()) {
            return;
        }

        if (binding != null) {
            KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchEt);
        }
        // The batch is sent as JSON together with the stored user token. On code 200 the uploaded
        // rows are deleted locally and the list is reloaded; code 4003 opens the token-expired
        // dialog; any other reply shows its message. Both the success and error paths reset
        // codIndex, isClickUploadAll and isContainErrorOrder.
        CommonApi.getInstance().uploadScanData(SPUtils.getStringValue("USER_TOKEN"),
                new Gson().toJson(mNorUploadList),
                new BaseObserver<BaseResponse>(null) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        codIndex = 0;
                        showContent();
                        hideLoadingDialog();
                        if (baseResponse.code == 200) {
                            ToastUtils.showToast(ExpressSignActivity.this, "数据上传成功!");
                            // uploadSuccess reloads mList before the check below, so the check
                            // sees only the rows that were not uploaded.
                            uploadSuccess(mNorUploadList);

                            if ((uEntity != null && uEntity.isClickUploadAll) || isContainErrorOrder) {
                                showCodAndExcepOrderNote();
                            }
                        } else if (baseResponse.code == 4003) {
                            showTokenExpiredDialog(baseResponse.message);
                        } else {
                            ToastUtils.showToast(ExpressSignActivity.this, baseResponse.message);
                        }
                        if (uEntity != null) {
                            uEntity.isClickUploadAll = false;
                        }
                        isContainErrorOrder = false;
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (uEntity != null) {
                            uEntity.isClickUploadAll = false;
                        }
                        isContainErrorOrder = false;
                        showContent();
                        hideLoadingDialog();
                        codIndex = 0;
                        if (e.code == 4003) {
                            showTokenExpiredDialog(e.message);
                        } else {
                            ToastUtils.showToast(ExpressSignActivity.this, e.message);
                        }
                    }
                });
    }

    /**
     * 列表中仍有数据时提示异常件不能上传
     */
    private void showCodAndExcepOrderNote() {
        if (mList != null && mList.size() > 0) {
            ToastUtils.showToast(this, "异常件不能上传！");
        }
    }

    /**
     * 上传失败的处理
     *
     * @param e
     */
    private void handlerFaliue(ExceptionHandle.ResponeThrowable e) {
        if (e.code != 4003) {
            ToastUtils.showToast(this, e.message);
        }
    }

    /**
     * Confirming deletes the rows from the table and reloads the list; cancelling does nothing.
     */
    public void showNoteBeforeDel(ArrayList<AddressItemViewViewModel> delList) {
        new SDEnsureDialog(this).builder()
                .setTitle("是否删除所选数据?")
                .setPositiveButton("确定", getResources().getColor(R.color.blue), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadSuccessOrDel(delList);
                    }
                })
                .setNegativeButton("取消", getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();

    }

    /**
     * 删除数据并且更新界面
     *
     * @param mUploadList
     */
    private void uploadSuccessOrDel(ArrayList<AddressItemViewViewModel> mUploadList) {
        String token = SPUtils.getStringValue("JOB_NUMBER");

        //更新本地数据库并重新加载
        for (AddressItemViewViewModel model : mUploadList) {
            DbHelper.getInstance().getDaoSession().getScanResultModelDao()
                    .queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(mModuleName),
                            ScanResultModelDao.Properties.ExpressScanNo.eq(model.scanCode),
                            ScanResultModelDao.Properties.JobNumber.eq(token))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }
        getDataFromDb();
    }

    /**
     * 上传成功删除数据并且更新界面
     *
     * @param mUploadList
     */
    private void uploadSuccess(ArrayList<ScanRequestEntity> mUploadList) {
        String token = SPUtils.getStringValue("JOB_NUMBER");

        //更新本地数据库并重新加载
        for (ScanRequestEntity model : mUploadList) {
            DbHelper.getInstance().getDaoSession().getScanResultModelDao()
                    .queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(mModuleName),
                            ScanResultModelDao.Properties.ExpressScanNo.eq(model.waybillNo),
                            ScanResultModelDao.Properties.JobNumber.eq(token))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }
        //清空
        mUploadList.clear();
        getDataFromDb();
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // Example: a call at 10000 ms is accepted; one at 11200 ms is ignored (1200 ≤ 1500); one
        // at 11600 ms is accepted. An ignored call does not move the timestamp.
        long currentTime = System.currentTimeMillis();
        // 防快速重复点击
        if ((currentTime - mFirstOpenCameraTime) <= 1.5 * 1000) {
            return;
        } else {
            mFirstOpenCameraTime = currentTime;
        }

        requestPermissions(new PermissionCallback() {
            @Override
            public void onGranted() {
                //相机权限申请成功
                Intent intent = new Intent(ExpressSignActivity.this, CaptureActivity.class);
                intent.putExtra("IS_SCAN_ALLWAYS", isContinueScanFlag);
                intent.putExtra("CURRENT_SCAN_TAB_NAME", mModuleName);
                intent.putExtra("EXPRESS_SIGN_NAME", uEntity.getSignName());//扫描的时候把当前的签收方式传给底层
                startActivityForResult(intent, 101);
            }

            @Override
            public void onDenied() {
                ToastUtils.showToast(ExpressSignActivity.this, "没有相机权限，暂时不能使用相机!");
            }
        }, Permission.Group.CAMERA);
    }

    /**
     * 右侧action按钮点击，操作方式：输入运单号
     */
    @Override
    public void rightBtnCallBack(View view) {
        //手动输入运单号
        mSDEditDialog = new LableEditDialog(this, false, 5)
                .builder()
                .setTitle("输入运单号").setCancelable(false)
                .setEtHintNote(getResources().getString(R.string.input_mail_no_note)).setEtHintNoteColor(getResources().getColor(R
                        .color.btnNotClickOrEtHintColor))
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setNegativeButtonTextColor(getResources().getColor(R.color.note_font_color))
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String mailNo = ExpressUtils.replaceSpecialChar(mSDEditDialog.getMsg().replaceAll("，", ",").replaceAll("/", ","));
                        String[] mailNos = mailNo.split(",");
                        if (mailNos.length > 0) {
                            // scanResultList is cleared first, so only numbers repeated within
                            // this entry or already stored are skipped.
                            if (scanResultList != null) {
                                scanResultList.clear();
                            }
                            for (String eMailNo : mailNos) {
                                handlerInputMainNo(eMailNo.trim());
                            }
                        }
                        KeyboardUtils.hideKeyboard(ExpressSignActivity.this);
                    }
                }, true, "请输入运单号")
                .setPositiveButtonTextColor(getResources().getColor(R.color.blue));
        mSDEditDialog.show();

    }

    /**
     * 手动点击保存的处理
     *
     * @param saveNo
     */
    private void handlerInputMainNo(String saveNo) {
        if (!TextUtils.isEmpty(saveNo)) {
            //判断是否已经存在的单号
            if (scanResultList == null) {
                scanResultList = new ArrayList<>();
            }

            if (scanResultList.contains(saveNo) || alreadyExistList.contains(saveNo)) {
                return;
            } else {
                scanResultList.add(saveNo);

                // In asynchronous mode the number is stored first so it appears in the list at
                // once; in both modes one validation request follows.
                if (asynchFlag) {
                    //先入库
                    insertAsynchScanDataToLocalDb(saveNo);
                }
                //上传校验
                requestValidate(saveNo);
            }
        }
    }

    /**
     * 直接入库处理
     *
     * @param saveNo
     */
    private void insertAsynchScanDataToLocalDb(String saveNo) {
        DbHelper.getInstance().getuScanManager()
                .insertOrReplace(new ScanResultModel(null, mModuleName,
                        SPUtils.getStringValue("CAR_SIGN" + SPUtils.getStringValue("JOB_NUMBER")),
                        SPUtils.getStringValue("JOB_NUMBER"), "", -100, "", saveNo, DateUtils.getCurrentDate("yyyy-MM-dd HH:mm"),
                        "", "", "", "", -100, "", "", "", "", "", -100, 0, "", 0, 0, "", 0, "", ""));

        getDataFromDb();
    }

    /**
     * 列表条目勾选状态变化的处理
     *
     * @param entity
     */
    @Subscriber(tag = "AddressSubItemCheckOrUncheck")
    private void subItemCheckOrUncheck(SubItemCheckEntity entity) {
        KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchEt);
        if (entity != null && entity.mTabName.equals(mModuleName)) {
            LogUtils.logInfo(TAG, "AddressSubItemCheckOrUncheck :" + entity.isCheck);
            setCheckBoxCheckedOrUnCheck(entity.isCheck);
        }
    }

    /**
     * 根据勾选数量更新上传按钮和标题
     *
     * @param isCheck
     */
    private void setCheckBoxCheckedOrUnCheck(boolean isCheck) {
        if (isCheck) {
            mItemCount++;
        } else {
            mItemCount--;
        }
        uEntity.setShowOrHideUploadBtn(mItemCount > 0);
        uEntity.setPageNum(mItemCount > 0 ? (mItemCount + "") : (mList.size() + ""));
        uEntity.setPageTitle(mItemCount > 0 ? "已勾选" : "待上传");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫描结果回调
        if (requestCode == 101) {
            // Request 101 is the capture screen. RESULT_TYPE 1 carries a decoded string and 2
            // reports a failed decode.
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 1) {
                    String result = bundle.getString(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING);
                    LogUtils.logInfo(TAG, "解析结果:" + result);
                    // In continuous mode the returned string is not used here; the list is
                    // reloaded with isValidate set, so new rows get validated.
                    if (isContinueScanFlag) {
                        isValidate = true;
                        getDataFromDb();
                    } else {
                        isContinueScanFlag = true;
                        // In single-scan search mode the result fills the search box and the local
                        // search runs 300 ms later; the flag is cleared so the next result is
                        // handled normally.
                        if (isGetMailNoFromCameraFlag) {
                            uEntity.setSearchStr(result);
                            isGetMailNoFromCameraFlag = false;
                            handlerDelay();
                        }
                    }
                } else if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 2) {
                    Toast.makeText(ExpressSignActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
                    LogUtils.logInfo(TAG, "二维码解析失败:");
                }
            }
        } else if (requestCode == 102) {//搜索界面上传完成后或者删除完成后回来处理
            if (data != null) {
                ArrayList<String> uploadSuccessDatas = data.getStringArrayListExtra("SCAN_SEARCH_UPLOAD_DATA");
                if (uploadSuccessDatas == null || uploadSuccessDatas.size() == 0) {
                    return;
                }
                //从列表中移除已处理的单号并刷新界面
                alreadyExistList.removeAll(uploadSuccessDatas);
                if (scanResultList != null) {
                    scanResultList.removeAll(uploadSuccessDatas);
                }
                if (mList != null && mList.size() > 0) {
                    ArrayList<AddressItemViewViewModel> removeItem = new ArrayList<>();
                    for (String model : uploadSuccessDatas) {
                        for (AddressItemViewViewModel item : mList) {
                            if (item.scanCode.equals(model)) {
                                removeItem.add(item);
                                break;
                            }
                        }
                    }
                    if (removeItem.size() > 0) {
                        for (AddressItemViewViewModel item : removeItem) {
                            mList.remove(item);
                        }
                        mAdapter.notifyDataSetChanged();
                        uEntity.setPageNum(mList.size() + "");
                    }
                }
            }
        } else if (requestCode == 104) {//新增签收方式数据返回
            if (data != null) {
                String title = data.getStringExtra("ADD_CUSTOME_SIGN_TYPE_TITLE");
                if (!TextUtils.isEmpty(title)) {
                    uEntity.setSignName(title);
                }
            }
        }
    }

    /**
     * 跳转到搜索页面
     */
    private void jumpSearchActivity() {
        Intent intent = new Intent(ExpressSignActivity.this, ScanSearchActivity.class);
        intent.putExtra("CURRENT_SCAN_TAB_NAME", mModuleName);
        startActivityForResult(intent, 102);
    }

    /**
     * Resets the header to the pending state and clears the check count, because a reload rebuilds
     * every row unchecked.
     */
    private void setInitPageParameters() {
        if (uEntity != null) {
            uEntity.setPageTitle("待上传");
            uEntity.setShowOrHideUploadBtn(false);
        }
        mItemCount = 0;
    }

    /**
     * 数据库获取--并且初始化各个数据
     */
    private void getDataFromDb() {
        // uEntity is null after recyclePageParameters, so late callbacks that reload after the
        // screen has finished stop here.
        if (uEntity == null) {
            return;
        }
        setInitPageParameters();
        // Rows are read newest id first. With rows present, mList and alreadyExistList are
        // rebuilt. When isValidate is set, rows with orderStatus -100 go to noValidateList, and
        // rows with status 200 but OrderInforCode -100 go to noInforList.
        List<ScanResultModel> list = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder()
                .where(ScanResultModelDao.Properties.TabName.eq(mModuleName), ScanResultModelDao.Properties.JobNumber.eq
                        (SPUtils.getStringValue("JOB_NUMBER"))).orderDesc(ScanResultModelDao.Properties.Id).list();
        if (list != null && list.size() > 0) {
            initOrClearList();
            AddressItemViewViewModel model;
            for (ScanResultModel mModel : list) {
                model = new AddressItemViewViewModel(mModel);
                mList.add(model);
                alreadyExistList.add(mModel.getExpressScanNo());
                if (isValidate) {
                    if (model.orderStatus == -100) {
                        //不存在信息
                        noValidateList.add(mModel.getExpressScanNo());
                    } else {
                        if (mModel.getOrderInforCode() == -100 && model.orderStatus == 200) {//针对录入信息状态
                            noInforList.add(mModel);
                        }
                    }
                }
            }
            if (mAdapter != null) {
                mAdapter.setData(mList);
            }

            if (uEntity != null) {
                uEntity.setPageNum(mList.size() + "");
            }
            showContent();
            // Always called after a non-empty load; when nothing is queued it ends the refresh
            // itself.
            requestValidateWaybillNo();
        } else {
            // With no rows, the lists are emptied, the count shows 0, the refresh ends and
            // isValidate is cleared, because nothing will be requested.
            initOrClearAlExistList();
            uEntity.setPageNum(0 + "");
            showEmptyView();
            clearList(mList);
            binding.refreshLayout.finishRefresh();
            isValidate = false;
        }
    }

    /**
     * 初始化或清空各个集合
     */
    private void initOrClearList() {
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }

        initOrClearAlExistList();

        if (noValidateList == null) {
            noValidateList = new ArrayList<>();
        }

        if (normalList == null) {
            normalList = new ArrayList<>();
        }

        if (noInforList == null) {
            noInforList = new ArrayList<>();
        }

        clearList(noValidateList);
        clearList(normalList);
        clearList(noInforList);
    }

    /**
     * 验证单据--包括未校验的单号和已校验但未获取录入信息的单号
     */
    private void requestValidateWaybillNo() {
        if ((noValidateList == null || noValidateList.size() <= 0)
                && (noInforList == null || noInforList.size() <= 0)) {
            binding.refreshLayout.finishRefresh();
            isValidate = false;
            return;
        }
        for (String waybill : noValidateList) {
            requestValidate(waybill);
        }
        for (ScanResultModel model : noInforList) {
            getWaybillInfor(model.getExpressScanNo(), model.getExpressCmpCode());
        }
        isValidate = false;
    }

    /**
     * 执行当个单号校验
     *
     * @param saveNo
     */
    private void requestValidate(String saveNo) {
        ArrayList<String> waybill = new ArrayList<>();
        waybill.add(saveNo);
        getWaybillNoState(new WaybillNoSatesEntity(ExpressUtils.getOptType(mModuleName), waybill));
    }

    /**
     * 清空集合
     *
     * @param list
     */
    private void clearList(ArrayList list) {
        // Accepts a null list so callers can clear lists that were never created.
        if (list != null) {
            list.clear();
        }
    }

    /**
     * 对数据库已经存在的单号集合进行初始化或者清除
     */
    private void initOrClearAlExistList() {
        // Creates or empties alreadyExistList; callers then refill it from the table.
        if (alreadyExistList == null) {
            alreadyExistList = new ArrayList<>();
        } else {
            alreadyExistList.clear();
        }
    }

    /**
     * 跳转到搜索页面
     *
     * @param view
     */
    public void jumpSearchActivity(View view) {
        jumpSearchActivity();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * 是否需要校验以及缓存数据到本地数据库
     *
     * @param barcode
     */
    @Override
    public void handlerBleScanData(String barcode) {
        // alreadyExistList is null after recyclePageParameters, so scanner data arriving after the
        // screen has finished is ignored.
        if (alreadyExistList == null) {
            return;
        }
        if (!TextUtils.isEmpty(barcode)) {
            if (scanResultList == null) {
                scanResultList = new ArrayList<>();
            }
            // Checks run in order. A code passing checkDigit with at most 8 characters is illegal;
            // a code passing checkIsOnlyHasNumAndChar with at most 50 characters is accepted if
            // new; anything else is an incorrect barcode. Example: a 6-character checkDigit code
            // is illegal, while a 60-character code falls through to the last branch.
            if (InputValidator.checkDigit(barcode) && barcode.length() <= minWaybillLength) {
                if (!barcode.equals(mLastScanRes)) {
                    mLastScanRes = barcode;
                    ExpressUtils.playFromRawFile(R.raw.illegal_waybillno);
                    ToastUtils.showToast(this, "非法单号！");
                }
                // Every rejection clears isValidate, which releases the gate onMessage uses in
                // synchronous mode.
                isValidate = false;
                return;
            } else if (InputValidator.checkIsOnlyHasNumAndChar(barcode)
                    && barcode.length() <= maxWaybillLength) {
                // A number already stored or already accepted in this session plays the
                // already-scanned sound, only when it differs from the previous alerted code.
                if (alreadyExistList.contains(barcode) || scanResultList.contains(barcode)) {
                    //已扫描过这个单号
                    if (!barcode.equals(mLastScanRes)) {
                        mLastScanRes = barcode;
                        ExpressUtils.playFromRawFile(R.raw.already_scaned);
                        ExpressUtils.playFromRawFile(R.raw.already_scaned);
                    }
                    isValidate = false;
                    return;
                } else {
                    // Accepted codes are recorded before the request, so a repeat scan is caught
                    // even before the row is stored.
                    scanResultList.add(barcode);
                    ExpressUtils.playFromRawFile(R.raw.scan_success);
                    if (asynchFlag) {
                        //先入库
                        insertAsynchScanDataToLocalDb(barcode);
                    }
                    //上传校验
                    requestValidate(barcode);
                }
            } else {
                if (!barcode.equals(mLastScanRes)) {
                    mLastScanRes = barcode;
                    ExpressUtils.playFromRawFile(R.raw.incorrect_barcode);
                    ToastUtils.showToast(this, "条码信息不正确！");
                }
                isValidate = false;
            }
        }
    }

    /**
     * 选择签收方式(本人，门卫，代办点，自定义)
     *
     * @param view
     */
    public void showSignTypeDialog(View view) {
        showSignTypeDialog();
    }

    /**
     * 扫码获取单号用于搜索
     */
    public void onClickScanImg(View view) {
        // Opens the camera for a single scan whose result fills the search box instead of being
        // stored.
        isContinueScanFlag = false;
        isGetMailNoFromCameraFlag = true;
        openCamera();
    }

    /**
     * 删除搜索内容按钮点击操作---清空输入以及恢复数据状态
     *
     * @param view
     */
    public void onClidkDelImg(View view) {
        // Clearing the search box also reloads the full list and resets the check count.
        uEntity.setSearchStr("");
        KeyboardUtils.hideKeyboard(this);
        getDataFromDb();
    }

    /**
     * 搜索按钮操作----根据客户输入的内容搜索出对应的结果--本地
     *
     * @param view
     */
    public void onClickSearchBtn(View view) {
        KeyboardUtils.hideKeyboard(this);
        getLocalDataFromScanStr();
    }

    /**
     * 获取本地已经存储的扫描结果(扫码查询以及手动输入查询)
     */
    private void getLocalDataFromScanStr() {
        List<ScanResultModel> list = DbHelper.getInstance().getDaoSession().getScanResultModelDao()
                .queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(mModuleName),
                        ScanResultModelDao.Properties.JobNumber.eq(SPUtils.getStringValue("JOB_NUMBER")),
                        ScanResultModelDao.Properties.ExpressScanNo.eq(TextUtils.isEmpty(uEntity.getSearchStr()) ? ""
                                : uEntity.getSearchStr().trim()))
                .list();
        if (list != null && list.size() > 0) {
            if (mList == null) {
                mList = new ArrayList<>();
            } else {
                mList.clear();
            }

            AddressItemViewViewModel addressItemViewModel;
            for (ScanResultModel model : list) {
                addressItemViewModel = new AddressItemViewViewModel(model);
                mList.add(addressItemViewModel);
            }
            mAdapter.setData(mList);
            uEntity.setPageNum(mList.size() + "");
            showContent();
        } else {
            clearList(mList);
            uEntity.setPageNum(0 + "");
            showEmptyView();
        }
    }

    /**
     * 延迟执行本地搜索
     */
    private void handlerDelay() {
        // Runs the local search 300 ms later through a Handler created on the calling thread; the
        // Handler and Runnable are created once and reused, and recyclePageParameters removes any
        // pending run.
        if (delayHandler == null) {
            delayHandler = new Handler();
            delayRunnable = new Runnable() {
                @Override
                public void run() {
                    getLocalDataFromScanStr();
                }
            };
            delayHandler.postDelayed(delayRunnable, 300);
        } else if (delayHandler != null && delayRunnable != null) {
            delayHandler.postDelayed(delayRunnable, 300);
        }
    }


    private void setNameWidthFromTextWidth(final String text) {
    }

    private void showUploadCodNote(ArrayList<ScanRequestEntity> list, ArrayList<TitleViewViewModel> titleList) {
    }

    /**
     * 强制签收方式选择弹框处理
     */

    private void showSignTypeDialog() {
        // The first call builds a dialog anchored to the bottom at full width, holding the sign
        // adapter; later calls reload sign types from the database, picking up ones added through
        // request 104, before showing it again.
        if (signDialog == null) {
            signDialog = DialogUtils.showDialog(this, new IDialogView() {
                @Override
                public void initDiaViewAndEvent(View view, AlertDialog.Builder builder) {
                    signRyList = view.findViewById(R.id.listview);
                    signRyList.setLayoutManager(new LinearLayoutManager(ExpressSignActivity.this));
                    TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
                    LinearLayout layout_custome = (LinearLayout) view.findViewById(R.id.layout_custome);
                    setClickListener(tv_cancel, layout_custome);
                    signRyList.setAdapter(mCustomeAdapter);
                    signDialogView = view;
                }
            }, R.layout.dialog_custome_sign_layout);
            signDialog.setCancelable(true);
            signDialog.setCanceledOnTouchOutside(true);
            signDialog.show();
            Window dlgWindow = signDialog.getWindow();
            if (signDialogView != null) {
                dlgWindow.setContentView(signDialogView);
                dlgWindow.setGravity(Gravity.BOTTOM);
            }
            WindowManager.LayoutParams params = dlgWindow.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dlgWindow.setAttributes(params);
        } else {
            getSignDataFromDb();
            signDialog.show();
        }
    }

    /**
     * The custom entry closes the dialog and opens CustomeSignModuleActivity with request code
     * 104; the title it returns becomes the sign name in onActivityResult.
     */
    private void setClickListener(TextView tv_cancel, LinearLayout layout_custome) {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signDialog.dismiss();
            }
        });
        layout_custome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signDialog.dismiss();
                Intent intent = new Intent(ExpressSignActivity.this, CustomeSignModuleActivity.class);
                startActivityForResult(intent, 104);
            }
        });
    }

    /**
     * 处理自定义签收方式点击事件
     *
     * @param mSignModel
     */
    @Override
    public void onSignTypeSelected(CustomeSignTypeModel mSignModel) {
        if (signDialog != null) {
            signDialog.dismiss();
        }
        if (mSignModel != null) {
            uEntity.setSignName(mSignModel.getTitleName());
        }
    }

    /**
     * token过期后重新登录
     */
    private void reLoginForOverTimeToken() {
        //清除所有的acitvity
        SessionManager.getInstance().finishAllActivities();
        Intent intent = new Intent(ExpressSignActivity.this, mActivity.getClass());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑EventBus
        EventBus.getDefault().unregister(this);
        if (mBtReceiver != null) {
            unregisterReceiver(mBtReceiver);
        }
        if (mBtDevAdapter != null) {
            mBtDevAdapter.release();
            mBtDevAdapter = null;
        }

        //回收工作--防止内存泄露/溢出
        recyclePageParameters();
    }

    @Override
    public void finish() {
        super.finish();
        recyclePageParameters();
    }

    /**
     * Dismisses the dialogs and drops the lists, adapters and views. Setting uEntity and
     * alreadyExistList to null makes getDataFromDb and handlerBleScanData return early for
     * callbacks that arrive after the screen has finished.
     */
    private void recyclePageParameters() {
        if (scanResultList != null) {
            scanResultList.clear();
            scanResultList = null;
        }
        if (bleDevdialog != null) {
            bleDevdialog.dismiss();
            bleDevdialog = null;
        }
        if (carSignDialog != null) {
            carSignDialog.dismiss();
            carSignDialog = null;
        }
        if (mSDEditDialog != null) {
            mSDEditDialog.dismiss();
            mSDEditDialog = null;
        }
        if (alreadyExistList != null) {
            alreadyExistList.clear();
            alreadyExistList = null;
        }
        if (mUploadList != null) {
            mUploadList.clear();
            mUploadList = null;
        }
        if (mList != null) {
            mList.clear();
            mList = null;
        }
        if (noValidateList != null) {
            noValidateList.clear();
            noValidateList = null;
        }
        if (normalList != null) {
            normalList.clear();
            normalList = null;
        }

        if (codDialog != null) {
            codDialog.dismiss();
            codDialog = null;
        }

        if (bleDevdialog != null) {
            bleDevdialog.dismiss();
            bleDevdialog = null;
        }
        if (mCustomeAdapter != null) {
            mCustomeAdapter.getSignTypes().clear();
            mCustomeAdapter = null;
        }

        if (signDialog != null) {
            signDialog.dismiss();
            signDialog = null;
        }

        if (mSignListData != null) {
            mSignListData.clear();
            mSignListData = null;
        }

        signRyList = null;
        signDialogView = null;
        mAdapter = null;
        uEntity = null;
        dialogView = null;
        dialogCodView = null;

        if (delayHandler != null) {
            // Removes a pending delayed search before dropping the Handler, so it cannot run
            // against the cleared page.
            delayHandler.removeCallbacks(delayRunnable);
            delayHandler = null;
        }
        if (delayRunnable != null) {
            delayRunnable = null;
        }
    }

    /**
     * 校验单据是否能进行签收
     */
    private void getWaybillNoState(WaybillNoSatesEntity requestEntity) {
        // If showLoadingDialog returns false no request is sent, and isValidate stays as it was.
        if (!showLoadingDialog()) {
            return;
        }
        CommonApi.getInstance().getWaybillNoState(new BaseObserver<BaseResponse<ArrayList<ValidateExpressBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // On failure, synchronous mode clears scanResultList so the same numbers can be
                // scanned again; asynchronous mode keeps it because those numbers are already
                // stored.
                binding.refreshLayout.finishRefresh();
                hideLoadingDialog();
                isValidate = false;
                if (!asynchFlag && scanResultList != null) {
                    scanResultList.clear();
                }
                handlerFaliue(e);
            }

            @Override
            public void onNext(BaseResponse<ArrayList<ValidateExpressBean>> baseResponse) {
                hideLoadingDialog();
                binding.refreshLayout.finishRefresh();
                isValidate = false;
                // Code 200 with results routes them by mode: asynchronous mode only updates rows
                // already stored, while synchronous mode updates or inserts. Code 4003 opens the
                // token-expired dialog, and other codes show the message.
                if (baseResponse != null && baseResponse.code == 200) {
                    if (baseResponse.data != null && baseResponse.data.size() > 0) {
                        if (asynchFlag) {
                            updateOrderStatusAsynch(baseResponse.data);
                        } else {
                            insertOrUpdateLocalDbFromSynch(baseResponse.data);
                        }
                    }
                } else if (baseResponse.code == 4003) {
                    showTokenExpiredDialog(baseResponse.message);
                } else {
                    ToastUtils.showToast(ExpressSignActivity.this, baseResponse.message);
                }
            }
        }, new Gson().toJson(requestEntity));
    }

    /**
     * 异步校验结果--只更新本地已存在的数据
     *
     * @param data
     */
    private void updateOrderStatusAsynch(ArrayList<ValidateExpressBean> data) {
        // Numbers with no stored row are skipped; one reload follows the whole batch.
        if (data != null && data.size() > 0) {
            ScanResultModel model;
            for (ValidateExpressBean bean : data) {
                model = (ScanResultModel) DbHelper.getInstance().getDaoSession().getScanResultModelDao()
                        .queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(mModuleName)
                                , ScanResultModelDao.Properties.JobNumber.eq(SPUtils.getStringValue("JOB_NUMBER")),
                                ScanResultModelDao.Properties.ExpressScanNo.eq(bean.waybillNo)).build().unique();
                if (model != null) {
                    updateLocalDbData(bean, model);
                }
            }
            getDataFromDb();
        }
    }

    /**
     * 同步请求更新数据库内容
     *
     * @param data
     */
    private void insertOrUpdateLocalDbFromSynch(ArrayList<ValidateExpressBean> data) {
        // For each result, updates the stored row or, if none exists, decides through
        // insertDataToLocalDb whether to insert; one reload follows the batch.
        if (data != null && data.size() > 0) {
            ScanResultModel model;

            for (ValidateExpressBean bean : data) {
                model = (ScanResultModel) DbHelper.getInstance().getDaoSession().getScanResultModelDao()
                        .queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(mModuleName), ScanResultModelDao.Properties.JobNumber.eq
                                (SPUtils.getStringValue("JOB_NUMBER")), ScanResultModelDao.Properties
                                .ExpressScanNo.eq(bean.waybillNo)).build().unique();
                if (model != null) {
                    updateLocalDbData(bean, model);
                } else {//本地不存在则插入
                    insertDataToLocalDb(bean);
                }
            }
            getDataFromDb();
        }
    }


    /**
     * 根据校验结果插入数据或进行提示
     *
     * @param bean
     */
    private void insertDataToLocalDb(ValidateExpressBean bean) {
        if (bean != null) {
            // Intercepted, already signed, not-for-delivery and other-organization results show a
            // blocking dialog and are not stored.
            if ((bean.code == WaybillNoValidateEnum.INTERCEPT.getValidateCode()
                    || bean.code == WaybillNoValidateEnum.SIGNED.getValidateCode()
                    || bean.code == WaybillNoValidateEnum.NOT_DELIVERY.getValidateCode()
                    || bean.code == WaybillNoValidateEnum.NOT_CURRENT_ORG.getValidateCode())) {
                //异常件弹框 运单已签收，运单已拦截，不是本部门的件 提示信息直接弹框
                showValidateDialog(bean.message, bean.expressName + "：" + bean.waybillNo);
            } else if (bean.codStatus == 1) {
                showCodeDialog(bean, "代收/到付", bean.expressName + "：" + bean.waybillNo + "\n" + bean.codInfo);
            } else if (bean.code == 200 || bean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode()) {
                insertDataToDb(bean);
            } else {
                ToastUtils.showToast(this, bean.message);
            }
        }
    }

    private void insertDataToDb(ValidateExpressBean bean) {
        // For an unknown carrier, status, message and COD fields are written as -100 or empty and
        // no detail fetch follows; otherwise the server's values are stored and getWaybillInfor
        // requests recipient details for the number.
        ScanResultModel model = new ScanResultModel(null, mModuleName, SPUtils.getStringValue("CAR_SIGN" + SPUtils
                .getStringValue("JOB_NUMBER")), SPUtils.getStringValue("JOB_NUMBER"), bean.expressName,
                bean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? -100 : bean.code,
                bean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? "" : bean.message,
                bean.waybillNo, DateUtils.getCurrentDate("yyyy-MM-dd HH:mm"), bean.expressCode, "",
                "", "", bean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? -100 : bean.codStatus,
                bean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? "" : bean.codCharge,
                bean.code == WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode() ? "" : bean.codInfo,
                "", "", "", -100, 0, "", 0, bean.tipStatus, TextUtils.isEmpty(bean.tipMsg) ? "" : bean.tipMsg,
                bean.freshStatus, TextUtils.isEmpty(bean.freshMsg) ? "" : bean.freshMsg, "");
        DbHelper.getInstance().getuScanManager().insertOrReplace(model);

        if (bean.code != WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode()) {
            //对于有效单号请求录入信息
            getWaybillInfor(bean.waybillNo, bean.expressCode);
        }
    }

    /**
     * 弹框
     *
     * @param bean
     */
    private void showCodeDialog(ValidateExpressBean bean, String title, String subTitle) {
        // Not cancelable and the negative button has an empty label; only confirming stores the
        // row, through insertDataToDb.
        new SDEnsureDialog(this).builder()
                .setTitle(title).setSubTitle(subTitle)
                .setPositiveButton("确定", getResources().getColor(com.uuzuche.lib_zxing.R.color.blue), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        insertDataToDb(bean);
                    }
                })
                .setNegativeButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * 弹框
     */
    private void showValidateDialog(String title, String subTitle) {
        // Informational only: both buttons do nothing and the number is not stored.
        new SDEnsureDialog(this).builder()
                .setTitle(title).setSubTitle(subTitle)
                .setPositiveButton("确定", getResources().getColor(R.color.blue), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setNegativeButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * 更新本地数据
     *
     * @param bean
     * @param model
     */
    private void updateLocalDbData(ValidateExpressBean bean, ScanResultModel model) {
        // Carrier name and code are always overwritten; message, status and COD fields change only
        // when bean.code is positive, so a non-positive code keeps the stored status. Only code
        // 200 triggers the detail fetch.
        model.setExpressName(bean.expressName);
        model.setExpressCmpCode(bean.expressCode);
        if (bean.code > 0) {
            model.setOrderMessage(bean.message);
            model.setOrderCode(bean.code);
            model.setCodCharge(bean.codCharge);
            model.setCodInfo(bean.codInfo);
            model.setCodStatus(bean.codStatus);
        }
        DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(model);

        if (bean.code == 200) {
            getWaybillInfor(bean.waybillNo, bean.expressCode);
        }
    }

    /**
     * 获取面单信息
     */
    private void getWaybillInfor(String waybillNo, String expressCompanyCode) {
        // A reply with code 200 and data updates the row; other replies pass without notice, and
        // errors show their message. Both paths clear isValidate and end the refresh.
        CommonApi.getInstance().getWaybillInfor(new BaseObserver<BaseResponse<WaybillInforResponse>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                isValidate = false;
                binding.refreshLayout.finishRefresh();
                ToastUtils.showToast(ExpressSignActivity.this, e.message);
            }

            @Override
            public void onNext(BaseResponse<WaybillInforResponse> baseResponse) {
                isValidate = false;
                binding.refreshLayout.finishRefresh();
                if (baseResponse != null && baseResponse.code == 200) {
                    WaybillInforResponse data = baseResponse.data;
                    if (data != null) {
                        updateLocalData(data, waybillNo);
                    }
                }
            }
        }, new Gson().toJson(new WaybillInforRequestEntity(waybillNo, expressCompanyCode)));
    }

    /**
     * 更新本地数据库对应的面单信息
     *
     * @param data
     */
    private void updateLocalData(WaybillInforResponse data, String waybillNo) {
        // Setting OrderInforCode to 200 keeps the row out of noInforList on later refreshes,
        // because getDataFromDb queues only rows whose code is -100. The reload runs even when
        // data is null.
        if (data != null) {
            ScanResultModel model = (ScanResultModel) DbHelper.getInstance().getDaoSession().getScanResultModelDao()
                    .queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(mModuleName), ScanResultModelDao.Properties.JobNumber.eq
                            (SPUtils.getStringValue("JOB_NUMBER")), ScanResultModelDao.Properties.ExpressScanNo.eq(waybillNo)).build()
                    .unique();
            if (model != null) {
                //对于部分数据的更新
                model.setOrderInforCode(200);
                model.setReceiveAddress(data.recipientAddress);
                model.setReceiveName(data.recipientMan);
                model.setReceivePhone(data.recipientMobile);
                model.setVipStatus(data.vipStatus);
                model.setChangeAddrStatus(data.changeAddrStatus);
                model.setChangeAddrMsg(data.changeAddrMsg);
                DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(model);
            }
        }
        getDataFromDb();
    }

    /**
     * 插入更新数据
     *
     * @param data
     */
    private void updateOrderStatus(ArrayList<ValidateExpressBean> data) {
        // Applies the same field rules as updateLocalDbData to rows already stored, without a
        // detail fetch or a reload.
        if (data != null && data.size() > 0) {
            ScanResultModel model;
            for (ValidateExpressBean bean : data) {
                model = (ScanResultModel) DbHelper.getInstance().getDaoSession().getScanResultModelDao()
                        .queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(mModuleName), ScanResultModelDao.Properties.JobNumber.eq
                                (SPUtils.getStringValue("JOB_NUMBER")), ScanResultModelDao.Properties.ExpressScanNo.eq(bean
                                .waybillNo)).build().unique();
                if (model != null) {
                    model.setExpressName(bean.expressName);
                    model.setExpressCmpCode(bean.expressCode);
                    if (bean.code > 0) {
                        model.setOrderMessage(bean.message);
                        model.setOrderCode(bean.code);
                        model.setCodCharge(bean.codCharge);
                        model.setCodInfo(bean.codInfo);
                        model.setCodStatus(bean.codStatus);
                    }
                    DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(model);
                }
            }
        }
    }

    /**
     * 查询正常状态单号的cod状态
     */
    private void requestCodStatus() {
        // Sends normalList wrapped in a SignValidateEntity and sends nothing when the list is
        // empty; a reply with code 200 and data goes to updateCodStatus.
        if (normalList != null && normalList.size() > 0) {
            CommonApi.getInstance().getWaybillNoCodState(new BaseObserver<BaseResponse<ArrayList<SignCodBean>>>(null) {
                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    hideLoadingDialog();
                    isValidate = false;
                }

                @Override
                public void onNext(BaseResponse<ArrayList<SignCodBean>> baseResponse) {
                    hideLoadingDialog();
                    isValidate = false;
                    if (baseResponse != null && baseResponse.code == 200) {
                        if (baseResponse.data != null && baseResponse.data.size() > 0) {
                            updateCodStatus(baseResponse.data);
                        }
                    } else if (baseResponse.code == 4003) {
                        showTokenExpiredDialog(baseResponse.message);
                    } else {
                        ToastUtils.showToast(ExpressSignActivity.this, baseResponse.message);
                    }
                }
            }, new Gson().toJson(new SignValidateEntity(normalList)));
        }
    }

    /**
     * 更新本地数据库cod状态
     */
    private void updateCodStatus(ArrayList<SignCodBean> data) {
        // For each matching stored row, logs the server's iscod value and the stored COD status
        // and writes the row back, then reloads once.
        if (data != null && data.size() > 0) {
            ScanResultModel model;

            for (SignCodBean bean : data) {
                model = (ScanResultModel) DbHelper.getInstance().getDaoSession().getScanResultModelDao()
                        .queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(mModuleName),
                                ScanResultModelDao.Properties.JobNumber.eq(SPUtils.getStringValue("JOB_NUMBER")),
                                ScanResultModelDao.Properties.ExpressScanNo.eq(bean.waybillNo)).build().unique();
                if (model != null) {
                    LogUtils.logInfo(TAG, "bean.iscod:" + bean.iscod);
                    LogUtils.logInfo(TAG, "CodStatus:" + model.getCodStatus());
                    DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(model);
                }
            }
            getDataFromDb();
        }
    }

    /**
     * 列表刷新时校验所有单号
     */
    private void validateWaybill() {
        // Sets isValidate before the reload so the reload queues unvalidated rows and rows missing
        // details.
        isValidate = true;
        getDataFromDb();
    }

    /**
     * 接收扫描数据事件，校验单号格式后进行保存和校验
     */
    @Override
    public synchronized void onMessage(MessageEvent event) {
        super.onMessage(event);
        String barcode = (String) event.getObject();
        if (!InputValidator.checkIsOnlyHasNumAndChar(barcode) || barcode.length() <= 8 || barcode.length() > 50) {
            if (!barcode.equals(lastScanResult)) {
                lastScanResult = barcode;
                ExpressUtils.playFromRawFile(com.talnelin.base.R.raw.illegal_waybillno);
                ToastUtils.showToast(BaseApplication.getmContext(), "非法单号！");
            }
            return;
        }

        LogUtils.logInfo(TAG, DeviceUtils2.getBuildBrandModel() + " 扫描得到的数据:" + event.getObject());
        binding.searchEt.clearFocus();
        // Asynchronous mode handles every scan. Synchronous mode drops a scan while isValidate is
        // set and sets the flag itself; a validation callback or a handlerBleScanData rejection
        // clears it.
        if (asynchFlag) {
            handlerBleScanData((String) event.getObject());
        } else if (!isValidate) {
            isValidate = true;
            handlerBleScanData((String) event.getObject());
        }
    }

}
