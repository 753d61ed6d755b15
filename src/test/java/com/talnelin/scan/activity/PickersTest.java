/*
 * Drives the unified scan screen under Robolectric. Each test opens CustomeScanActivity on one tab
 * and triggers a picker, then checks that the started Intent names the expected picker class. It
 * builds that picker from the same Intent, selects a row once the backend's list has arrived, and
 * feeds the picker's result back through the scan screen's shadow. The helpers must run in the
 * order openScan, picker, returnToScan: picker reads the screen's next started activity, and
 * returnToScan delivers the result against the Intent that picker stored. The signer-type tests
 * also drive CustomeSignModuleActivity on its own, covering its refusal toasts and its title
 * field.
 */
package com.talnelin.scan.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talnelin.scan.ScanTestSupport;
import com.talnelin.testsupport.TestBackend;
import com.uuzuche.lib_zxing.activity.CustomeScanActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.talnelin.scan.activity.ScanScreens.click;
import static com.talnelin.scan.activity.ScanScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each picker opened from the unified scan screen returns its choice there, and the screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    /**
     * The screen from openScan. picker() and returnToScan() both read and deliver to this
     * instance, so openScan must come first in each test.
     */
    private CustomeScanActivity scan;
    /**
     * Every controller built by picker() goes here. returnToScan walks the whole list, so it also
     * tears down a picker finished earlier in the same test.
     */
    private final java.util.List<ActivityController<?>> pickers = new java.util.ArrayList<>();

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void close() {
        ScanTestSupport.closeAll();
    }

    /** As the home tiles open one scan tab. */
    private void openScan(String tab) {
        TestBackend.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomeScanActivity.class)
                .putExtra("IS_SCAN_ALLWAYS", true).putExtra("CURRENT_SCAN_TAB_NAME", tab);
        scan = ScanTestSupport.open(CustomeScanActivity.class, intent);
        // The condition is already true, so this call is used for the waiting that
        // TestBackend.await does around its check, not for the check itself.
        TestBackend.await(() -> true);
    }

    /** The picker the scan screen just opened, as Android would start it. */
    private <T extends Activity> T picker(Class<T> type, Intent[] opened) {
        // The one-element array is an out parameter, so the caller gets the opening Intent for
        // returnToScan along with the typed activity. getNextStartedActivity consumes the Intent,
        // so a later call sees the next one.
        opened[0] = shadowOf(scan).getNextStartedActivity();
        assertNotNull("the scan screen opened nothing", opened[0]);
        // Comparing class names fails fast when the screen started a different activity, before
        // any controller is built for the wrong type.
        assertEquals(type.getName(), opened[0].getComponent().getClassName());
        // The controller is built from the very Intent the screen started, so the picker sees the
        // extras the screen put on it.
        ActivityController<T> picker = ScanTestSupport.controller(type, opened[0]);
        pickers.add(picker);
        return picker.get();
    }

    /** Hands the picker's answer back to the scan screen as Android does. */
    private void returnToScan(Activity picker, Intent opened) {
        // The picker must already have finished itself with RESULT_OK. Otherwise the test stops
        // here, before any result reaches the scan screen.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result is delivered against the opening Intent, which the scan screen's shadow
        // matches to its pending request before calling onActivityResult.
        shadowOf(scan).receiveResult(opened, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Only controllers whose activity is finishing are driven through pause, stop and destroy,
        // as Android would after the result. A picker still open stays alive.
        for (ActivityController<?> c : pickers) if (c.get().isFinishing()) c.pause().stop().destroy();
        TestBackend.await(() -> true);
    }

    /**
     * Depth-first search for the first shown EditText, or null. Callers call setText on the result
     * directly, so a screen without a shown field fails with a NullPointerException.
     */
    private static EditText edit(View v) {
        if (v instanceof EditText && v.isShown()) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = edit(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    @Test
    public void chosenCourierArrivesOnTheDispatchScan() {
        openScan("派件扫描");
        click(scan, "张三");
        Intent[] opened = new Intent[1];
        SelectDeliveryPersonActivity pick = picker(SelectDeliveryPersonActivity.class, opened);
        // The picker loads its list from the backend, so the row exists only after the answer
        // arrives. Clicking earlier would throw from click().
        TestBackend.await(() -> text(pick, "李四") != null);
        click(pick, "李四");
        // The result Intent is read from the picker itself, so a wrong code fails here rather than
        // being hidden by how the scan screen renders the name.
        assertEquals("21000102", shadowOf(pick).getResultIntent().getStringExtra("CHOOSE_PERSON_CODE"));
        returnToScan(pick, opened[0]);
        assertNotNull(text(scan, "李四"));
    }

    @Test
    public void chosenNextStationArrivesOnTheSendScan() {
        openScan("发往扫描");
        click(scan, "请选择下一站");
        Intent[] opened = new Intent[1];
        SelectExpressNextStationActivity pick = picker(SelectExpressNextStationActivity.class, opened);
        TestBackend.await(() -> text(pick, "上海转运中心") != null);
        click(pick, "上海转运中心");
        assertEquals("021001", shadowOf(pick).getResultIntent().getStringExtra("CHOOSE_NEXT_STATION_CODE"));
        returnToScan(pick, opened[0]);
        assertNotNull(text(scan, "上海转运中心"));
    }

    @Test
    public void chosenStationArrivesOnTheStationInScan() {
        openScan("入库扫描");
        // the station button works once the courier's stations have been answered
        TestBackend.await(() -> {
            // The station button starts nothing until the courier's stations are answered, so it
            // is pressed again on each poll. peekNextStartedActivity does not consume the Intent,
            // which leaves it for picker() to take.
            scan.selectExpessStation(null);
            return shadowOf(scan).peekNextStartedActivity() != null;
        });
        Intent[] opened = new Intent[1];
        SelectExpressStationActivity pick = picker(SelectExpressStationActivity.class, opened);
        TestBackend.await(() -> text(pick, "竹山路兔喜生活") != null);
        click(pick, "竹山路兔喜生活");
        assertEquals("P002", shadowOf(pick).getResultIntent().getStringExtra("EXPRESS_STATION_CODE"));
        returnToScan(pick, opened[0]);
        assertNotNull(text(scan, "竹山路兔喜生活"));
    }

    @Test
    public void chosenSignerArrivesOnTheSignScan() {
        openScan("签收扫描");
        scan.showSignDialog(null);
        Intent[] opened = new Intent[1];
        SelectExpressSignerActivity pick = picker(SelectExpressSignerActivity.class, opened);
        TestBackend.await(() -> text(pick, "门卫代签") != null);
        click(pick, "门卫代签");
        returnToScan(pick, opened[0]);
        assertNotNull(text(scan, "门卫代签"));
    }

    @Test
    public void newCustomSignerIsStoredAndArrivesOnTheSignScan() {
        openScan("签收扫描");
        scan.showSignDialog(null);
        Intent[] opened = new Intent[1];
        SelectExpressSignerActivity pick = picker(SelectExpressSignerActivity.class, opened);
        TestBackend.await(() -> text(pick, "门卫代签") != null);
        // The custom-signer screen is started by the picker, not by the scan screen, so its Intent
        // is taken from the picker's shadow.
        pick.handlerCustomSign(null);
        Intent custom = shadowOf(pick).getNextStartedActivity();
        CustomeSignModuleActivity module = ScanTestSupport.open(CustomeSignModuleActivity.class, custom);
        edit(module.getWindow().getDecorView()).setText("隔壁超市代收");
        click(module, "确定");
        assertEquals("自定义标签添加成功！", ShadowToast.getTextOfLatestToast());
        // The module's result goes to the picker that started it. Only after that does the picker
        // finish, and returnToScan forwards its answer to the scan screen.
        shadowOf(pick).receiveResult(custom, Activity.RESULT_OK, shadowOf(module).getResultIntent());
        returnToScan(pick, opened[0]);
        assertNotNull(text(scan, "隔壁超市代收"));

        scan.showSignDialog(null);
        // opened[0] is overwritten with the new opening Intent. Showing the stored type again
        // proves it was kept beyond the first round trip.
        SelectExpressSignerActivity again = picker(SelectExpressSignerActivity.class, opened);
        TestBackend.await(() -> text(again, "门卫代签") != null);
        assertNotNull("the stored signer type is offered again", text(again, "隔壁超市代收"));
    }

    @Test
    public void emptyForbiddenOrExistingSignerTypeIsRefused() {
        TestBackend.login();
        // MODULE_NAME lists the existing types joined by '#'. Because the second entry is listed
        // there, typing it later is refused as already existing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomeSignModuleActivity.class).putExtra("MODULE_NAME", "本人签收#家人代签#");
        CustomeSignModuleActivity module = ScanTestSupport.open(CustomeSignModuleActivity.class, intent);
        // With the field still empty, submitting gives the empty-input toast before any other
        // check runs.
        click(module, "确定");
        assertEquals("请输入自定义标签！", ShadowToast.getTextOfLatestToast());
        edit(module.getWindow().getDecorView()).setText("测试代收");
        click(module, "确定");
        assertEquals("自定义标签不能包含“测”字！", ShadowToast.getTextOfLatestToast());
        edit(module.getWindow().getDecorView()).setText("家人代签");
        click(module, "确定");
        assertEquals("该自定义标签已存在", ShadowToast.getTextOfLatestToast());
        // This submit succeeds and stores the new type. The fresh module below, opened from the
        // same Intent whose MODULE_NAME lacks it, still refuses it, so the duplicate check also
        // reads stored types.
        edit(module.getWindow().getDecorView()).setText("快递柜旁代收");
        click(module, "确定");
        module = ScanTestSupport.open(CustomeSignModuleActivity.class, intent);
        edit(module.getWindow().getDecorView()).setText("快递柜旁代收");
        click(module, "确定");
        assertEquals("该自定义标签已存在", ShadowToast.getTextOfLatestToast());
        // A refused submit sets no result, so a caller would receive no Intent.
        assertNull(shadowOf(module).getResultIntent());
    }

    @Test
    public void signerTypeSetOnTheTitleModelShowsInItsField() {
        TestBackend.login();
        CustomeSignModuleActivity module = ScanTestSupport.open(CustomeSignModuleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomeSignModuleActivity.class));
        // The field is set through the model, not the view. The await lets the binding push the
        // value to the EditText before it is read.
        module.titleModel.setEtContent("前台代收");
        TestBackend.await(() -> true);
        assertEquals("前台代收", edit(module.getWindow().getDecorView()).getText().toString());
    }

    @Test
    public void pickedSignTypeShowsOnItsRow() {
        TestBackend.login();
        CustomeSignModuleActivity module = ScanTestSupport.open(CustomeSignModuleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomeSignModuleActivity.class));
        click(module, "签收类别");
        // Clicking the row opens a dialog, so the option is searched in the latest dialog's
        // window, not the activity's.
        click(ScanScreens.dialog().getWindow().getDecorView(), "门卫签收");
        assertNotNull(text(module, "门卫签收"));
    }

    @Test
    public void nextStationSearchNarrowsTheListAndEmptySearchIsRefused() {
        openScan("发往扫描");
        click(scan, "请选择下一站");
        Intent[] opened = new Intent[1];
        SelectExpressNextStationActivity pick = picker(SelectExpressNextStationActivity.class, opened);
        TestBackend.await(() -> text(pick, "上海转运中心") != null);
        click(pick, "搜索");
        // An empty search is refused with a toast and the list is kept.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        edit(pick.getWindow().getDecorView()).setText("上海");
        click(pick, "搜索");
        TestBackend.await(() -> true);
        assertNotNull(text(pick, "上海转运中心"));
        // The other row's absence is what shows that the search narrowed the list, not just that
        // the match is present.
        assertNull(text(pick, "南京转运中心"));
    }
}
