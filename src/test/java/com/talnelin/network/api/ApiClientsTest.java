/*
 * Drives the app's HTTP clients and models against the test backend after a login, and checks both
 * what reaches the backend and what comes back. The backend is started once per class, and before
 * each test a login stores a token and a fixed location in shared preferences, which requests must
 * then carry. Two helpers, load for BaseModel listeners and call for BaseObserver-based clients,
 * store either the answer or the error in a one-slot array and block until that slot is non-null,
 * so each test reads its result synchronously. Tests then inspect the recorded requests or the
 * backend's store.
 */
package com.talnelin.network.api;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.Gson;
import com.talnelin.base.model.BaseModel;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.FileHelper;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.common.entity.WaybillNoSatesEntity;
import com.talnelin.common.entity.request.ScanRequestEntity;
import com.talnelin.commondelivery.acitivity.LoginActivity;
import com.talnelin.commondelivery.acitivity.MainForRyActivity;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.CommonApi;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.FailListBean;
import com.talnelin.network.common.api.bean.ScanRecordBean;
import com.talnelin.network.common.api.bean.ValidateExpressBean;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.model.DaliyHandleDataModel;
import com.talnelin.scan.model.GetPushFailListModel;
import com.talnelin.scan.requestentity.PushFailListRequestEntity;
import com.talnelin.scan.requestentity.ScanHistoryRequestEntity;
import com.talnelin.testsupport.TestBackend;
import com.uuzuche.lib_zxing.view.h.ExpressCheckModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.stub.BackendStub;
import backend.stub.Store;

