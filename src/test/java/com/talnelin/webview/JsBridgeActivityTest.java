/*
 * Robolectric tests of JsBridgeActivity, the host for H5 pages: the page is opened with intents
 * built the way two callers build them, and the page's side is played by feeding JSON into the
 * BridgeWebView, calling the "webview" JavaScript interface or invoking the WebViewClient
 * callbacks directly. Results are observed as started intents, toasts, dialogs, the last URL
 * loaded into the web view and requests recorded by TestBackend. Pay answers are produced through
 * the WeChat SDK's MMessageActV2, which starts WXPayEntryActivity. Each page opened is kept in a
 * list and taken through its lifecycle to destroy after the test.
 */
package com.talnelin.webview;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadLayout;
import com.talnelin.base.loadsir.ErrorCallback;
import com.talnelin.base.loadsir.LoadingCallback;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.commondelivery.wxapi.WXPayEntryActivity;
import com.talnelin.testsupport.TestBackend;
import com.talnelin.webview.remotewebview.jsinterface.WebViewJsInterface;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H5 pages in JsBridgeActivity: the page's calls enter through the bridge and the "webview" JS object. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller built by open is recorded here so close can end each page, including the
     * several that one test may open.
     */
    private final java.util.List<ActivityController<JsBridgeActivity>> opened = new java.util.ArrayList<>();
    /**
     * page and web always refer to the most recently opened page, which the helpers and assertions
     * act on.
     */
    private JsBridgeActivity page;
    private BridgeWebView web;

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Before
    public void dropLeftovers() {
        TestBackend.dropLeftoverListeners(); // screens earlier classes left open would take this test's bus events
    }

    /**
     * Pages are taken through pause, stop and destroy in lifecycle order.
     */
    @After
    public void close() {
        // a page left alive would still take the EventBus pay answers of later tests
        for (ActivityController<JsBridgeActivity> c : opened) c.pause().stop().destroy();
    }

    /** As the station home tile opens the SMS management page. */
    private void openSmsManagement() {
        // Login comes first so the page opens with a session.
        TestBackend.login();
        // A bare started Activity serves as the caller, so the intent JsBridgeActivity.start
        // builds can be taken from its shadow.
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        JsBridgeActivity.start(home, "短信管理", "http://h5.test/smsManagement/index?source=2", true, false);
        // The intent start produced is handed to open, which checks that it targets
        // JsBridgeActivity.
        open(shadowOf(home).getNextStartedActivity());
    }

    /** As a record list opens the waybill detail page. */
    private void openWaybillDetail() {
        TestBackend.login();
        // The item travels as the WAYBILL_NO extra; its number YT1000000000004 is what the detail
        // tests later expect in requests and intents.
        AddressItemViewViewModel item = new AddressItemViewViewModel("圆通", "yuantong", "", "YT1000000000004", "", "江宁区东山街道1号", "李四", "13900000001");
        Intent intent = new Intent(app, JsBridgeActivity.class).putExtra("title", "物流轨迹")
                .putExtra("url", "http://h5.test/todayGeneration/detail?waybillNo=YT1000000000004")
                .putExtra("INTENT_TAG_MODULE_NAME", "派件扫描").putExtra("WAYBILL_NO", item)
                .putExtra("IS_SHOW_BOTTOM_BTN", false).putExtra("INTENT_TAG_SET_TITLE", true);
        open(intent);
    }

    private void open(Intent intent) {
        // An intent aimed at another class fails here, before any page is built.
        assertEquals(JsBridgeActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the views and the web view client exist when the
        // test begins.
        ActivityController<JsBridgeActivity> controller = Robolectric.buildActivity(JsBridgeActivity.class, intent).setup();
        opened.add(controller);
        page = controller.get();
        web = page.findViewById(R.id.web_view);
    }

    /** The page calls a native handler as window.WebViewJavascriptBridge.callHandler does. */
    private void pageCalls(String handler, String data) {
        // The bridge message is built by hand: data is JSON-quoted into a string, or written as
        // the literal null when data is null, and the callbackId is fixed at js_cb_1. For handler
        // gotoLogin with data 登录已过期 this gives
        // {"handlerName":"gotoLogin","data":"登录已过期","callbackId":"js_cb_1"}.
        web.handleMessageFromPage("{\"handlerName\":\"" + handler + "\",\"data\":" + (data == null ? "null" : org.json.JSONObject.quote(data))
                + ",\"callbackId\":\"js_cb_1\"}");
        // Runs whatever the handler queued on the main looper before the test checks results.
        ShadowLooper.idleMainLooper();
    }

    /** The page calls window.webview.takeNativeAction(json). */
    private void pageAction(String json) {
        ((WebViewJsInterface) shadowOf((WebView) web).getJavascriptInterface("webview")).takeNativeAction(json);
        // Same idling as for bridge calls, so the action's effects are visible on return.
        ShadowLooper.idleMainLooper();
    }

    private static TextView text(View view, String text) {
        // Depth-first search for a shown TextView whose text equals the string; the first match
        // wins, hidden views never match, and null means none was found.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A main-frame GET request with no headers, as onReceivedError needs; only the url varies.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
    }

    private Intent next() {
        Intent intent = shadowOf(page).getNextStartedActivity();
        // Fails with "nothing was opened" when the page started no activity.
        assertNotNull("nothing was opened", intent);
        return intent;
    }

    @Test
    public void showsPageTitleThenLoadingAndErrorStates() {
        openSmsManagement();
        // The title extra must appear as shown text and the url extra must be what the web view
        // loaded.
        assertNotNull(text(page.getWindow().getDecorView(), "短信管理"));
        assertEquals("http://h5.test/smsManagement/index?source=2", shadowOf((WebView) web).getLastLoadedUrl());
        WebViewClient client = shadowOf((WebView) web).getWebViewClient();
        // Walks up from the web view to the LoadLayout wrapping it, whose current callback tells
        // which state is shown.
        View frame = web;
        while (!(frame instanceof LoadLayout)) frame = (View) frame.getParent();
        client.onPageStarted(web, "http://h5.test/smsManagement/index?source=2", null);
        // A started load must show LoadingCallback, and finishing it must switch to
        // SuccessCallback.
        assertEquals(LoadingCallback.class, ((LoadLayout) frame).getCurrentCallback());
        client.onPageFinished(web, "http://h5.test/smsManagement/index?source=2");
        assertEquals(SuccessCallback.class, ((LoadLayout) frame).getCurrentCallback());
        client.onPageStarted(web, "http://h5.test/smsManagement/index?source=2", null);
        // An error between start and finish must outweigh the finish: after onPageFinished the
        // layout shows ErrorCallback, not success.
        client.onReceivedError(web, request("http://h5.test/smsManagement/index?source=2"), new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        client.onPageFinished(web, "http://h5.test/smsManagement/index?source=2");
        assertEquals(ErrorCallback.class, ((LoadLayout) frame).getCurrentCallback());
    }

    @Test
    public void setWebTitleChangesTheShownTitleAndDetailShowsTheButtons() {
        openWaybillDetail();
        // setWebTitle with param 详情 replaces the title, so the old title must no longer be found
        // shown.
        pageAction("{\"action\":\"setWebTitle\",\"param\":\"详情\"}");
        assertNotNull(text(page.getWindow().getDecorView(), "详情"));
        assertNull(text(page.getWindow().getDecorView(), "物流轨迹"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_layout).getVisibility());
    }

    /** WeChat hands its pay answer to the app's WXPayEntryActivity, as it does when its pay screen closes. */
    private void wechatAnswers(int errCode) {
        // The response carries the given errCode and prepayId p1, the same prepayid the tests pass
        // to rechargeToPay.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "p1";
        Bundle answer = new Bundle();
        // toBundle writes the response fields into the bundle that the entry activity will
        // receive.
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = answer;
        // send must report success; it starts the entry activity on the application, where the
        // shadow records it.
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), intent.getComponent().getClassName());
        // The entry activity is run through setup and must have finished itself once it handled
        // the answer.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void wechatCancelledPayDeletesTheUnpaidOrder() {
        openSmsManagement();
        // Both counts are taken before paying so only requests made by this test are inspected.
        int deletes = TestBackend.sent("sys/pay/deleteSmsOrder"), checks = TestBackend.sent("sys/pay/checkWxOrder");
        pageCalls("rechargeToPay", "{\"payType\":\"wx\",\"orderCode\":\"SMS0002\",\"callBackFunName\":\"payResult\",\"appid\":\"wx0\",\"prepayid\":\"p1\"}");
        // errCode -2 is the WeChat SDK's user-cancel code.
        wechatAnswers(-2);
        // A cancelled pay must send deleteSmsOrder for SMS0002, must send no checkWxOrder for it,
        // and the order must then be gone from the store.
        TestBackend.await(() -> TestBackend.get().requests("sys/pay/deleteSmsOrder").stream().skip(deletes)
                .anyMatch(r -> "orderCode=SMS0002".equals(r.query)));
        assertTrue(TestBackend.get().requests("sys/pay/checkWxOrder").stream().skip(checks).noneMatch(r -> "orderCode=SMS0002".equals(r.query)));
        TestBackend.await(() -> TestBackend.get().store().smsOrders.stream().noneMatch(o -> "SMS0002".equals(o.get("orderCode").getAsString())));
    }

    @Test
    public void wechatPaidOrderIsCheckedAndThePageToldSuccess() throws Exception {
        // The order is put into the store as already paid for org 210001 with 300 messages, so the
        // check after payment has a paid order to find.
        JsonObject order = new JsonObject();
        order.addProperty("orderCode", "SMS0102");
        order.addProperty("orgCode", "210001");
        order.addProperty("payType", "wx");
        order.addProperty("status", "paid");
        order.addProperty("smsCount", 300);
        TestBackend.get().store().smsOrders.add(order);
        openSmsManagement();
        int checks = TestBackend.sent("sys/pay/checkWxOrder");
        pageCalls("rechargeToPay", "{\"payType\":\"wx\",\"orderCode\":\"SMS0102\",\"callBackFunName\":\"payResult\",\"appid\":\"wx0\",\"prepayid\":\"p1\"}");
        // errCode 0 is the SDK's success code.
        wechatAnswers(0);
        // Advances main looper time by 300 ms so work delayed after the answer can run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        // The answer reaches the page as a URL loaded into the web view that names the
        // callBackFunName payResult.
        TestBackend.await(() -> shadowOf((WebView) web).getLastLoadedUrl().contains("payResult"));
        assertTrue(TestBackend.get().requests("sys/pay/checkWxOrder").stream().skip(checks).anyMatch(r -> "orderCode=SMS0102".equals(r.query)));
        String js = shadowOf((WebView) web).getLastLoadedUrl();
        // Takes the text between the first ( and the last ) of that URL, reads it as a JSON string
        // value and parses that string as an object; its data field is itself JSON text, whose
        // status must be success.
        org.json.JSONObject toPage = new org.json.JSONObject((String) new org.json.JSONTokener(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'))).nextValue());
        assertEquals("success", new org.json.JSONObject(toPage.getString("data")).getString("status"));
    }

    @Test
    public void alipayRechargeAnswersUnpaidAndAsksToDeleteTheOrder() {
        openSmsManagement();
        // The alipay path must ask for deletion of the order without any checkAliPayOrder request,
        // and leave the web view on an h5.test page.
        int before = TestBackend.get().requests("sys/pay/deleteSmsOrder").size(), checks = TestBackend.sent("sys/pay/checkAliPayOrder");
        pageCalls("rechargeToPay", "{\"payType\":\"alipay\",\"orderCode\":\"SMS0001\",\"callBackFunName\":\"payResult\",\"alipay\":\"app_id=1&biz_content=x&sign=y\"}");
        TestBackend.await(() -> TestBackend.get().requests("sys/pay/deleteSmsOrder").size() > before);
        assertEquals(checks, TestBackend.sent("sys/pay/checkAliPayOrder"));
        assertTrue(shadowOf((WebView) web).getLastLoadedUrl().startsWith("http://h5.test/"));
    }

    @Test
    public void templateManagerOpensFromThePage() {
        openSmsManagement();
        // An empty data string is enough for this handler to open the template manager.
        pageCalls("toJumpTemplateManager", "");
        assertEquals("com.talnelin.scan.activity.TemplateManagerActivity", next().getComponent().getClassName());
    }

    @Test
    public void gotoLoginShowsTheTokenExpiredDialog() {
        openSmsManagement();
        // gotoLogin takes a plain string as data; the dialog it shows carries its own fixed
        // message.
        pageCalls("gotoLogin", "登录已过期");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(text(dialog.getWindow().getDecorView(), "您的登录用户身份已过期！"));
    }

    @Test
    public void routeToLoginAppBackAndRechargeDoneCloseThePage() {
        openSmsManagement();
        // Each handler gets a freshly opened page, since the previous one is already finishing;
        // all three go into opened and are destroyed in close.
        pageCalls("routeToLogin", "");
        assertTrue(page.isFinishing());
        openSmsManagement();
        pageCalls("handleAppBack", "");
        assertTrue(page.isFinishing());
        openSmsManagement();
        pageCalls("rechargeSuccessToDispatchNotice", "");
        assertTrue(page.isFinishing());
    }

    @Test
    public void callPhoneActionDialsTheRecipient() {
        openWaybillDetail();
        // The phone from the JSON must become an ACTION_CALL intent with a tel: Uri.
        pageCalls("callPhoneAction", "{\"phone\":\"13900000001\"}");
        Intent call = next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
    }

    @Test
    public void routeToSendMessageResendsThePickupCodeFor91() {
        openWaybillDetail();
        // Resend requests and stored SMS sends are both counted first.
        int resends = TestBackend.sent("sys/stationOrder/repeatSendTakeCode"), sms = TestBackend.get().store().smsSends.size();
        // With optType 91 the handler must post a resend naming the waybill, and the store must
        // then record an SMS for that waybill.
        pageCalls("routeToSendMessage", "{\"optType\":\"91\",\"stationCode\":\"ST001\",\"waybillNo\":\"YT1000000000010\"}");
        TestBackend.await(() -> TestBackend.get().requests("sys/stationOrder/repeatSendTakeCode").stream().skip(resends)
                .anyMatch(r -> r.body.contains("YT1000000000010")));
        TestBackend.await(() -> TestBackend.get().store().smsSends.stream().skip(sms).anyMatch(m -> m.has("waybillNo") && "YT1000000000010".equals(m.get("waybillNo").getAsString())));
    }

    @Test
    public void routeToSendMessageOpensTheDeliveryNoticeForTheShownWaybill() {
        openWaybillDetail();
        // With optType 21 the delivery notice opens; its first item takes the waybill from the
        // page's WAYBILL_NO extra and the phone from the JSON.
        pageCalls("routeToSendMessage", "{\"optType\":\"21\",\"phone\":\"13900000009\"}");
        Intent notice = next();
        assertEquals("com.talnelin.scan.activity.DispatchNoticeActivity", notice.getComponent().getClassName());
        com.talnelin.common.entity.WrapAddressItemEntity<?> items = (com.talnelin.common.entity.WrapAddressItemEntity<?>) notice.getSerializableExtra("AddressItemEntity");
        com.talnelin.common.views.listItem.ItemViewWithLeftDelViewModel item = (com.talnelin.common.views.listItem.ItemViewWithLeftDelViewModel) items.mList.get(0);
        assertEquals("YT1000000000004", item.scanCode);
        assertEquals("13900000009", item.receivePhone);
    }

    @Test
    public void scanHistoryOpensTheRecordsWithTheFilters() {
        openSmsManagement();
        // opType delivery must arrive as 派件 while the company code and start date pass through
        // unchanged; the start goes through the application, so it is read from the application's
        // shadow.
        pageAction("{\"action\":\"toJumpIntoScanHistory\",\"param\":{\"opType\":\"delivery\",\"expressCompCode\":\"yuantong\",\"expressCompName\":\"圆通\",\"statictisDate\":\"2024-05-01\",\"statictisEndDate\":\"2024-05-02\"}}");
        Intent records = shadowOf(app).getNextStartedActivity();
        assertEquals("com.talnelin.scan.activity.ScanRecordActivity", records.getComponent().getClassName());
        assertEquals("派件", records.getStringExtra("HOME_CLICK_DELIVER_SIGN"));
        assertEquals("yuantong", records.getStringExtra("WEBVIEW_JUMP_SCAN_PARAMS_EXPRESS_CODE"));
        assertEquals("2024-05-01", records.getStringExtra("WEBVIEW_JUMP_SCAN_PARAMS_DATE"));
    }

    @Test
    public void scanHistoryWithoutParametersOpensTheRecords() {
        openSmsManagement();
        // A null param must still open the records screen.
        pageAction("{\"action\":\"toJumpIntoScanHistory\",\"param\":null}");
        Intent records = shadowOf(app).getNextStartedActivity();
        assertEquals("com.talnelin.scan.activity.ScanRecordActivity", records.getComponent().getClassName());
    }

    @Test
    public void signWithAChosenSignerUploadsTheSignature() {
        openWaybillDetail();
        int ups = TestBackend.sent("sys/dispatchaction");
        // Called with a null view, showSignDialog must first open the signer picker.
        page.showSignDialog(null);
        Intent picker = next();
        assertEquals("com.talnelin.scan.activity.SelectExpressSignerActivity", picker.getComponent().getClassName());
        // receiveResult answers the picker's start-for-result with the signer 家人代签.
        shadowOf(page).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().putExtra("ADD_CUSTOME_SIGN_TYPE_TITLE", "家人代签"));
        // The wait only needs a request for the waybill; the assertion after it requires a request
        // that also names the signer.
        TestBackend.await(() -> TestBackend.get().requests("sys/dispatchaction").stream().skip(ups).anyMatch(r -> r.body.contains("YT1000000000004")));
        assertTrue(TestBackend.get().requests("sys/dispatchaction").stream().skip(ups).anyMatch(r -> r.body.contains("YT1000000000004") && r.body.contains("家人代签")));
        TestBackend.await(() -> "数据上传成功!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void problemButtonOpensTheProblemReportForTheWaybill() {
        openWaybillDetail();
        // errotBtnClick is called with a null view and must still read the waybill from the page.
        page.errotBtnClick(null);
        Intent report = next();
        assertEquals("com.talnelin.scan.activity.ExpressErrorScanActivity", report.getComponent().getClassName());
        assertEquals("YT1000000000004", report.getStringExtra("ERROR_EXPRESS_WAYBILL_NO"));
    }

    @Test
    public void handlerCallsWithEmptyDataAreRefusedWithAMessage() {
        openWaybillDetail();
        // Empty data to callPhoneAction and null data to routeToSendMessage are each refused with
        // their own toast, and no screen opens.
        pageCalls("callPhoneAction", "");
        assertEquals("参数错误!", ShadowToast.getTextOfLatestToast());
        pageCalls("routeToSendMessage", null);
        assertEquals("前段传递参数错误!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
