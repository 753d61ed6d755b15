/*
 * Runs a dispatch-scanning screen. Waybill numbers come in from the camera scanner, a Bluetooth
 * scan gun, a hardware laser-scan event or typed entry. Each number is checked locally for shape
 * and for duplicates, then validated against the server and cached in a local greenDAO table
 * filtered by module name and job number. That table feeds the list: most paths end in
 * getDataFromDb, which rebuilds mList, alreadyExistList and the two pending lists from it. In
 * asynchronous mode a placeholder row is written before validation; in synchronous mode a row is
 * written only once the server accepts the number. Checked or all valid rows are uploaded and then
 * deleted locally.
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
import android.view.View;
import android.view.Window;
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
import com.talnelin.database.DbHelper;
import com.talnelin.greendao.gen.ScanResultModelDao;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.common.api.CommonApi;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.ValidateExpressBean;
import com.talnelin.network.common.api.bean.WaybillInforRequestEntity;
import com.talnelin.network.common.api.bean.WaybillInforResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.ActivityExpressDeliverBinding;
import com.talnelin.scan.entity.ExpressDeliverPageEntity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import win.lioil.bluetooth.autoconnect.BluetoothReceiver;
import win.lioil.bluetooth.bt.BtDevAdapter;
import win.lioil.bluetooth.callback.FoundBleListener;

/**
 * The activity also serves as the scan-gun result callback (handlerBleScanData), the Bluetooth
 * discovery listener (foundDev) and the title-bar right-button handler (rightBtnCallBack, which
 * opens manual waybill entry).
 */