import static com.talnelin.testsupport.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The HTTP layer as the screens use it, against the backend stand-in: session headers, token expiry and the route families. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientsTest {
    /**
     * Session token read back from preferences right after login; the header test compares the
     * token header the backend received with it.
     */
    private String token;

    @BeforeClass
    public static void backend() {
        // Starts or fetches the shared test backend once for the class, before any login needs it.
        TestBackend.get();
    }

    @Before
    public void loggedIn() {
        // Logging in before each test stores a session token in preferences, which the next line
        // reads back.
        TestBackend.login();
        token = SPUtils.getStringValue("USER_TOKEN");
        // These exact strings are expected back later, both as the latitude and longitude request
        // headers and on the stored scan record.
        SPUtils.saveStringValue("LATIUDE", "31.9490");
        SPUtils.saveStringValue("LONGITUDE", "118.8420");
    }

    /** Loads a model and waits for its answer: the response, or the error it reports. */
    private static Object load(BaseModel<?> model, Runnable start) {
        // A one-element array lets the anonymous listener write its result out of the callback; a
        // null slot means nothing has arrived yet.
        Object[] out = {null};
        BaseModel.IModelListener<Object, Object> listener = new BaseModel.IModelListener<Object, Object>() {
            @Override
            public void onLoadFinish(BaseModel m, Object data) {
                out[0] = data;
            }

            @Override
            public void onLoadFail(BaseModel m, Object error) {
                out[0] = error;
            }
        };
        // The listener is registered before start runs, so an answer that arrives quickly is not
        // missed.
        model.register(listener);
        start.run();
        // The wait ends only once either callback has stored a non-null value, so the caller gets
        // the response or the reported error.
        TestBackend.await(() -> out[0] != null);
        return out[0];
    }

    /** Calls a client method and waits for what its observer receives. */
    private static <T> Object call(java.util.function.Consumer<BaseObserver<T>> request) {
        Object[] out = {null};
        // Only onNext and onError are overridden; whichever fires first fills the slot and ends
        // the wait below.
        request.accept(new BaseObserver<T>(null) {
            @Override
            public void onNext(T t) {
                out[0] = t;
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                out[0] = e;
            }
        });
        TestBackend.await(() -> out[0] != null);
        return out[0];
    }

    private static String today(String time) {
        // Joins the store's date for today and a time with a space, so today("00:00:00") and
        // today("23:59:59") bound a query to the whole day.
        return Store.today() + " " + time;
    }

    @Test
    public void sessionHeadersReachTheBackend() {
        DaliyHandleDataModel model = new DaliyHandleDataModel();
        // Loading the daily-data model sends a request on the sys/daliy-orgemp route; code 200
        // shows the backend accepted it.
        BaseResponse<?> answer = (BaseResponse<?>) load(model, model::load);
        assertEquals(200, answer.code);
        // The backend keeps every request on this route, so the last recorded one is the request
        // this test just made.
        List<BackendStub.Recorded> got = TestBackend.get().requests("sys/daliy-orgemp");
        BackendStub.Recorded last = got.get(got.size() - 1);
        assertEquals(token, last.headers.get("token"));
        assertEquals("31.9490", last.headers.get("latitude"));
        assertEquals("118.8420", last.headers.get("longitude"));
        // The devsn header must equal the device serial read from the file at the helper's path.
        assertEquals(FileHelper.readDevsnFile(FileHelper.getDevsnFilePath()), last.headers.get("devsn"));
    }

    @Test
    public void expiredTokenShowsTheExpiredDialogWhichLogsOutToLogin() {
        // Expiring the sessions of the logged-in account makes the home screen's next request come
        // back as expired.
        TestBackend.get().expireSessions("13800000001");
        ActivityController<MainForRyActivity> home = Robolectric.buildActivity(MainForRyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainForRyActivity.class)).setup();
        // The dialog appears only after the home screen's request is answered, so the test waits
        // until one is showing.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog expired = ShadowDialog.getLatestDialog();
        assertNotNull(text(expired.getWindow().getDecorView(), "您的登录用户身份已过期！"));
        // Confirming the dialog must start the login screen, clear the stored token to an empty
        // string and finish the home screen, as the next three assertions check.
        text(expired.getWindow().getDecorView(), "确定").performClick();
        Intent login = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("", SPUtils.getStringValue("USER_TOKEN"));
        assertTrue(home.get().isFinishing());
        // Running the rest of the lifecycle ends the home activity so that it does not outlive
        // this test.
        home.pause().stop().destroy();
    }

    @Test
    public void validateTellsAGoodWaybillFromAnUnknownOne() {
        // One known and one unknown waybill are validated together under the operation code for
        // the arrival-scan label.
        String json = new Gson().toJson(new WaybillNoSatesEntity.Bulider().setOptSubCode(ExpressUtils.getOptType("到件扫描"))
                .setWaybillNos(new ArrayList<>(List.of("YT1000000000001", "YT9999999999999"))).create());
        ExpressCheckModel model = new ExpressCheckModel();
        // The call as a whole answers 200 even though one waybill is unknown; per-waybill results
        // come back in the data list in request order.
        BaseResponse<?> answer = (BaseResponse<?>) load(model, () -> model.validate(json, "YT1000000000001"));
        assertEquals(200, answer.code);
        List<?> checked = (List<?>) answer.data;
        assertEquals(200, ((ValidateExpressBean) checked.get(0)).code);
        assertEquals("YT9999999999999", ((ValidateExpressBean) checked.get(1)).waybillNo);
        // The unknown waybill is identified by its second position and must carry a code other
        // than 200.
        assertTrue(((ValidateExpressBean) checked.get(1)).code != 200);
    }

    @Test
    public void uploadStoresTheScanWithItsLocation() {
        ScanRequestEntity scan = new ScanRequestEntity();
        scan.waybillNo = "YT1000000000012";
        scan.optType = ExpressUtils.getOptType("到件扫描");
        String json = new Gson().toJson(Collections.singletonList(scan));
        // The client is handed the JSON list of one scan and the observer; the test needs only a
        // 200 answer, then looks for the stored record.
        BaseResponse<?> answer = (BaseResponse<?>) ApiClientsTest.<BaseResponse>call(o -> ExpressApiClient.getInstance().sendWithLocation(json, o, false));
        assertEquals(200, answer.code);
        // Records are matched by waybill, optType 10 and the courier's employee code, and the last
        // match is checked, so an older record of the same waybill does not decide the result.
        List<com.google.gson.JsonObject> stored = TestBackend.get().store().records(r -> "YT1000000000012".equals(Store.str(r, "waybillNo"))
                && "10".equals(Store.str(r, "optType")) && "21000101".equals(Store.str(r, "empCode")));
        // The location saved in setup must appear on the stored record, which shows that the
        // client attaches it to the scan.
        assertEquals("31.9490", Store.str(stored.get(stored.size() - 1), "latitude"));
        assertEquals("118.8420", Store.str(stored.get(stored.size() - 1), "longitude"));
    }

    @Test
    public void avatarUploadsAsAMultipartPart() throws Exception {
        // A 1024-byte zero-filled temporary file is uploaded as a multipart part; only the 200
        // answer is checked, not what the backend keeps.
        java.io.File photo = java.io.File.createTempFile("avatar", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[1024]);
        BaseResponse<?> answer = (BaseResponse<?>) ApiClientsTest.<BaseResponse<String>>call(o -> CommonApi.getInstance().uploadAvatar1(o, photo));
        assertEquals(200, answer.code);
    }

    @Test
    public void recordsListTodaysArrivalsOfTheCourier() {
        // The window spans all of today, and the "10" argument matches the operation codes that
        // the returned records are checked against below.
        ScanHistoryRequestEntity query = new ScanHistoryRequestEntity(today("00:00:00"), today("23:59:59"), "", "", "10", "");
        BaseResponse<?> records = (BaseResponse<?>) ApiClientsTest.<BaseResponse<ArrayList<ScanRecordBean>>>call(
                o -> ExpressApiClient.getInstance().queryScanPage(o, new Gson().toJson(query)));
        assertEquals(200, records.code);
        List<String> nos = new ArrayList<>();
        for (Object r : (List<?>) records.data) {
            // Every returned record must carry optType 10 or 50; the assertion message shows any
            // value that does not.
            assertTrue(((ScanRecordBean) r).optType, List.of("10", "50").contains(((ScanRecordBean) r).optType));
            nos.add(((ScanRecordBean) r).waybillNo);
        }
        assertTrue(nos.toString(), nos.contains("YT1000000000003"));
    }

    @Test
    public void failuresListTheScansTheCarrierRefused() {
        GetPushFailListModel model = new GetPushFailListModel();
        // The failure query spans all of today and passes "10" together with empty filters.
        model.setJson(new Gson().toJson(new PushFailListRequestEntity(0, today("00:00:00"), today("23:59:59"), "", "10")));
        BaseResponse<?> answer = (BaseResponse<?>) load(model, model::load);
        List<String> nos = new ArrayList<>();
        for (Object f : (List<?>) answer.data) nos.add(((FailListBean) f).waybillNo);
        // Both refused waybills must be listed, including one without the YT prefix, while
        // YT1000000000003, which the records test finds among today's arrivals, must not be.
        assertTrue(nos.toString(), nos.containsAll(List.of("YT1000000000007", "7700000000001")));
        assertTrue(nos.toString(), !nos.contains("YT1000000000003"));
    }
}
