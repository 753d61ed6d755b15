/*
 * Hosts a JsBridge web page loaded from the "url" extra and links it to native features. The page
 * reaches native code through named bridge handlers and a "webview" JavaScript interface, and
 * native code answers by calling page handlers such as onRefresh, closePhoneDialog and the pay
 * callback name. Native work includes signing and uploading scan data in batches, resending take
 * codes, opening scanner, signer and notice screens, and Alipay or WeChat payment; results come
 * back through onActivityResult request codes, a Handler message chain and an EventBus subscriber,
 * and usually end in a page refresh. initParams fills the fields that initWebPage and
 * createViewModel read. uploadSuccess and messageSent build up during the session and become the
 * result code in finish.
 */
package com.talnelin.webview;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.talnelin.database.DbHelper;

import com.talnelin.base.utils.SPUtils;

import com.alipay.sdk.app.PayTask;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.ILog;
import com.yanzhenjie.permission.runtime.Permission;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.base.loadsir.ErrorCallback;
import com.talnelin.base.loadsir.LoadingCallback;
import com.talnelin.base.utils.DateUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.NetworkUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.JsResultEnum;
import com.talnelin.common.entity.PayResult;
import com.talnelin.common.entity.SendJsResultBean;
import com.talnelin.common.entity.WebViewParamsBean;
import com.talnelin.common.entity.WebViewPayParamsBean;
import com.talnelin.common.entity.WrapAddressItemEntity;
import com.talnelin.common.entity.request.ScanRequestEntity;
import com.talnelin.common.entity.request.StationScanRequestEntity;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.common.views.listItem.ItemViewWithLeftDelViewModel;
import com.talnelin.greendao.gen.ScanResultModelDao;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.request.ReSendTaksCodeRequestEntity;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.webview.databinding.ActivityJsbridgeBinding;
import com.talnelin.webview.entity.CallOrMsgParamsBean;
import com.talnelin.webview.remotewebview.cache.WebViewCache;
import com.talnelin.webview.remotewebview.jsinterface.WebViewJsInterface;
import com.talnelin.webview.viewmodel.JsBridgeViewModel;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class JsBridgeActivity extends MvvmActivity<ActivityJsbridgeBinding, JsBridgeViewModel> {
    /**
     * Set by notifyRefreshFlag. finish reads it together with messageSent to choose the result
     * type, then clears both.
     */
    private boolean uploadSuccess;//数据上传成功;
    private boolean messageSent;//短信成功发送

    /**
     * Becomes true in initParams when moduleName contains "入库量". It switches uploads to
     * submitScanList with a StationScanRequestEntity in place of the sign upload.
     */
    public boolean stationMode;
    /**
     * Holds the last routeToSendMessage payload. In the 108 result branch, a non-empty from field
     * makes the page reload fully instead of receiving onRefresh.
     */
    private CallOrMsgParamsBean callParams;
    /**
     * The hideStationOutBtn handler shows btnUpload only when this is true; it comes from the
     * IS_SHOW_BOTTOM_BTN extra.
     */
    public boolean showBottomBtn = false;//是否显示底部按钮
    /**
     * Gates updateTitle. When false, neither page titles nor setWebTitle calls change the title
     * bar or btnLayout.
     */
    private boolean setTitleMode = false;
    /**
     * Deserialised from the WAYBILL_NO extra and may be null. It is the single source for
     * waybillNo, the sign upload entity and the dispatch notice item.
     */
    private AddressItemViewViewModel addressItem;
    /**
     * Null until initWebPage registers the web view with LoadSir, so the client callbacks
     * null-check it before switching views.
     */
    private LoadService webLoadService;

    private String pageUrl;
    private String pageTitle;
    private String currentSigner;
    private String moduleName;
    private String waybillNo;

    ValueCallback<Uri> uploadCallback;
    /**
     * Set by onShowFileChooser. The request 100 branch of onActivityResult delivers it once and
     * then clears it.
     */
    ValueCallback<Uri[]> fileChooserCallback;

    private CommonTitleModel titleModel;

    /**
     * onPageStarted clears both flags. onReceivedError sets loadError for a main-frame failure
     * before the page finishes. onPageFinished shows success only when no error was recorded, then
     * clears loadError again.
     */
    private boolean loadError = false;
    private boolean pageFinished = false;

    /**
     * Replaced on every rechargeToPay bridge call. Each pay and query method below reads it, so
     * they depend on that handler having run first.
     */
    private WebViewPayParamsBean payParams;
    private WebViewJsInterface webJsInterface = null;

    /**
     * True when the page URL contains "smsManagement/recharge". It travels inside every pay result
     * sent to the page.
     */
    private boolean rechargePage = false;

    /**
     * Asks the page to close its phone dialog before a native dialog or screen takes over. The
     * reply is ignored.
     */
    private void closePhoneDialog() {
        binding.webView.callHandler("closePhoneDialog", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }


    // 通知h5上传成功;
    private void notifyRefreshFlag() {
        // Records the success for finish and hides btnLayout before the page is told to refresh.
        uploadSuccess = true;
        binding.btnLayout.setVisibility(View.GONE);
        notifyRefresh();
    }

    private void payWithAlipay() {
        runAlipayTask();
    }

    private void payWithWechat() {
        sendWechatPayRequest();
    }

    private void openSignerSelect() {
        Intent intent = new Intent();
        // The target activity is looked up by class name inside the BaseApplication.appId package.
        // Request 104 returns to onActivityResult, which reads the chosen signer and uploads with
        // it.
        ComponentName name = new ComponentName(BaseApplication.appId, "com.talnelin.scan.activity.SelectExpressSignerActivity");
        intent.setComponent(name);
        startActivityForResult(intent, 104);
    }

    // 通知h5上传成功;
    private void notifyRefresh() {
        if (BaseApplication.testMode) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "执行了刷新方法：onRefresh()");
        }

        // Calls the page's onRefresh handler with an empty payload and ignores the reply.
        binding.webView.callHandler("onRefresh", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    // 通知h5刷新
    private void reloadWebView() {
        // Reloads the whole document instead of calling a page handler. It is used after a
        // take-code resend and when the notice request came from a page that set from.
        binding.webView.reload();

        if (BaseApplication.testMode) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "执行了刷新方法：onRefreshNoticeDetail()");
        }

    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The loading dialog stays up until a query callback calls
                        // hideLoadingDialog. The server is asked about the Alipay status 3000 ms
                        // later, not at once.
                        showLoadingDialog();
                        Message handlerMessage = new Message();
                        handlerMessage.what = 3;
                        payHandler.sendMessageDelayed(handlerMessage, 3000);
                    } else {
                        // Any non-success status goes to queryOrderStatus, whose callbacks only
                        // hide the loading dialog.
                        queryOrderStatus();
                    }

                    break;
                case 3:
                    queryAlipayResult();
                    break;
                case 5:
                    queryWechatPayResult();
                    break;
                case 4:
                    queryOrderStatus();
                    break;
                default:
                    break;
            }

        }
    };

    private void registerJsHandlers() {
        // Stores the parsed payload in payParams first, because the pay and query methods read it
        // later. With a network available it dispatches on payType; otherwise it only shows a
        // toast.
        binding.webView.registerHandler("rechargeToPay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                payParams = new Gson().fromJson(data, WebViewPayParamsBean.class);
                LogUtils.logDebug("H5通过js交互返回的数据", data);
                boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext());
                //网络是否可用
                if (isNetworkAvailable) {
                    payByChannel(payParams.payType);
                } else {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "网络不可用，请设置后重试！");
                }
            }
        });

        // 进入模板管理;
        binding.webView.registerHandler("toJumpTemplateManager", new BridgeHandler() {
            // Opens the template manager screen by class name; the payload and the callback are
            // not used.
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                Intent mIntent = new Intent();
                ComponentName name = new ComponentName(BaseApplication.appId, "com.talnelin.scan.activity.TemplateManagerActivity");
                mIntent.setComponent(name);
                startActivity(mIntent);
            }
        });

        // 重新登录;
        binding.webView.registerHandler("gotoLogin", new BridgeHandler() {
            // Hands the page's message to showTokenExpiredDialog.
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                // 弹出框
                showTokenExpiredDialog(data);
            }
        });

        // 充值结束关闭webview;
        binding.webView.registerHandler("rechargeSuccessToDispatchNotice", new BridgeHandler() {
            // Closing here goes through the overridden finish, so any recorded upload or message
            // result is still returned.
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                finish();
            }
        });

        // 重新登录;
        binding.webView.registerHandler("routeToLogin", new BridgeHandler() {
            // Also runs the overridden finish, which sets the result code and destroys the web
            // view.
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                // 关闭页面;
                finish();

            }
        });

        // Lets the page close the activity directly, skipping the web history walk done by
        // onBackPressed.
        binding.webView.registerHandler("handleAppBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                // 直接关闭页面
                finish();
            }
        });

        // 拨打电话;
        binding.webView.registerHandler("callPhoneAction", new BridgeHandler() {
            // Reads the phone field from the JSON payload and dials it.
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                // js端传到安卓端的参数
                CallOrMsgParamsBean phoneParams = new Gson().fromJson(data, CallOrMsgParamsBean.class);

                // Gson returns null for null or empty input, which ends in the parameter error
                // toast.
                if (phoneParams != null) {
                    // 拨打电话;
                    dialPhone(phoneParams.phone);
                } else {
                    ToastUtils.showToast(JsBridgeActivity.this, "参数错误!");
                }

            }
        });

        // 重发取件码;
        binding.webView.registerHandler("routeToSendMessage", new BridgeHandler() {
            // Keeps the payload in callParams so the 108 result branch can read its from field
            // later.
            @Override
            public void handler(final String data, CallBackFunction callBackFunction) {
                callParams = new Gson().fromJson(data, CallOrMsgParamsBean.class);

                if (callParams != null) {
                    // optType "91" resends the take code through the view model. Any other value
                    // opens the dispatch notice screen with the given phone number.
                    if ("91".equals(callParams.optType)) {
                        resendTakeCode(callParams);
                    } else {
                        openDispatchNotice(callParams.phone);
                    }

                } else {
                    ToastUtils.showToast(JsBridgeActivity.this, "前段传递参数错误!");
                }

            }
        });

        // 入库量页面底部按钮;
        binding.webView.registerHandler("hideStationOutBtn", new BridgeHandler() {
            // The handler's name says hide, but it can only make btnUpload visible, and only when
            // showBottomBtn is set.
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                if (showBottomBtn) {
                    binding.btnUpload.setVisibility(View.VISIBLE);
                }
            }
        });

        // The interface object and its callback are built once and reused if this method runs
        // again. Every action the page sends through window.webview is routed by the switch below.
        if (webJsInterface == null) {
            webJsInterface = new WebViewJsInterface(this);
            webJsInterface.setCallback(new WebViewJsInterface.JsInterfaceCallback() {
                @Override
                public void onJsCall(Context context, String action, String params) {
                    switch (action){
                        // 进入扫描记录页面;
                        case "toJumpIntoScanHistory":
                            long nowTime = System.currentTimeMillis();
                            // Taps closer than 1000 ms are dropped. For example, a tap at 5000 ms
                            // followed by one at 5600 ms gives a gap of 600, which is not over
                            // 1000, so the second tap is ignored.
                            if (nowTime - reservedTimestamp4 > 1000) {
                                reservedTimestamp4 = System.currentTimeMillis();

                                Intent mIntent = new Intent();
                                WebViewParamsBean scanParams = new Gson().fromJson(params, WebViewParamsBean.class);
                                ComponentName name = new ComponentName(BaseApplication.appId, "com.talnelin.scan.activity.ScanRecordActivity");
                                mIntent.setComponent(name);
                                if (scanParams != null) {
                                    // opType is turned into the scan record tab text. For example,
                                    // "sign" becomes 签收 and an unknown value becomes 其他.
                                    mIntent.putExtra("HOME_CLICK_DELIVER_SIGN", mapOpTypeToText(scanParams.opType));

                                    if (BaseApplication.testMode) {
                                        ToastUtils.showToast(BaseApplication.getAppContext(), "opType:" + scanParams.opType + ",expressCode:" + scanParams.expressCompCode + ",expressName:" + scanParams.expressCompName + ",startTime:" + scanParams.statictisDate + ",endTime:" + scanParams.statictisEndDate);
                                    }

                                    mIntent.putExtra("WEBVIEW_JUMP_SCAN_PARAMS_EXPRESS_CODE", scanParams.expressCompCode);
                                    mIntent.putExtra("WEBVIEW_JUMP_SCAN_PARAMS_EXPRESS_NAME", scanParams.expressCompName);
                                    mIntent.putExtra("WEBVIEW_JUMP_SCAN_PARAMS_END_DATE", scanParams.statictisEndDate);
                                    mIntent.putExtra("WEBVIEW_JUMP_SCAN_PARAMS_DATE", scanParams.statictisDate);
                                }
                                // Starts the screen with the Context that the interface callback
                                // supplies.
                                context.startActivity(mIntent);
                            }
                            break;
                        // 修改默认的title
                        case "setWebTitle":
                            updateTitle(params);
                            break;
                        case "LookLogisticsTrajectory":
                            // This action is accepted and does nothing.
                            break;
                        case "rechargeToPay":
                            WebViewPayParamsBean webViewPayParamsBean = new Gson().fromJson(params, WebViewPayParamsBean.class);
                            // Unlike the bridge handler of the same name, this runs no payment. It
                            // calls the page function named in callBackFunName with '1'; for
                            // example, a callBackFunName of "onPay" loads "javascript:onPay('1')".
                            binding.webView.loadUrl("javascript:" + webViewPayParamsBean.callBackFunName + "('1')");
                            break;
                        default:
                            // Any other action name is posted on EventBus under the tag
                            // "showTokenOverTimeDiloag", with params as the payload.
                            EventBus.getDefault().post(params, "showTokenOverTimeDiloag");
                            break;

                    }
                }
            });
        }

        // Registered under the name "webview" on each call. Because it is added before the first
        // loadUrl in initWebPage, page scripts can see it on the first load.
        binding.webView.addJavascriptInterface(webJsInterface, "webview");
    }

    private void observeResendSuccess() {
        // The LiveDataBus key is moduleName plus a fixed suffix; a null moduleName becomes the
        // text "null" under Java string concatenation. The observer follows this activity's
        // lifecycle and reloads the page for any non-empty value.
        LiveDataBus.get().with(moduleName + "_reSendTakeCodeSuccesss", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String codeStr) {
                        if (!TextUtils.isEmpty(codeStr)) {
                            reloadWebView();
                        }
                    }
                });
    }

    private void setupWebClients() {
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Empty titles are skipped. The title is read back through view.getTitle() before
                // it is passed to updateTitle.
                if (!TextUtils.isEmpty(title)) {
                    super.onReceivedTitle(view, title);
                    String newTitle = view.getTitle();
                    LogUtils.logInfo("JsBridgeActivity", "onReceivedTitle---->title-----" + ">" + newTitle);
                    LogUtils.logInfo("JsBridgeActivity", "URL:" + view.getUrl());
                    // 修改title
                    updateTitle(newTitle);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true commits this code to answering filePathCallback. The request 100
                // branch of onActivityResult answers with the picked Uri, or with null when
                // nothing is picked.
                fileChooserCallback = filePathCallback;
                openImageChooser();
                return true;
            }
        });

        // Subclasses BridgeWebViewClient so that bridge message URLs are still handled by the
        // library.
        binding.webView.setWebViewClient(new JsWebViewClient(binding.webView));
    }

    @SuppressLint("NewApi")
    private void bindWebViewCache() {
        WebViewCache.getInstance().bindWebView(binding.webView);
    }

    /**
     * isShowTitle is stored under INTENT_TAG_SET_TITLE, which initParams reads into setTitleMode.
     * The IS_SHOW_TITLE extra is not set here. Launches from this method carry no module,
     * WAYBILL_NO or CURRENT_SIGNER extras, so stationMode stays false and addressItem stays null.
     */
    public static void start(Context context, String title, String url,
                             boolean isShowTitle, boolean showBottomBtn) {
        Intent intent = new Intent(context, JsBridgeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("IS_SHOW_BOTTOM_BTN", showBottomBtn);
        intent.putExtra("INTENT_TAG_SET_TITLE", isShowTitle);
        context.startActivity(intent);
    }

    /**
     * Detaches the view from its parent, drops its clients, clears its history and destroys it. It
     * is called from both finish and onDestroy.
     */
    private void clearWebView(WebView wv) {
        if (wv == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wv.stopLoading();
        }
        wv.removeAllViews();
        ViewGroup parent = (ViewGroup) wv.getParent();//移除WebView
        if (parent != null) {
            parent.removeView(wv);
        }
        wv.setWebChromeClient(null);//取消WebChromeClient
        wv.setWebViewClient(null);
        wv.setTag(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wv.clearHistory();
        }

        wv.destroy();
    }

    /**
     * The page receives JSON built only from status and rechargePage, sent to the handler named
     * callBackFunName; the reply is ignored.
     */
    private void sendPayResult(String callBackFunName, String status, String msg) {
        SendJsResultBean sendJsResultBean = new SendJsResultBean(status, rechargePage);
        String payBackInfo = new Gson().toJson(sendJsResultBean);

        binding.webView.callHandler(callBackFunName, payBackInfo, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    // 数据上传
    private void uploadScanList(ArrayList<ScanRequestEntity> list, boolean needReset) {

        // Station mode posts the JSON list to submitScanList. Otherwise the list goes to
        // sendWithLocation, followed by a local cleanup of the signed record.
        if (stationMode) {
            // 入库量数据上传;
            ExpressApiClient.getInstance().submitScanList(new BaseObserver<BaseResponse<String>>(null) {
                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // Error code 4003 opens the token-expired dialog; any other error only shows
                    // its message.
                    if (e.code == 4003) {
                        showTokenExpiredDialog(e.message);
                    } else {
                        ToastUtils.showToast(BaseApplication.getAppContext(), e.message);
                    }
                }

                @Override
                public void onNext(BaseResponse<String> rsp) {
                    // This runs once per batch, so an upload split into three batches refreshes
                    // the page and shows the toast three times.
                    if (rsp.code == 200) {
                        // 上传成功，刷新数据
                        notifyRefreshFlag();
                        ToastUtils.showToast(BaseApplication.getAppContext(), "数据上传成功!");
                    } else if (rsp.code == 4003) {
                        showTokenExpiredDialog(rsp.message);
                    } else {
                        ToastUtils.showToast(BaseApplication.getAppContext(), rsp.message);
                    }
                }
            }, new Gson().toJson(list));
        } else {
            String json = new Gson().toJson(list);
            // 签收数据上传;
            ExpressApiClient.getInstance().sendWithLocation(json + "", new BaseObserver<BaseResponse>(null) {
                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            if (e.code == 4003) {
                                showTokenExpiredDialog(e.message);
                            } else {
                                ToastUtils.showToast(BaseApplication.getAppContext(), e.message);
                            }
                        }

                        @Override
                        public void onNext(BaseResponse rsp) {
                            if (rsp.code == 200) {
                                // 上传成功，刷新数据
                                notifyRefreshFlag();
                                ToastUtils.showToast(BaseApplication.getAppContext(), "数据上传成功!");

                                // 签收后删除扫描记录表中对应的记录；
                                if (!TextUtils.isEmpty(waybillNo)) {
                                    DbHelper mDaoHelper = DbHelper.getInstance();
                                    QueryBuilder<ScanResultModel> mBuilder = mDaoHelper.getDaoSession().getScanResultModelDao().queryBuilder();
                                    mBuilder.where(
                                            ScanResultModelDao.Properties.TabName.eq("签收扫描"), ScanResultModelDao.Properties.ExpressScanNo.eq(waybillNo),
                                            ScanResultModelDao.Properties.JobNumber.eq(SPUtils.getStringValue("JOB_NUMBER")));
                                    mBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
                                }
                            } else if (rsp.code == 4003) {
                                showTokenExpiredDialog(rsp.message);
                            } else {
                                ToastUtils.showToast(BaseApplication.getAppContext(), rsp.message);
                            }
                        }
                    },
                    false);

        }
    }

    /**
     * Copies the server-signed fields from payParams into a PayReq and sends it through wxApi. The
     * outcome arrives later through the weixinPayResult EventBus subscriber.
     */
    private void sendWechatPayRequest() {
        PayReq request = new PayReq();
        request.appId = payParams.appid;
        request.partnerId = payParams.partnerid;
        request.prepayId = payParams.prepayid;
        request.nonceStr = payParams.noncestr;
        request.packageValue = payParams.packageValue;
        request.timeStamp = payParams.timestamp;
        request.sign = payParams.sign;

        wxApi.sendReq(request);
    }

    // 切换签收人显示框;
    private void showSignerSwitchDialog(String title, String message) {
        // Not cancelable, so the user must pick one button. 切换 opens signer selection, whose
        // request 104 result uploads with the new signer; 继续上传 uploads at once with currentSigner.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.build();
        dialog.setTitle(title);
        dialog.setSubTitleWithColor(message, getResources().getColor(R.color.black));
        dialog.setSureButton("切换", getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSignerSelect();
            }
        });

        dialog.setCancelButton("继续上传", getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadSignData(currentSigner);
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    private void openCamera(final boolean signPic) {
        // Same debounce as the scan history action, but with a 1500 ms window.
        long nowTime = System.currentTimeMillis();
        if (nowTime - reservedTimestamp5 > 1500) {
            reservedTimestamp5 = System.currentTimeMillis();

            // 请求相机使用权限;
            requestPermissions(new MvvmActivity.PermissionCallback() {

                @Override
                public void onGranted() {

                    // Reuses this activity's own launch intent, so its original extras (title,
                    // url, module and so on) reach the scanner along with the ones added here.
                    // Request 10001 leads to notifyRefreshFlag.
                    Intent mIntent = getIntent();
                    ComponentName name = new ComponentName(BaseApplication.appId, "com.uuzuche.lib_zxing.activity.CustomeScanActivity");
                    mIntent.putExtra("IS_SCAN_ALLWAYS", false);
                    //用于区别签收or签收拍照
                    mIntent.putExtra("CURRENT_SCAN_TAB_NAME", signPic ? "拍照签收" : "签收");
                    mIntent.putExtra("WAYBILL_NO", addressItem);
                    mIntent.setComponent(name);

                    startActivityForResult(mIntent, 10001);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "没有相机权限，暂时不能使用相机!");
                }
            }, Permission.Group.CAMERA);
        }
    }

    // 分批上传数据
    private void uploadInBatches(ArrayList<ScanRequestEntity> list) {
        // Null or empty lists upload nothing. Lists of up to 40 items go in one call. Larger lists
        // are cut into chunks of 40; for example, 95 items become 40, 40 and 15, and only the last
        // chunk passes true for needReset.
        if (list != null && list.size() > 0) {
            if (list.size() <= 40) {
                uploadScanList(list, true);
            } else {
                ArrayList<ScanRequestEntity> subList = new ArrayList<>();
                int len = list.size();
                for (int i = 0; i < len; i++) {
                    subList.add(list.get(i));
                    // A chunk is flushed when it reaches 40 items or at the final index, and a
                    // fresh list is started afterwards so sent chunks are not changed.
                    if ((i + 1) % 40 == 0 || i == len - 1) {
                        if (i == len - 1) {
                            uploadScanList(subList, true);
                        } else {
                            uploadScanList(subList, false);
                        }

                        // 新的子列表;
                        subList = new ArrayList<>();
                    }
                }
            }
        }
    }

    // 微信/支付宝支付
    private void payByChannel(String channel) {
        // "alipay" and "wx" are the only channels; any other value is ignored without feedback to
        // the page.
        switch (channel) {
            case "alipay":
                payWithAlipay();//支付宝支付
                break;
            case "wx":
                payWithWechat();//微信支付
                break;
            default:
                break;
        }
    }

    /**
     * With setTitleMode on, the bottom button layout shows only when the title is exactly 详情 and
     * hides for any other title.
     */
    private void updateTitle(String newTitle) {
        if (setTitleMode){
            if("详情".equals(newTitle)){
                binding.btnLayout.setVisibility(View.VISIBLE);
            }else{
                binding.btnLayout.setVisibility(View.GONE);
            }
            LogUtils.logInfo("JsBridgeActivity", "title----->" + newTitle);
            titleModel.setTitleName(newTitle);
        }

    }

    /**
     * Builds at most one entity from addressItem, stamped with the current time and an empty
     * fileUrl. Station mode uses StationScanRequestEntity and ordinary mode uses
     * ScanRequestEntity. When addressItem is null the list is empty, so nothing is uploaded.
     */
    private void uploadSignData(String bizName) {
        ArrayList<ScanRequestEntity> list = new ArrayList<>();
        //设置当前上传时间
        String uploadTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        if (addressItem != null) {
            addressItem.dateTime = uploadTime;
            addressItem.fileUrl = "";

            ScanRequestEntity requestEntity = stationMode ? new StationScanRequestEntity(addressItem, "92", bizName) : new ScanRequestEntity(addressItem, "", "31", bizName, "", "", "", "");
            list.add(requestEntity);
        }

        uploadInBatches(list);
    }

    @Override
    protected void initData() {
        // The fields set by initParams are later read by initWebPage, createViewModel and the
        // upload methods.
        initParams();
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
     * posted to payHandler as what 1 so that handling continues on the main thread.
     */
    public void runAlipayTask() {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(JsBridgeActivity.this);
                Map<String, String> result = alipay.payV2(payParams.alipay, true);

                LogUtils.logInfo("msp", result.toString());

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);

            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * On a 200 response, data is compared with the SUCCESS, CANCLE and PAYMENT statuses, and only
     * a matching status is forwarded to the page; any other value sends nothing. Codes 4003 and
     * others follow the same dialog and toast rules as the uploads.
     */
    public void queryAlipayResult() {
        ExpressApiClient.getInstance().queryStationCode(payParams.orderCode,
                new BaseObserver<BaseResponse<String>>(null) {

                    @Override
                    public void onNext(BaseResponse<String> value) {
                        hideLoadingDialog();

                        String payStatus = value.data;
                        int code = value.code;

                        if (code == 200) {
                            LogUtils.logDebug("调用后台接口返回的Data =", payStatus);

                            if (TextUtils.equals(payStatus, JsResultEnum.SUCCESS.getStatus())) {
                                sendPayResult(payParams.callBackFunName, JsResultEnum.SUCCESS.getStatus(), "");
                            } else if
                            (TextUtils.equals(payStatus, JsResultEnum.CANCLE.getStatus())) {
                                sendPayResult(payParams.callBackFunName, JsResultEnum.CANCLE.getStatus(), "");
                            } else if
                            (TextUtils.equals(payStatus, JsResultEnum.PAYMENT.getStatus())) {
                                sendPayResult(payParams.callBackFunName, JsResultEnum.PAYMENT.getStatus(), "");
                            }

                        } else if (code == 4003) {
                            showTokenExpiredDialog(value.message);
                        } else {
                            ToastUtils.showToast(BaseApplication.getAppContext(), value.message);
                        }

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        hideLoadingDialog();
                        ToastUtils.showToast(BaseApplication.getAppContext(), e.message);
                    }
                });
    }

    /**
     * Unlike the Alipay query, the response code is not checked. Errors only close the loading
     * dialog, and the page gets no callback.
     */
    public void queryWechatPayResult() {
        ExpressApiClient.getInstance().queryCourierInfo(payParams.orderCode,
                new BaseObserver<BaseResponse<String>>(null) {

                    @Override
                    public void onNext(BaseResponse<String> value) {
                        hideLoadingDialog();

                        String payStatus = value.data;
                        LogUtils.logDebug("微信支付成功后调用后台接口返回的Data =", payStatus);
                        if (TextUtils.equals(payStatus, JsResultEnum.SUCCESS.getStatus())) {
                            sendPayResult(payParams.callBackFunName, JsResultEnum.SUCCESS.getStatus(), "");
                        } else if
                        (TextUtils.equals(payStatus, JsResultEnum.CANCLE.getStatus())) {
                            sendPayResult(payParams.callBackFunName, JsResultEnum.CANCLE.getStatus(), "");
                        } else if
                        (TextUtils.equals(payStatus, JsResultEnum.PAYMENT.getStatus())) {
                            sendPayResult(payParams.callBackFunName, JsResultEnum.PAYMENT.getStatus(), "");
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Both outcomes only close the loading dialog that was opened for a payment; the page is not
     * notified.
     */
    public void queryOrderStatus() {
        ExpressApiClient.getInstance().queryOrderStatus(payParams.orderCode,
                new BaseObserver<BaseResponse<String>>(null) {

                    @Override
                    public void onNext(BaseResponse<String> value) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        hideLoadingDialog();
                    }
                });

    }

    /**
     * Request 100 is answered in onActivityResult, which passes the picked image back to the
     * waiting file-chooser callback.
     */
    public void openImageChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType("image/*");
        startActivityForResult(i, 100);
    }

    /**
     * The title bar is bound first. The cache, clients and bridge handlers are attached before
     * LoadSir wraps the view and before the first loadUrl, so the first load already sees them.
     */
    public void initWebPage() {
        titleModel = new CommonTitleModel.Builder()
                .setTitleName(pageTitle)
                .setShowBackBtn(true)
                .create();

        binding.setTitleModel(titleModel);
        binding.titleBar.titleBarLayout.setVisibility(View.VISIBLE);
        binding.setTitlePresenter(new ClickHelper(new ClickHelper.BackListener() {
            @Override
            public void onClick(View v) {
                onBackBtnClick(v);
            }
        }));
        binding.setActivity(this);

        bindWebViewCache();
        setupWebClients();
        registerJsHandlers();

        // LoadSir's retry shows the loading view and loads pageUrl again, which is the starting
        // address and not the page currently shown.
        webLoadService = LoadSir.getDefault().register(binding.webView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                webLoadService.showCallback(LoadingCallback.class);
                binding.webView.loadUrl(pageUrl);
            }
        });

        binding.webView.loadUrl(pageUrl);

    }

    // 重发取件码;
    public void resendTakeCode(CallOrMsgParamsBean params) {
        // Sends a JSON array holding one entity, built from the page's stationCode and waybillNo,
        // to the view model.
        if (params != null) {
            ArrayList<ReSendTaksCodeRequestEntity> list = new ArrayList<>();
            ReSendTaksCodeRequestEntity entity = new ReSendTaksCodeRequestEntity();

            entity.stationCode = params.stationCode;
            entity.waybillNo = params.waybillNo;

            list.add(entity);

            if (list.size() > 0) {
                viewModel.loadJson(new Gson().toJson(list));
            }
        }
    }

    // 跳转派件通知主页面;
    public void dispatchNoticeClick(View view) {
        // Reuses the launch intent with its extras and adds MODULE_NAME when one is known.
        if (getIntent() != null) {
            Intent mIntent = getIntent();
            ComponentName name = new ComponentName(BaseApplication.appId, "com.talnelin.scan.activity.DispatchNoticeActivity");
            if (!TextUtils.isEmpty(moduleName)) {
                mIntent.putExtra("MODULE_NAME", moduleName);
            }
            mIntent.setComponent(name);
            startActivity(mIntent);
        }
    }

    /**
     * Closes the page's phone dialog, then opens the error scan screen for waybillNo. Request
     * 10001 leads to notifyRefreshFlag when that screen returns OK.
     */
    public void errotBtnClick(View view) {
        closePhoneDialog();
        if (getIntent() != null) {
            Intent mIntent = getIntent();
            mIntent.putExtra("ERROR_EXPRESS_WAYBILL_NO", waybillNo);
            ComponentName name = new ComponentName(BaseApplication.appId, "com.talnelin.scan.activity.ExpressErrorScanActivity");
            mIntent.setComponent(name);
            startActivityForResult(mIntent, 10001);
        }
    }

    @Override
    public void finish() {
        // When nothing succeeded, no result is set. Otherwise the type is 3 for an upload plus a
        // sent message, 2 for a message only and 1 for an upload only.
        if (uploadSuccess || messageSent) {

            //共有四中可能的结果: 第一种：上传成功;
            //                 第二种：只成功发送短信;
            //                 第三种：上传和发送短信全部成功;
            //                 第四种：全部失败;
            Intent intent = new Intent();

            if (uploadSuccess && messageSent) {
                intent.putExtra("LOOK_LOGISTICS_TRACK_HANDLER_WAYBILL_TYPE", 3);
            } else if (messageSent) {
                intent.putExtra("LOOK_LOGISTICS_TRACK_HANDLER_WAYBILL_TYPE", 2);
            } else if (uploadSuccess) {
                intent.putExtra("LOOK_LOGISTICS_TRACK_HANDLER_WAYBILL_TYPE", 1);
            }
            setResult(RESULT_OK, intent);

            if (BaseApplication.testMode) {
                ToastUtils.showToast(BaseApplication.getAppContext(), "finish（）方法调用了");
            }

            // 重置
            uploadSuccess = false;
            messageSent = false;
        }

        super.finish();
        // The web view is torn down after super.finish. The flags were reset just above so the
        // result is not reported twice.
        clearWebView(binding.webView);
    }

    // 跳转派件通知页面发送短信;
    public void openDispatchNotice(String phone) {
        // A non-empty phone from the page overrides the receiver's stored phone. The toast and
        // early return happen only when addressItem exists without an express code. With no
        // addressItem the notice screen still opens, with an empty list. Request 108 sets
        // messageSent.
        boolean expressEmpty = false;
        ArrayList<ItemViewWithLeftDelViewModel> list = new ArrayList<>();
        if (addressItem != null) {
            if (TextUtils.isEmpty(addressItem.expressCmpCode)) {
                expressEmpty = true;
            } else {
                ItemViewWithLeftDelViewModel itemViewModel = new ItemViewWithLeftDelViewModel(addressItem.expressName,
                        addressItem.expressCmpCode,
                        addressItem.scanCode, addressItem.receiveName,
                        TextUtils.isEmpty(phone) ? addressItem.receivePhone : phone,
                        addressItem.msgStatus, addressItem.channelOrderType);
                list.add(itemViewModel);
            }
        }

        if (expressEmpty && list.size() == 0) {
            ToastUtils.showToast(BaseApplication.getAppContext(), getResources().getString(R.string.dispatch_notice_not_support_send_message_note));
            return;
        }

        WrapAddressItemEntity<ItemViewWithLeftDelViewModel> wrapper = new WrapAddressItemEntity<>();
        wrapper.mList = list;

        Intent intent = new Intent();
        ComponentName name = new ComponentName(BaseApplication.appId, "com.talnelin.scan.activity.DispatchNoticeActivity");
        intent.setComponent(name);
        intent.putExtra("AddressItemEntity", wrapper);
        startActivityForResult(intent, 108);
    }

    /**
     * Maps the page's opType codes to the tab texts the scan record screen expects; any other code
     * gives 其他.
     */
    public String mapOpTypeToText(String opType) {
        switch (opType) {
            case "delivery":
                return "派件";
            case "arrive":
                return "到件";
            case "sign":
                return "签收";
            case "noSign":
                return "未签收";
            case "error":
                return "问题件";
            default:
                return "其他";
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only one of the two callbacks is answered. A cancelled pick or missing data yields null.
        // The file-chooser form wraps a single Uri in a one-element array.
        if ((requestCode == 100)) {
            if (uploadCallback == null && fileChooserCallback == null)
                return;
            if (uploadCallback != null && fileChooserCallback == null) {
                Uri result = data == null || resultCode != RESULT_OK ? null
                        : data.getData();
                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
            }
            if (uploadCallback == null && fileChooserCallback != null) {
                Uri result = data == null || resultCode != RESULT_OK ? null
                        : data.getData();
                fileChooserCallback.onReceiveValue(result == null ? null : new Uri[]{result});
                fileChooserCallback = null;
            }
        } else if (requestCode == 10001 && resultCode == RESULT_OK) {
            if (BaseApplication.testMode) {
                ToastUtils.showToast(this, "成功返回:requestCode:" + requestCode + "，result_code:" + resultCode);
            }

            notifyRefreshFlag();

        } else if (requestCode == 104 && resultCode == RESULT_OK) {

            // The signer name chosen on the selection screen becomes the bizName of the sign
            // upload.
            if (data != null) {
                String signerName = data.getStringExtra("ADD_CUSTOME_SIGN_TYPE_TITLE");
                uploadSignData(signerName);
            }

        } else if (requestCode == 108 && resultCode == RESULT_OK) {
            // Recorded for finish. A page that set from in its payload is reloaded fully; any
            // other page gets onRefresh.
            messageSent = true;

            if (callParams != null && !TextUtils.isEmpty(callParams.from)) {
                reloadWebView();
            } else {
                notifyRefresh();
            }

        }

    }

    public void onBackBtnClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web view's history and only leaves the activity when no earlier
        // page exists.
        if (binding.webView != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the web view here as well, since finish is not the only way this activity ends.
        clearWebView(binding.webView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any back key event is sent to onBackPressed and consumed by returning true, so the
        // default key handling does not also close the screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    /**
     * With a signer already known, the user is asked whether to switch; otherwise signer selection
     * opens directly.
     */
    public void showSignDialog(View view) {
        closePhoneDialog();
        if (!TextUtils.isEmpty(currentSigner)) {
            showSignerSwitchDialog(getResources().getString(R.string.title_dialog), "当前签收模板为：" + currentSigner + ",是否切换签收人？");
        } else {
            openSignerSelect();
        }
    }

    public void signClick(View view) {
        openCamera(false);
    }

    /**
     * Closes the page's phone dialog, then opens the scanner in photo-sign mode (拍照签收).
     */
    public void signPicClick(View view) {
        closePhoneDialog();
        openCamera(true);
    }

    /**
     * Reads all launch extras. rechargePage, stationMode and waybillNo are derived from them: for
     * example, a module name containing 入库量 enables station mode, and waybillNo is copied from
     * addressItem.scanCode.
     */
    public void initParams() {

        if (getIntent() != null) {
            pageTitle = getIntent().getStringExtra("title");
            pageUrl = getIntent().getStringExtra("url");//app内部传递进来的地址
            LogUtils.logInfo("JsBridgeActivity", pageUrl);
            // 判断是否是充值页面;
            rechargePage = pageUrl.contains("smsManagement/recharge");
            showBottomBtn = getIntent().getBooleanExtra("IS_SHOW_BOTTOM_BTN", false);
            boolean isShowTitle = getIntent().getBooleanExtra("IS_SHOW_TITLE", false);
            //由h5或后面传递过来的是否显示标题
            setTitleMode = getIntent().getBooleanExtra("INTENT_TAG_SET_TITLE",false);
            moduleName = getIntent().getStringExtra("INTENT_TAG_MODULE_NAME");

            // 入库量模块;
            if (!TextUtils.isEmpty(moduleName) && moduleName.contains("入库量")) {
                stationMode = true;
            }

            addressItem = (AddressItemViewViewModel) getIntent().getSerializableExtra("WAYBILL_NO");
            currentSigner = getIntent().getStringExtra("CURRENT_SIGNER");

            if (addressItem != null) {
                waybillNo = addressItem.scanCode;
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jsbridge;
    }

    // 上传入库量;
    public void uploadLogisticsDataForStationOut(View view) {
        // isValidClick filters the click before a station upload with an empty bizName.
        if (isValidClick(view)) {
            uploadSignData("");}
    }

    @Override
    protected JsBridgeViewModel createViewModel() {
        // The factory receives moduleName, so initParams must have filled it before this runs.
        return new ViewModelProvider(this, new JsBridgeViewModel.JsBridgeViewModelFactory("", moduleName)).get(JsBridgeViewModel.class);
    }

    /**
     * EventBus delivers the WeChat pay result under the tag "weixinPayResult". A result of 0
     * schedules what 5 after 300 ms, which runs queryWechatPayResult; any other value queries the
     * order status instead.
     */
    @Subscriber(tag = "weixinPayResult")
    public void weixinPayResult(int result) {
        if (result == 0) {
            Message handlerMessage = payHandler.obtainMessage();
            handlerMessage.what = 5;
            payHandler.sendMessageDelayed(handlerMessage, 300);
        } else {
            queryOrderStatus();
        }
    }

    @Override
    protected void initViews() {
        initWebPage();
        // The API is created without an app id, and the id is then registered from
        // BaseApplication.sn.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp(BaseApplication.sn);

        // Every WeChat SDK log level (v, d, i, w, e) goes to logInfo under this activity's tag.
        wxApi.setLogImpl(new ILog() {

            @Override
            public void v(String tag, String msg) {
                LogUtils.logInfo("JsBridgeActivity", tag + ":" + msg);
            }

            @Override
            public void d(String tag, String msg) {
                LogUtils.logInfo("JsBridgeActivity", tag + ":" + msg);
            }

            @Override
            public void i(String tag, String msg) {
                LogUtils.logInfo("JsBridgeActivity", tag + ":" + msg);
            }

            @Override
            public void w(String tag, String msg) {
                LogUtils.logInfo("JsBridgeActivity", tag + ":" + msg);
            }

            @Override
            public void e(String tag, String msg) {
                LogUtils.logInfo("JsBridgeActivity", tag + ":" + msg);
            }
        });

        // Starts listening for the resend success key that is built from moduleName.
        observeResendSuccess();
    }

    /**
     * Assigned in initViews; sendWechatPayRequest depends on that having happened.
     */
    private IWXAPI wxApi;

    /**
     * Drives the LoadSir views from page load events, hands tel: links to the system and cancels
     * on SSL errors.
     */
    class JsWebViewClient extends BridgeWebViewClient {
        /**
         * Holds the last URL reported by onPageStarted; it is used to spot navigation to the same
         * page.
         */
        private String currentUrl;

        public JsWebViewClient(BridgeWebView bridge) {
            super(bridge);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {


            // Phone links are passed to the system with ACTION_VIEW instead of being loaded in the
            // web view.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }

            // 与当前页面地址相同时直接加载
            if (currentUrl != null && currentUrl.equals(url)) {
                webView.loadUrl(url);
                return true;
            }

            // Any other URL goes to BridgeWebViewClient, which handles the bridge's own message
            // URLs.
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Success is shown only when no main-frame error was recorded during this load.
            // loadError is then cleared so the next load starts fresh.
            if (!loadError) {
                pageFinished = true;
                if (webLoadService != null) {
                    webLoadService.showSuccess();
                }
            }
            loadError = false;
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            currentUrl = url;
            // Each new load starts with both flags cleared and shows the LoadSir loading view.
            loadError = false;
            pageFinished = false;

            if (BaseApplication.testMode) {
                ToastUtils.showToast("onPageStarted:");
            }

            if (webLoadService != null) {
                webLoadService.showCallback(LoadingCallback.class);
            }
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);

            if (BaseApplication.testMode) {
                ToastUtils.showToast(webResourceError.getDescription().toString() + webResourceError.getErrorCode());
            }

            // Errors on sub-resources, and errors arriving after the page finished, leave the page
            // visible. Only a main-frame failure during loading switches to the error view.
            if (!pageFinished && webResourceRequest.isForMainFrame()) {
                loadError = true;
                if (webLoadService != null) {
                    webLoadService.showCallback(ErrorCallback.class);
                }
            }
        }

        /**
         * Every SSL error cancels the request, so pages with certificate problems never load.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书错误时不继续加载
            handler.cancel();
        }
    }

}