public class ExpressDeliverActivity extends MvvmActivity<ActivityExpressDeliverBinding, MvvmBaseViewModel>  implements ClickHelper.RightBtnListener, FoundBleListener, BtDevAdapter.BleScanResult{
    private static final String TAG = "ExpressDeliverActivity";
    private HPRTHelper mHelper;// 声明HPRTHelper
    /**
     *上传Adapter*/
    private ScansListRecyclerViewAdapter mAdapter;
    /**
     * 蓝牙适配器*/
    private BtDevAdapter mBtDevAdapter;
    /**
     *蓝牙接收器*/
    private BluetoothReceiver mBtReceiver;
    /**
     * 登录页面的Activity，token过期时重新登录使用*/
    private Activity mActivity;
    /**
     * 整个listView的数据源*/
    private ArrayList<AddressItemViewViewModel> mList;
    /**
     * 需要提交的数据源*/
    private ArrayList<AddressItemViewViewModel> mUploadList;
    /**
     * 已扫描列表*/
    private ArrayList<String> scanResultList;
    /**
     * 本地数据库中已存在的扫描单号列表*/
    private ArrayList<String> alreadyExistList;
    /**
     * 设置车签弹框*/
    private MySDCustomDialog carSignDialog;
    /**
     * 页面实体类相关*/
    private ExpressDeliverPageEntity uEntity;
    /**
     * 运单号最小长度*/
    private int minWaybillLength=8;
    /**
     * 要求扫描运单最大长度*/
    private int maxWaybillLength=50;
    /**
     * 是否是异步上传，同步和异步上传入库数据有差异*/
    private boolean asynchFlag=false;
    /**
     * 显示选中items的项数*/
    public int mItemCount;
    /**
     * 判断是否有异常件*/
    private boolean isContainErrorOrder=false;
    /**
     * 判断是否显示⬇*/
    private boolean isShowScrollNote=false;
    /**
     * 摄像头扫描入库防抖动时间间隔*/
    private long mFirstOpenCameraTime;
    /**
     * 最后一次扫描成功,解决同一个条码重复播放扫描声的问题*/
    public String mLastScanRes;
    private long lastTime=0;
    //无网络时本地入库校验数据校验时防抖
    private boolean isValidate=false;
    /**
     * 是否手机扫描开关是关闭的*/
    boolean mobileScanSwithIsClosed;
    /**
     * 是否枪扫描开关是否关闭*/
    boolean barGunScanSwitchIsClosed;
    /**
     *判断是否是输入单号时调用系统摄像头扫描二维码*/
    private boolean isGetMailNoFromCameraFlag=false;
    /**
     * 标识是否扫描过一个运单号后关闭扫描窗口*/
    private boolean isContinueScanFlag=true;
    /**
     * Kept in a field so the positive-button handler can read the typed text through getMsg;
     * recyclePageParameters dismisses it and sets it to null.
     */
    private LableEditDialog mSDEditDialog;
    /***
     * 蓝牙设备列表弹框*/
    public Dialog bleDevdialog;
    /**
     * 蓝牙设备列表弹框的视图*/
    public View dialogView=null;
    /**
     * The value filters every database query through the TabName column and is sent as the tab
     * name to the capture and search screens. ExpressUtils.getOptType also derives the operation
     * type from it, so changing it hides rows already stored under the old name.
     */
    private String mModuleName="派件扫描";
    //无网络时本地派件扫描所有未校验的单号列表
    private ArrayList<String> noValidateList;
    //本地派件扫描中尚未获取验视信息的数据
    private ArrayList<ScanResultModel> noInforList;
    //录入单号时界面没有完全加载出来时的处理
    private Handler delayHandler;
    private Runnable delayRunnable;
    //RecycleView 是否在滑动
    private boolean scrollFlag=false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_express_deliver;
    }

    @Override
    protected void initViews() {
        super.initViews();
        //判断是否是异步校验
        asynchFlag= SPUtils.getBooleanValue("SCAN_VALIDATE_ASYNCHRONOUS");
        //相关实例化参数
        CCResult ccResult = CC.obtainBuilder("Login").setActionName("getLoginActivity").build().call();
        if (ccResult != null && ccResult.getDataMap() != null) {
            mActivity = (Activity) ccResult.getDataMap().get("Activity");
        }
        // Created before setPageData because getDataFromDb, reached from there, appends every
        // stored number to this list.
        alreadyExistList=new ArrayList<>();
        // Registration is what delivers the AddressSubItemCheckOrUncheck events to
        // subItemCheckOrUncheck; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setPageData();
        //获取扫描的开关信息判断手机扫描和枪扫描开关是否打开
        mobileScanSwithIsClosed=SPUtils.getBooleanValue("CLOSE_MOBILE_SCAN_SWITCH");
        barGunScanSwitchIsClosed=SPUtils.getBooleanValue("CLOSE_BAR_GUN_SCAN_SWITCH");
    }

    /**
     *页面基本数据设置*/
    public void setPageData(){
        //默认初始化页面实体类
        uEntity=new ExpressDeliverPageEntity();
        binding.setMyClickHandler(new ClickHelper(this));//标题栏
        binding.setEntity(new CommonTitleModel(mModuleName,true));
        binding.setPageEntity(uEntity);
        binding.setPresenter(this);
        binding.listview.setHasFixedSize(true);
        binding.listview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter=new ScansListRecyclerViewAdapter(mModuleName);
        binding.listview.setAdapter(mAdapter);
        binding.refreshLayout.setEnableLoadMore(false);
        //页面初始化时设置可以下拉刷新
        binding.refreshLayout.setEnableRefresh(true);
        //默认输入框没有焦点
        binding.searchEt.clearFocus();
        setLoadSir(binding.refreshLayout);
        setListener();
        // Runs last so the adapter, listeners and refresh layout are already in place when the
        // first database load fills the list.
        initPageData();
    }
    private void initPageData(){
        if (mBtReceiver == null){
            // The receiver is given this activity as its FoundBleListener, so discovered devices
            // arrive in foundDev; recycle unregisters it.
            mBtReceiver = new BluetoothReceiver(this, this);
        }

        if (mBtDevAdapter == null){
            mBtDevAdapter = new BtDevAdapter(getApplicationContext(), this);
        }
        //默认显示本地数据库已扫描过的件数
        getDataFromDb();
    }
    /**
     * 设置RecyclerView的监听事件*/
    private void setListener(){
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh sets isValidate before reloading, so the reload collects
                // unvalidated numbers and numbers with missing info and sends them to the server
                // again.
                validateWaybill();
            }
        });
        binding.listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // scrollFlag keeps the last state pushed to uEntity, so the dragging and settling
                // states that follow one another only set the page flag once per gesture.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    scrollFlag=false;
                    uEntity.setScrollFlag(false);
                }else if (!scrollFlag){
                    scrollFlag=true;
                    if (uEntity!=null)
                    uEntity.setScrollFlag(true);
                }

            }
        });
        binding.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //当输入框中的数据清除时自动刷新未根据单号查询之前的数据
                if (TextUtils.isEmpty(editable.toString()))
                    getDataFromDb();
            }
        });

    }

    /**
     *一键上传数据*/
    public void uploadAllData(View view){
        if (mList!=null&&mList.size()>0) {
            // With isClickUploadAll set, collectUploadData takes every row whose status is 200,
            // checked or not; the flag is cleared again after the upload result or when nothing
            // qualifies.
            uEntity.isClickUploadAll=true;
            collectUploadData();
        } else {
            ToastUtils.showToast(this, "没有数据不能上传！");
        }
    }
    /**
     *清除数据*/
    public void clickDelBtn(View view){
        ArrayList<AddressItemViewViewModel>delList=new ArrayList<>();
        if (mList!=null&&mList.size()>0) {
            for (AddressItemViewViewModel itemViewViewModel : mList) {
                // Only checked rows are collected; the rows are deleted only after the user
                // confirms in showNoteBeforeDel.
                if (itemViewViewModel.isSubCheck())
                    delList.add(itemViewViewModel);
            }
            if (delList.size()==0){
                ToastUtils.showToast(this, "请勾选需要删除的数据");
            }else {
                showNoteBeforeDel(delList);
            }
        } else {
            ToastUtils.showToast(this, "没有数据不能删除！");
        }
    }
    /**
     *上传数据*/
    public void uploadBtnClick(View view){
        collectUploadData();
    }
    /**
     * 汇集上传的数据*/
    private void collectUploadData(){
        // The operation type comes from the module name and is sent with each row, along with the
        // delivery area from the page entity.
        String mTypeId= ExpressUtils.getOptType(mModuleName);
        //上传已勾选数据
        if (mList!=null&&mList.size()>0){
            ArrayList<ScanRequestEntity>mUploadEntity=new ArrayList<>();
            // mUploadList is reused across uploads because the success callback deletes exactly
            // these rows from the database.
            if (mUploadList!=null){
                mUploadList.clear();
            }else {
                mUploadList =new ArrayList<>();
            }
            for (AddressItemViewViewModel model:mList){
                //只有正常的快件才能进行上传
                if (model.orderStatus==200&& (model.isSubCheck() ||uEntity.isClickUploadAll)){
                    mUploadEntity.add(new ScanRequestEntity(model.scanCode,model.expressCmpCode,mTypeId,uEntity.getDeleverAera()));
                    mUploadList.add(model);
                }else {
                    if (model.isSubCheck()&&!isContainErrorOrder)
                        isContainErrorOrder=true;
                }
            }
            // When no row qualifies, the error toast is shown and both flags are reset here,
            // because uploadData and its callbacks never run.
            if (mUploadEntity.size()!=0){
                uploadData(mUploadEntity);
            }else {
                ToastUtils.showToast(this,"存在异常件不能上传,请下滑界面校验！");
                isContainErrorOrder=false;
                uEntity.isClickUploadAll=false;
            }
        } else {
            ToastUtils.showToast(this, "没有数据不能上传！");
            uEntity.isClickUploadAll=false;
        }
    }
    /**
     *扫描*/
    public void scanBtnClick(View view){
        // Camera scanning wins whenever its switch is open; the scan gun is used only when the
        // camera switch is closed and the gun switch is open.
        if (!mobileScanSwithIsClosed){
            isContinueScanFlag=true;
            openCamera();
        }else if (!barGunScanSwitchIsClosed){
            getExistScanCodeFromDb();
            showBleDeviceList();
        }else if (mobileScanSwithIsClosed&&barGunScanSwitchIsClosed){
            ToastUtils.showToast(BaseApplication.getmContext(), BaseApplication.getmContext().getResources().getString(R.string.scan_setting_note));
        }
    }
    private void showCarSignDialog(){
        // Skip starts scanning without saving; confirm requires non-empty text, saves it, then
        // starts scanning; the scan icon opens the camera for a single shot, whose result
        // onActivityResult writes back into this dialog's text field.
        carSignDialog=new MySDCustomDialog(this, R.layout.scan_car_sign_layout, new int[]{R.id.tv_skip,R.id.tv_confirm,R.id.icon_scan}, R.id.edt_alert_dialog_content,R.id.note,new MySDCustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(MySDCustomDialog customDialog, View childView) {
                if (childView.getId()==R.id.tv_skip){
                    if (!mobileScanSwithIsClosed){
                        isContinueScanFlag=true;
                        openCamera();
                    }else if (!barGunScanSwitchIsClosed){
                        getExistScanCodeFromDb();
                        showBleDeviceList();
                    }else if (mobileScanSwithIsClosed&&barGunScanSwitchIsClosed){
                        ToastUtils.showToast(BaseApplication.getmContext(), BaseApplication.getmContext().getResources().getString(R.string.scan_setting_note));
                    }
                    carSignDialog.dismiss();
                }else if (childView.getId()==R.id.tv_confirm){
                    if (TextUtils.isEmpty(carSignDialog.getEtText()))
                    {
                        ToastUtils.showToast(ExpressDeliverActivity.this,"请输入车签号!");
                    }else {
                        // The car sign and its scan note are stored in shared preferences before
                        // scanning starts, so rows written later can read a car sign value.
                        SPUtils.saveStringValue("CAR_SIGN",carSignDialog.getEtText());
                        SPUtils.saveStringValue("CAR_SIGN_SCAN_RESULT",carSignDialog.getNoteString());
                        if (!mobileScanSwithIsClosed){
                            isContinueScanFlag=true;
                            openCamera();
                        }else if (!barGunScanSwitchIsClosed){
                            getExistScanCodeFromDb();
                            showBleDeviceList();
                        }else if (mobileScanSwithIsClosed&&barGunScanSwitchIsClosed){
                            ToastUtils.showToast(BaseApplication.getmContext(), BaseApplication.getmContext().getResources().getString(R.string.scan_setting_note));
                        }
                        carSignDialog.dismiss();
                    }
                }else if (childView.getId()==R.id.icon_scan){
                    //点击车签输入弹窗时的扫摄像头扫描一次后关闭摄像头
                    isContinueScanFlag=false;
                    openCamera();
                }
            }
        },false);
        carSignDialog.show();
    }
    /**
     * 显示扫描类型选择弹框
     * 相机扫描和蓝牙扫描*/
    private void showScanTypeDialog(){
        MySDCustomDialog scanTypeDialog = new MySDCustomDialog(ExpressDeliverActivity.this,
                R.layout.scan_select_layout, new int[]{R.id.scan_phone_layout, R.id.scan_pistol_layout, R.id.scan_select_cancle_btn}, new MySDCustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(MySDCustomDialog customDialog, View childView) {
                if (childView.getId() == R.id.scan_phone_layout) {
                    isContinueScanFlag=true;
                    openCamera();
                } else if (childView.getId() == R.id.scan_pistol_layout) {
                    getExistScanCodeFromDb();
                    showBleDeviceList();
                } else if (childView.getId() == R.id.scan_select_cancle_btn) {
                }
            }
        });
        scanTypeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        scanTypeDialog.show();
    }
    /**
     * 显示连接的蓝牙设备列表*/
    private void showBleDeviceList(){
        // Bluetooth discovery is only started after coarse location permission is granted; when it
        // is denied, the user just sees a toast and no device list opens.
        requestPermissions(new PermissionCallback() {
            @Override
            public void onGranted() {
                judgementBleAndOpen();
            }

            @Override
            public void onDenied() {
                ToastUtils.showToast(ExpressDeliverActivity.this, "没有授权定位权限，暂时不能使用蓝牙！");
            }
        },Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 定位权限打开成功回调并判断蓝牙是否打开*/
    private void judgementBleAndOpen(){
        BluetoothAdapter adapter= BluetoothAdapter.getDefaultAdapter();
        if (adapter==null){
            ToastUtils.showToast(this,"本机没有找到蓝牙硬件或驱动！");
            return;
        }
        if (!adapter.isEnabled()){
            // enable() only requests that Bluetooth be switched on; the list dialog opens right
            // away and starts discovery in showBlueToothDeviceList.
            adapter.enable();
        }
        showBlueToothDeviceList();
    }
    /**
     * 打开可连接蓝牙设备列表*/
    private void showBlueToothDeviceList(){
        // The device dialog is built once and reused; later calls only show it again and restart
        // discovery.
        if (bleDevdialog==null){
             bleDevdialog=DialogUtils.showDialog(this, new IDialogView() {
                @Override
                public void initDiaViewAndEvent(View dialogView, AlertDialog.Builder builder) {
                    bleRyList=dialogView.findViewById(R.id.select_pistol_recycle_list);
                    ble_list_progessbar=dialogView.findViewById(R.id.ble_list_progessbar);
                    bleRyList.setLayoutManager(new LinearLayoutManager(ExpressDeliverActivity.this));
                    TextView tvCancel=dialogView.findViewById(R.id.tv_cancel);
                    TextView tvConfirm=dialogView.findViewById(R.id.tv_confirm);
                    setClickListener(tvCancel,tvConfirm);
                    // Exactly one of the device list and the progress bar is visible: the list
                    // when BtDevAdapter already holds devices, the progress bar otherwise.
                    // foundDev swaps them when the first device arrives.
                    bleRyList.setVisibility(BtDevAdapter.getDevices()!=null&&BtDevAdapter.getDevices().size()>0?View.VISIBLE:View.GONE);
                    ble_list_progessbar.setVisibility(BtDevAdapter.getDevices()==null||BtDevAdapter.getDevices().size()==0?View.VISIBLE:View.GONE);
                    bleRyList.setAdapter(mBtDevAdapter);
                    BluetoothAdapter.getDefaultAdapter().startDiscovery();
                    // The inflated view is kept so it can be set as the window content after show
                    // and so foundDev can reach the dialog views.
                    ExpressDeliverActivity.this.dialogView=dialogView;
                }
                private void setClickListener(TextView cancel,TextView confirm){
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleDevdialog.dismiss();
                        }
                    });
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleDevdialog.dismiss();
                        }
                    });
                }
            },R.layout.select_pistol_layout);
            bleDevdialog.show();
            Window window=bleDevdialog.getWindow();
            if (dialogView!=null)
                window.setContentView(dialogView);
        }else {
            bleDevdialog.show();
            BluetoothAdapter.getDefaultAdapter().startDiscovery();
        }
    }
    @Override
    public void foundDev(BluetoothDevice device) {
        LogUtils.logInfo("ExpressDeliverActivity", "foundDev()--->"+device.getName());
        // Every discovered device is added to the adapter; the null checks cover discovery results
        // that arrive before the dialog views exist.
        mBtDevAdapter.addDevice(device);
        if (bleRyList!=null)
        bleRyList.setVisibility(View.VISIBLE);
        if (ble_list_progessbar!=null)
        ble_list_progessbar.setVisibility(View.GONE);
    }
    private RecyclerView bleRyList;

    private LinearLayout ble_list_progessbar;

    /**
     * 从数据库中获取已扫描单号，防止最后保存在数据库中的数据出现错乱
     *
     * */
    private void getExistScanCodeFromDb(){
        // Reloads alreadyExistList from the database before gun scanning starts, so
        // handlerBleScanData's duplicate check sees the current rows; nothing is reloaded while
        // viewModel is null.
        if (viewModel!=null) {
            initOrClearAlExistList();
            alreadyExistList=getScanCodeFromDb();
        }
    }

    /**查询出已读扫描条码
     *扫描结果集合*/
    public ArrayList<String> getScanCodeFromDb(){
        ArrayList<String>  scanResults=new ArrayList<>();
        // Returns every stored number for this module and the current job number, in query order;
        // an empty table gives an empty list, never null.
        List<ScanResultModel> list = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder()
                .where(ScanResultModelDao.Properties.TabName.eq(mModuleName),
                        ScanResultModelDao.Properties.JobNumber.eq(SPUtils.getStringValue("JOB_NUMBER")))
                .list();
        if (list!=null&&list.size()>0){
            for (ScanResultModel item:list){
                scanResults.add(item.getExpressScanNo());
            }
        }
        return scanResults;
    }

    /**
     * 上传数据*/
    private void uploadData(ArrayList<ScanRequestEntity> mUploadEntity){
        // The upload is skipped when showLoadingDialog returns false.
        if (!showLoadingDialog())
                return;
        hideSoftInput();
        CommonApi.getInstance().uploadScanData(SPUtils.getStringValue("USER_TOKEN"), new Gson().toJson(mUploadEntity), new BaseObserver<BaseResponse>(null) {
            @Override
            public void onNext(BaseResponse entityResponse) {
                showContent();
                hideLoadingDialog();
                // recyclePageParameters sets these fields to null, so a response that arrives
                // after the screen is finished or destroyed is dropped here.
                if (uEntity==null||mUploadList==null)
                    return;
                if (entityResponse.code==200){
                    ToastUtils.showToast(ExpressDeliverActivity.this, "数据上传成功!");
                    //删除本地数据库已经上传成功的数据
                    uploadSuccessOrDel(mUploadList);
                    mUploadList.clear();
                    if (uEntity.isClickUploadAll||isContainErrorOrder)
                        //显示代收金额和异常件信息
                        showCodAndExcepOrderNote();
                }else if (entityResponse.code==4003){
                    // Code 4003 from the response body opens the token-expired dialog instead of a
                    // toast; onError handles the same code from a thrown error.
                    showTokenExpiredDialog(entityResponse.message);
                }else {
                    ToastUtils.showToast(ExpressDeliverActivity.this, entityResponse.message);
                }
                // Both flags are reset whatever the response code, so the next upload starts from
                // a checked-only selection.
                uEntity.isClickUploadAll=false;
                isContainErrorOrder=false;
            }
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                if (uEntity!=null)
                uEntity.isClickUploadAll=false;
                isContainErrorOrder=false;
                showContent();
                hideLoadingDialog();
                if (throwable.code==4003)
                    showTokenExpiredDialog(throwable.message);
                else
                    ToastUtils.showToast(ExpressDeliverActivity.this, throwable.message);
            }
        });
    }

    /**
     *上传时隐藏键盘*/
    private void hideSoftInput(){
        if (binding!=null)
            KeyboardUtils.hideKeyboard(getApplicationContext(),binding.searchEt);
    }
    /**
     *显示代收金额和异常件信息
     **/
     private void showCodAndExcepOrderNote(){
         // Runs after a successful upload-all or one that skipped checked rows; any row still
         // listed after the reload is reported as a row that could not be uploaded.
         if (mList!=null&&mList.size()>0){
             ToastUtils.showToast(this, "异常件不能上传！");
         }
     }
    /**
     *错误和异常结果处理*/
    private void handlerFaliue(ExceptionHandle.ResponeThrowable responeThrowable){
        if (responeThrowable.code==4003){

        }else {
            ToastUtils.showToast(this, responeThrowable.message);
        }
    }
    /**
     *删除数据前弹框提示*/
    public void showNoteBeforeDel(final ArrayList<AddressItemViewViewModel>delList){
        new SDEnsureDialog(ExpressDeliverActivity.this).builder().setTitle("是否删除所选数据?")
                .setPositiveButton("确定", getResources().getColor(R.color.blue), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        uploadSuccessOrDel(delList);
                    }
                }).setNegativeButton("取消",getResources().getColor(R.color.note_font_color) , new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }).show();
    }
    /**
     *删除*/
    private void uploadSuccessOrDel(ArrayList<AddressItemViewViewModel>mUploadList){
        // Each delete matches module, waybill number and job number together, so rows of other
        // modules or other job numbers with the same number are kept.
        String jobNumber=SPUtils.getStringValue("JOB_NUMBER");
        for (AddressItemViewViewModel item:mUploadList){
            DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder()
                    .where(ScanResultModelDao.Properties.TabName.eq(mModuleName),
                            ScanResultModelDao.Properties.ExpressScanNo.eq(item.scanCode),
                            ScanResultModelDao.Properties.JobNumber.eq(jobNumber))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }
        getDataFromDb();
    }

    /**
     *打开摄像头扫描*/
     private void openCamera(){
         // Debounces camera opening to one call per 1500 ms: taps at 0 ms and 1000 ms open the
         // camera once, and a tap at 1600 ms opens it again.
         if (System.currentTimeMillis()-mFirstOpenCameraTime>1500){
             mFirstOpenCameraTime=System.currentTimeMillis();
             requestPermissions(new PermissionCallback() {
                 @Override
                 public void onGranted() {
                     Intent intent = new Intent(ExpressDeliverActivity.this, CaptureActivity.class);
                     // IS_SCAN_ALLWAYS carries isContinueScanFlag; false means a single-shot scan
                     // whose result onActivityResult routes to the search box or the car sign
                     // dialog.
                     intent.putExtra("IS_SCAN_ALLWAYS",isContinueScanFlag);
                     intent.putExtra("CURRENT_SCAN_TAB_NAME",mModuleName);
                     startActivityForResult(intent, 101);
                 }

                 @Override
                 public void onDenied() {
                     ToastUtils.showToast(ExpressDeliverActivity.this, "没有相机权限，暂时不能使用相机!");
                 }
             }, Permission.Group.CAMERA);
         }
     }
    @Override
    public void rightBtnCallBack(View view) {
        mSDEditDialog=new LableEditDialog(this,false,5).builder().setTitle("输入运单号").setCancelable(false).setEtHintNote(getResources().getString(R.string
                .input_mail_no_note)).setEtHintNoteColor(getResources().getColor(R.color.btnNotClickOrEtHintColor))
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).setNegativeButtonTextColor(getResources().getColor(R.color.note_font_color))
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //录入件数，用“，”分隔
                        String mailNoStr= mSDEditDialog.getMsg().replaceAll("，",",").replaceAll("/",",");
                        mailNoStr= ExpressUtils.replaceSpecialChar(mailNoStr);
                        String[] mailNos=mailNoStr.split(",");
                        if (mailNos.length>0){
                            // scanResultList is cleared for each submission, so it only catches
                            // numbers repeated within the same input; repeats of stored numbers
                            // are caught by alreadyExistList.
                            if (scanResultList!=null)
                            scanResultList.clear();
                            for (String num:mailNos){
                                handlerInputMainNo(num.trim());
                            }
                            //录入单号完毕后刷新列表
                            getDataFromDb();
                        }
                    }
                },true,"请输入运单号").setPositiveButtonTextColor(getResources().getColor(R.color.blue));
        mSDEditDialog.show();
    }
    /**
     *验证录入的数据*/
    private void handlerInputMainNo(String mailNo) {
        // Blank pieces, for example from "A1,,B2" or a trailing comma, are skipped without a
        // message.
        if (TextUtils.isEmpty(mailNo)) return;
        if (scanResultList==null)
            scanResultList=new ArrayList<>();
            //当缓存集合中不包含且数据库的数据集合中也没有这个已扫描单号时再进行添加，保持单号的唯一性
            if ((!scanResultList.contains(mailNo))&&(!alreadyExistList.contains(mailNo))){
                scanResultList.add(mailNo);
                // In asynchronous mode the number is stored as a placeholder row first, so it
                // shows in the list before the server replies.
                if (asynchFlag){
                    insertAsynchScanDataToLocalDb(mailNo);
                }
                requestValidate(mailNo);
            }
    }
    @Subscriber(tag = "AddressSubItemCheckOrUncheck")
    private void subItemCheckOrUncheck(SubItemCheckEntity subItemCheckEntity){
        KeyboardUtils.hideKeyboard(getApplicationContext(),binding.searchEt);
        // Check events from other scan modules share the same tag, so only events whose tab name
        // matches this module change the counter.
        if (subItemCheckEntity!=null&&subItemCheckEntity.mTabName.equals(mModuleName)){
            LogUtils.logInfo("ExpressDeliverActivity","AddressSubItemCheckOrUncheck :"+subItemCheckEntity.isCheck);
            setCheckBoxCheckedOrUnCheck(subItemCheckEntity.isCheck);
        }
    }

    /**
     * 设置上传提交按钮的可见性和显示数量
     * */
    private void setCheckBoxCheckedOrUnCheck(boolean isCheck){
        // The counter drives the footer. For example, from 0 a check gives 1, which shows the
        // upload button with "1" and "已勾选". Unchecking back to 0 hides the button and shows
        // mList.size() with "待上传".
        if (isCheck){
            mItemCount++;
        }else {
            mItemCount--;
        }
        uEntity.setShowOrHideUploadBtn(mItemCount>0?true:false);
        uEntity.setPageNum(mItemCount>0?mItemCount+"":mList.size()+"");
        uEntity.setPageTitle(mItemCount>0?"已勾选":"待上传");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 101 is the camera scanner; RESULT_TYPE 1 is a decoded code and 2 is a decode
        // failure.
        if (requestCode == 101) {
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 1) {
                    String result = bundle.getString(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING);
                    LogUtils.logInfo(TAG, "解析结果:" + result);
                    LogUtils.logInfo(TAG, "解析结果:" + result);
                    // In continuous mode the decoded string is not used here. The list is reloaded
                    // with isValidate set, so rows still waiting for validation or info are sent
                    // to the server again.
                    if (isContinueScanFlag){
                        isValidate=true;
                        getDataFromDb();
                    }else {
                        //单次扫描车签号，回填对应车签
                        isContinueScanFlag=true;
                        //当是获取输入框中的运单号时调用摄像头扫描并自动查询想要的数据
                        if (isGetMailNoFromCameraFlag){
                            uEntity.setSearchStr(result);
                            isGetMailNoFromCameraFlag=false;
                            handlerDelay();
                        }else {
                            if (carSignDialog!=null)
                                carSignDialog.setEtText(result);
                        }
                    }
                } else if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 2) {
                    Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
                    LogUtils.logInfo(TAG,"二维码解析失败:");
                }
            }
        }else if (requestCode==102){
            if (intent != null) {
                ArrayList<String>finishList=intent.getStringArrayListExtra("SCAN_SEARCH_UPLOAD_DATA");
                if (finishList!=null&&finishList.size()!=0){
                    if (mList!=null&&mList.size()>0){
                        ArrayList<AddressItemViewViewModel>mDelList=new ArrayList<>();
                        for (String orderNum:finishList){
                            for (AddressItemViewViewModel scanData:mList){
                                // Only the first matching row per returned number is removed; the
                                // inner loop stops at the first match.
                                if (scanData.scanCode.equals(orderNum)){
                                    mDelList.add(scanData);
                                    break;
                                }
                            }
                        }
                        if (mDelList.size()>0){
                            for (AddressItemViewViewModel scanData:mDelList){
                                mList.remove(scanData);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }
    /**
     *跳转到输入查询界面*/
    private void jumpSearchActivity(){
        Intent intent=new Intent(this,ScanSearchActivity.class);
        intent.putExtra("CURRENT_SCAN_TAB_NAME",mModuleName);
        startActivityForResult(intent, 102);
    }
    /**
     * 初始化一些参数*/
    private void setInitPageParameters(){
        // Resets selection state before each reload, since the rebuilt rows start unchecked and
        // the old count no longer applies.
        uEntity.setPageTitle("待上传");
        mItemCount=0;
        uEntity.setShowOrHideUploadBtn(false);
    }
    /**
     *从数据库中查询数据,所有查询根据JobNumber进行
     * */
    private void getDataFromDb(){
        if (uEntity==null)
            return;
        setInitPageParameters();
        // Rows come newest first by descending Id, filtered by module and the stored job number.
        List<ScanResultModel> list = DbHelper.getInstance().getDaoSession().getScanResultModelDao()
                .queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(mModuleName),
                        ScanResultModelDao.Properties.JobNumber.eq(SPUtils.getStringValue("JOB_NUMBER")))
                .orderDesc(ScanResultModelDao.Properties.Id).list();
        if (list!=null&&list.size()>0){
            initOrClearList();
            for (ScanResultModel item : list) {
                AddressItemViewViewModel address;
                mList.add(address = new AddressItemViewViewModel(item));
                // alreadyExistList is rebuilt here on every reload, so duplicate checks always
                // follow the database and not only this session's scans.
                alreadyExistList.add(item.getExpressScanNo());
                // Only during a validation pass are rows sorted into pending lists: status -100
                // goes to noValidateList, while rows that passed (200) but whose info code is
                // still -100 go to noInforList.
                if (isValidate){
                    if (address.orderStatus==-100)
                        noValidateList.add(item.getExpressScanNo());
                    else if (item.getOrderInforCode()==-100&&address.orderStatus==200)
                        noInforList.add(item);
                }
            }
            if (mAdapter!=null)
            mAdapter.setData(mList);
            if (uEntity!=null)
            uEntity.setPageNum(""+mList.size());
            showContent();
            // Sends the pending numbers collected above; when none are pending,
            // requestValidateWaybillNo ends the refresh animation instead.
            requestValidateWaybillNo();
        }else {
            // On an empty table the duplicate list and page list are cleared, isValidate is reset
            // and the refresh animation is stopped, since no validation request will follow to do
            // it.
            initOrClearAlExistList();
            uEntity.setPageNum("0");
            showEmptyView();
            clearList(mList);
            isValidate=false;
            binding.refreshLayout.finishRefresh();
        }

    }

    /**
     *每次从数据库查询之前清除数据避免显示重复数据
     * */
    private void initOrClearList(){
        if (mList==null){
            mList=new ArrayList<>();
        }else {
            mList.clear();
        }
        initOrClearAlExistList();
        // The pending lists are created lazily here, on the first non-empty load.
        if (noValidateList==null){
            noValidateList=new ArrayList<>();
        }
        if (noInforList==null){
            noInforList=new ArrayList<>();
        }
        clearList(noValidateList);
        clearList(noInforList);
    }

    /**
     * 清空数据
     * @param list
     * */
    private void clearList(ArrayList list){
        if (list!=null)
            list.clear();
    }

    /**
     * 每次查询单号之前判断之前的缓存记录集合是否为空
     * */
    private void initOrClearAlExistList(){
        if (alreadyExistList==null){
            alreadyExistList=new ArrayList<>();
        }else {
            alreadyExistList.clear();
        }
    }

    /**
     *跳转到查询页面*/
    public void jumpSearchActivity(View view){
         jumpSearchActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /***
     * 相机扫描和枪扫描相同解析处理逻辑
     * @param lastScanData*/
    @Override
    public void handlerBleScanData(String lastScanData) {
        // Shared by the camera and the scan gun. A code is rejected when it is all digits with
        // length at most 8, when it has characters other than letters and digits, when it is
        // longer than 50, or when it is already stored; the rest go to validation.
        if (!TextUtils.isEmpty(lastScanData)) {
            // For example, "12345678" (all digits, length 8) is rejected as illegal, while
            // "123456789" and "AB123456" go on to the next checks.
            if(InputValidator.checkDigit(lastScanData)&&lastScanData.length()<=minWaybillLength){
                //利用最后一次扫描结果判断是否播放非法条码提醒声音，避免重复提醒
                if (!lastScanData.equals(mLastScanRes)){
                    mLastScanRes=lastScanData;
                    ExpressUtils.playFromRawFile(R.raw.illegal_waybillno);
                    ToastUtils.showToast(this, "非法单号！");
                }
                // isValidate is cleared on each rejection because onMessage uses it as a busy flag
                // in synchronous mode; leaving it set would block the next scan.
                isValidate=false;
                return;
            }
            //限制只允许纯数字和字母（只要有汉字等就不允许）且长度不大于最大长度的条码
            if (!InputValidator.checkIsOnlyHasNumAndChar(lastScanData)||lastScanData.length()>maxWaybillLength){
                if (!lastScanData.equals(mLastScanRes)){
                    mLastScanRes=lastScanData;
                    ExpressUtils.playFromRawFile(R.raw.incorrect_barcode);
                    ToastUtils.showToast(this, "条码信息不正确！");
                }
                isValidate=false;
                return;
            }
            //已经扫过的就不再进行处理了
            if (alreadyExistList.contains(lastScanData)){
                if (!lastScanData.equals(mLastScanRes)){
                    mLastScanRes=lastScanData;
                    ToastUtils.showToast(this, "已扫描！");
                    ExpressUtils.playFromRawFile(R.raw.already_scaned);
                }
                isValidate=false;
                return;
            }
            // The success sound plays before the server check, so it confirms only the local
            // checks; server rejections show their own dialog or toast later.
            ExpressUtils.playFromRawFile(R.raw.scan_success);
            if (asynchFlag){
                insertAsynchScanDataToLocalDb(lastScanData);
            }
            requestValidate(lastScanData);
        }
    }

    /**
     * 异步模式下扫描成功后先将数据保存到本地数据库，然后再进行数据查询
     *
     * */
    private void insertAsynchScanDataToLocalDb(String result){
        // The placeholder row carries -100 in the status-style fields, the same value
        // getDataFromDb tests to put a row on the unvalidated list. The car sign is read under
        // "CAR_SIGN" plus the job number.
        DbHelper.getInstance().getuScanManager().insertOrReplace(
                new ScanResultModel(null,mModuleName,
                        SPUtils.getStringValue("CAR_SIGN"+SPUtils.getStringValue("JOB_NUMBER")),
                        SPUtils.getStringValue("JOB_NUMBER"),"",
                        -100,"", result, DateUtils.getCurrentDate("yyyy-MM-dd HH:mm"),
                        "", "","","",-100, "",
                        "","","","",-100,0,"",0,0,"",
                        0,"",""));
        // Reloads right after the insert so the new number appears and alreadyExistList includes
        // it before the next scan arrives.
        getDataFromDb();
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * 点击摄像头扫描
     * */
    public void onClickScanImg(View view){
        // Opens a single-shot camera scan whose result fills the search box, as routed in
        // onActivityResult.
        isContinueScanFlag=false;
        isGetMailNoFromCameraFlag=true;
        openCamera();
    }

    /**点击删除按钮
     *
     * */
    public void onClidkDelImg(View v){
        uEntity.setSearchStr("");
        KeyboardUtils.hideKeyboard(getApplicationContext(),binding.searchEt);
        getDataFromDb();
    }

    /**从数据库查询想要的数据*/
    public void onClickSearchBtn(View view){
        KeyboardUtils.hideKeyboard(getApplicationContext(),binding.searchEt);
        getLocalDataFromScanStr();
    }

    /**从数据库查询想要的数据*/
    private void getLocalDataFromScanStr(){
        List<ScanResultModel> list = DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder()
                .where(ScanResultModelDao.Properties.TabName.eq(mModuleName),
                        ScanResultModelDao.Properties.JobNumber.eq(SPUtils.getStringValue("JOB_NUMBER")),
                ScanResultModelDao.Properties.ExpressScanNo.eq(TextUtils.isEmpty(uEntity.getSearchStr())?"":uEntity.getSearchStr().trim())).list();
        if (list!=null&&list.size()>0){
            if (mList==null){
                mList=new ArrayList<>();
            }else {
                mList.clear();
            }
            for (ScanResultModel item : list) {
                AddressItemViewViewModel address;
                mList.add(address = new AddressItemViewViewModel(item));
            }
            mAdapter.setData(mList);
            uEntity.setPageNum(""+mList.size());
            showContent();
        }else {
            clearList(mList);
            uEntity.setPageNum("0");
            showEmptyView();
        }

    }

    /**
     * 为了防止输入单号后页面未加载完就去数据库抓取数据导致数据不全
     * 采取延时措施 Handler
     * */
    private void handlerDelay(){
        // The handler and runnable are created on the first call and reused; each later call posts
        // the same runnable again after 300 ms.
        if (delayHandler==null){
            delayHandler=new Handler();
            delayRunnable=new Runnable() {
                @Override
                public void run() {
                    //在运行函数中执行任务操作
                    getLocalDataFromScanStr();
                }
            };
            delayHandler.postDelayed(delayRunnable,300);//延时300ms执行run方法
        }else if (delayHandler!=null&&delayRunnable!=null){//重置定时
            delayHandler.postDelayed(delayRunnable, 300);
        }
    }

    /**
     * 校验未通过时弹窗提示*/
    private void showValidateDialog(String title,String subTitle){
        new SDEnsureDialog(this).builder().setTitle(title).setSubTitle(subTitle)
                .setPositiveButton("确定", getResources().getColor(R.color.blue), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setNegativeButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).setCancelable(false).show();
    }
    /**
     * 重新登录*/
    private void reLoginForOverTimeToken(){
        // Closes every activity tracked by SessionManager, then opens a new instance of the login
        // activity class found in initViews.
        SessionManager.getInstance().finishAllActivities();
        Intent intent = new Intent(this, mActivity.getClass());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, then releases the Bluetooth receiver and adapter and clears
        // page state.
        EventBus.getDefault().unregister(this);
        recycle();
        recyclePageParameters();
    }

    @Override
    public void finish() {
        super.finish();
        // Page state is cleared here as well as in onDestroy; every step is null-checked, so
        // running it twice does no harm.
        recyclePageParameters();
    }

    /**
     * 回收*/
    private void recycle(){
        if (mBtReceiver != null)
            unregisterReceiver(mBtReceiver);
        if (mBtDevAdapter != null){
            mBtDevAdapter.release();
            mBtDevAdapter = null;
        }
    }
    /**
     * 回收相关变量*/
    private void recyclePageParameters(){
        if (scanResultList!=null){
            scanResultList.clear();
            scanResultList=null;
        }
        if (bleDevdialog!=null){
            bleDevdialog.dismiss();
            bleDevdialog=null;
        }
        if (carSignDialog!=null){
            carSignDialog.dismiss();
            carSignDialog=null;
        }
        if (mSDEditDialog!=null){
            mSDEditDialog.dismiss();
            mSDEditDialog=null;
        }
        if (alreadyExistList!=null){
            alreadyExistList.clear();
            alreadyExistList=null;
        }
        if (mUploadList!=null){
            mUploadList.clear();
            mUploadList=null;
        }
        if (mList!=null){
            mList.clear();
            mList=null;
        }
        mAdapter=null;
        uEntity=null;
        dialogView=null;
        if (noValidateList!=null){
            noValidateList.clear();
            noValidateList=null;
        }
        if (noInforList!=null){
            noInforList.clear();
            noInforList=null;
        }
        if (delayHandler!=null){
            // Pending delayed lookups are removed so getLocalDataFromScanStr cannot run after
            // uEntity and mList have been set to null.
            delayHandler.removeCallbacks(delayRunnable);
            delayHandler=null;
        }
        if (delayRunnable!=null){
            delayRunnable=null;
        }
    }

    /***
     * 校验没有成功校验或者之前没有校验的时候进行*/
    private void requestValidateWaybillNo(){
        // Each pending number gets its own request: status validation for unvalidated numbers and
        // an info request for validated numbers missing info.
        if ((noValidateList!=null&&noValidateList.size()>0)||(noInforList!=null&&noInforList.size()>0)){
            for (String noValidateNo:noValidateList){
                requestValidate(noValidateNo);
            }
            for (ScanResultModel noInforNo:noInforList){
                getWaybillInfor(noInforNo.getExpressScanNo(),noInforNo.getExpressCmpCode());
            }
            // isValidate is cleared as soon as the requests are sent; each response reloads the
            // list again without a validation pass.
            isValidate=false;
        }else {
            binding.refreshLayout.finishRefresh();
            isValidate=false;
        }

    }
    /**
     * 单条校验
     * */
    private void requestValidate(String waybillNo){
        // Wraps one number in a single-element list because the state request takes a list
        // together with the module's operation type.
        ArrayList<String>waybillNoList=new ArrayList<>();
        waybillNoList.add(waybillNo);
        getWaybillNoState(new WaybillNoSatesEntity(ExpressUtils.getOptType(mModuleName),waybillNoList));
    }
    /***
     * 获取单号状态
     * @param waybillNoSatesEntity*/
    private void getWaybillNoState(WaybillNoSatesEntity waybillNoSatesEntity){
        // No request is sent when showLoadingDialog returns false; the number then stays
        // unvalidated until a later refresh.
        if (!showLoadingDialog())
            return;
        CommonApi.getInstance().getWaybillNoState(new BaseObserver<BaseResponse<ArrayList<ValidateExpressBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                hideLoadingDialog();
                isValidate=false;
                binding.refreshLayout.finishRefresh();
                ToastUtils.showToast(ExpressDeliverActivity.this,responeThrowable.message);
            }
            @Override
            public void onNext(BaseResponse<ArrayList<ValidateExpressBean>> entityResponse) {
                hideLoadingDialog();
                binding.refreshLayout.finishRefresh();
                if (entityResponse!=null){
                    if (entityResponse.code==200){
                        if (entityResponse.data!=null&&entityResponse.data.size()>0){
                            // Asynchronous mode only updates placeholder rows already written;
                            // synchronous mode inserts or updates, since nothing was stored before
                            // validation.
                            if (asynchFlag)
                                updateOrderStatusAsynch(entityResponse.data);
                            else
                                insertOrUpdateLocalDbFromSynch(entityResponse.data);
                        }
                    }else if (entityResponse.code==4003){
                        showTokenExpiredDialog(entityResponse.message);
                    }else {
                        ToastUtils.showToast(ExpressDeliverActivity.this,entityResponse.message);
                    }
                }
                // Reset in both callbacks to release the synchronous-mode busy flag used by
                // onMessage, so the next laser scan is accepted.
                isValidate=false;
            }
        },new Gson().toJson(waybillNoSatesEntity));
    }

    /**
     * 同步入库
     * @param list*/
    private void insertOrUpdateLocalDbFromSynch(ArrayList<ValidateExpressBean> list){
        if (list!=null&&list.size()>0){
            for (ValidateExpressBean item:list){
                // unique() expects at most one row per module, job number and waybill number; the
                // insert and duplicate checks above keep to that.
                ScanResultModel model = (ScanResultModel) DbHelper.getInstance().getDaoSession().getScanResultModelDao()
                        .queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(mModuleName),
                                ScanResultModelDao.Properties.JobNumber.eq(SPUtils.getStringValue("JOB_NUMBER")),
                                ScanResultModelDao.Properties.ExpressScanNo.eq(item.waybillNo)).build().unique();
                if (model!=null){
                    updateLocalDbData(item,model);
                }else {
                    insertDataToLocalDb(item);
                }
            }
            // A single reload after the whole response, rather than one per item.
            getDataFromDb();
        }
    }

    /**
     * 首次入库，校验没通过不入库
     * */
    private void insertDataToLocalDb(ValidateExpressBean item){
        if (item!=null){
            //拦截、已签收、已派件、非本网点的单号弹窗提示且不入库
            if (item.code==WaybillNoValidateEnum.INTERCEPT.getValidateCode()||
                    item.code==WaybillNoValidateEnum.SIGNED.getValidateCode()||
                    item.code==WaybillNoValidateEnum.DISPATCHED.getValidateCode()||
                    item.code==WaybillNoValidateEnum.NOT_CURRENT_ORG.getValidateCode())
                showValidateDialog(item.message,item.expressName+"："+item.waybillNo);
            else if (item.code==200||item.code==WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode()){
                insertDataToDb(item);
            }else {
                ToastUtils.showToast(this,item.message);
            }
        }
    }
    /**
     * 根据校验结果保存数据到本地数据库
     * @param item*/
    private void insertDataToDb(ValidateExpressBean item){
        ScanResultModel scanResultModel;
        DbHelper.getInstance().getuScanManager().insertOrReplace(
                scanResultModel=new ScanResultModel(null,mModuleName, SPUtils.getStringValue("CAR_SIGN"+SPUtils.getStringValue("JOB_NUMBER")),
                        SPUtils.getStringValue("JOB_NUMBER"),item.expressName,
                        item.code==WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode()?-100:item.code,
                        item.code==WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode()?"":item.message,
                        item.waybillNo, DateUtils.getCurrentDate("yyyy-MM-dd HH:mm"),
                        item.expressCode, "", "","",item.code==WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode()?-100:item.codStatus,
                        item.code==WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode()?"":item.codCharge,
                        item.code==WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode()?"":item.codInfo,"","","",
                        -100,0,"",0,item.tipStatus,
                        TextUtils.isEmpty(item.tipMsg)?"":item.tipMsg,item.freshStatus,TextUtils.isEmpty(item.freshMsg)?"":item.freshMsg,
                        ""));
        // Info is fetched only for numbers with a known carrier; UNKNOWN_EXPRESS rows get it after
        // a later validation pass.
        if (item.code!=WaybillNoValidateEnum.UNKNOWN_EXPRESS.getValidateCode()){
            getWaybillInfor(item.waybillNo,item.expressCode);
        }
    }

    /**
     * 更新数据库中的校验数据
     * */
    private void updateLocalDbData(ValidateExpressBean item,ScanResultModel model){
        model.setExpressName(item.expressName);
        model.setExpressCmpCode(item.expressCode);
        // Status, message and COD fields are overwritten only for a positive code; carrier name
        // and code are always updated.
        if (item.code>0){
            model.setOrderMessage(item.message);
            model.setOrderCode(item.code);
            model.setCodCharge(item.codCharge);
            model.setCodInfo(item.codInfo);
            model.setCodStatus(item.codStatus);
        }
        DbHelper.getInstance().getDaoSession().getScanResultModelDao().update(model);
        // Only a fully accepted number (200) triggers the info request for recipient and COD
        // details.
        if (item.code==200){
            getWaybillInfor(item.waybillNo,item.expressCode);
        }
    }

    /**异步模式下更新本地数据库中已缓存数据的校验状态
     * @param list*/
    private void updateOrderStatusAsynch(ArrayList<ValidateExpressBean> list){
        if (list!=null&&list.size()>0){
            for (ValidateExpressBean item:list){
                ScanResultModel model = (ScanResultModel) DbHelper.getInstance().getDaoSession().getScanResultModelDao()
                        .queryBuilder().where(ScanResultModelDao.Properties.TabName.eq(mModuleName),
                                ScanResultModelDao.Properties.JobNumber.eq(SPUtils.getStringValue("JOB_NUMBER")),
                                ScanResultModelDao.Properties.ExpressScanNo.eq(item.waybillNo)).build().unique();
                // Numbers with no placeholder row are skipped in asynchronous mode, for example
                // rows deleted while the request was in flight.
                if (model!=null){
                    updateLocalDbData(item,model);
                }
            }
            getDataFromDb();
        }
    }

    private void validateWaybill(){
        // isValidate makes the reload queue pending numbers for validation.
        isValidate=true;
        getDataFromDb();
    }

    /**
     * 激光扫描事件总线
     * @param event*/
    @Override
    synchronized public void onMessage(MessageEvent event) {
        super.onMessage(event);
        LogUtils.logInfo("ExpressDeliverActivity", DeviceUtils2.getBuildBrandModel() + " 扫描得到的数据:" + event.getObject());
        String scanData= (String) event.getObject();
        // Laser events are accepted only when letters or digits only and 9 to 50 characters long.
        // For example, "12345678" (length 8) is rejected here, while "123456789" is passed on to
        // handlerBleScanData.
        if (InputValidator.checkIsOnlyHasNumAndChar(scanData)&&scanData.length()>8&&scanData.length()<=50) {
            binding.searchEt.clearFocus();
            if (asynchFlag){
                handlerBleScanData((String) event.getObject());
            }else {
                //未开启异步模式的时候防抖动
                if (!isValidate){
                    isValidate=true;
                    handlerBleScanData((String) event.getObject());
                }
            }
        } else {
            // Repeats of the same invalid code stay silent after the first warning.
            if (!scanData.equals(lastScanResult)){
                lastScanResult=scanData;
                ExpressUtils.playFromRawFile(com.talnelin.base.R.raw.illegal_waybillno);
                ToastUtils.showToast(BaseApplication.getmContext(),"非法单号！");
            }
        }

    }

    /**
     *获取验视和代收金额信息*/
    private void getWaybillInfor(String waybillNo, String expressCode) {
        CommonApi.getInstance().getWaybillInfor(new BaseObserver<BaseResponse<WaybillInforResponse>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                // Both callbacks clear the busy flag and stop the refresh animation, since this
                // request can be the last one of a refresh pass.
                isValidate=false;
                binding.refreshLayout.finishRefresh();
                ToastUtils.showToast(ExpressDeliverActivity.this,responeThrowable.message);
            }
            @Override
            public void onNext(BaseResponse<WaybillInforResponse> entityResponse) {
                isValidate=false;
                binding.refreshLayout.finishRefresh();
                if (entityResponse!=null){
                    if (entityResponse.code==200&&entityResponse.data!=null){
                        //数据添加到本地数据库，根据运单号获取并更新到本地Db，查询更新字段
                        updateLocalData(entityResponse.data,waybillNo);
                    }
                }
            }
        },new Gson().toJson(new WaybillInforRequestEntity(waybillNo,expressCode)));
    }

    /**
     * 根据获取的验视和代收金额信息进行本地数据更新
     * @param data
     * @param waybillNo*/
    private void updateLocalData(WaybillInforResponse data,String waybillNo){
        if (data!=null){
            ScanResultModel model = (ScanResultModel) DbHelper.getInstance().getDaoSession().getScanResultModelDao().queryBuilder()
                    .where(ScanResultModelDao.Properties.TabName.eq(mModuleName),
                            ScanResultModelDao.Properties.JobNumber.eq(SPUtils.getStringValue("JOB_NUMBER")),
                            ScanResultModelDao.Properties.ExpressScanNo.eq(waybillNo))
                    .build().unique();
            if (model!=null){
                // Setting the info code to 200 takes the row off the noInforList on the next
                // validation pass; recipient details and address-change status are copied from the
                // response.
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
        //更新页面数据
        getDataFromDb();
    }
}
