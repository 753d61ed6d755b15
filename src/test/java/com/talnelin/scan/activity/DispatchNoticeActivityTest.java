/*
 * Exercises the delivery-notice SMS page as the scan screen opens it for one checked parcel,
 * against the test backend. The open helper logs in, builds the wrapped item-list Intent, notes
 * how many template queries had been sent and waits until a new one is recorded and the template
 * text is shown. fillAddress runs the fill-in page through its add-label dialog, picks the label
 * and hands the page's result back to the notice page by hand. Tests check the body of the SMS
 * request that is sent, the toasts for missing input, and the fill-in page's default template when
 * it is opened without extras.
 */
package com.talnelin.scan.activity;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;

import com.talnelin.common.entity.WrapAddressItemEntity;
import com.talnelin.common.views.listItem.ItemViewWithLeftDelViewModel;
import com.talnelin.scan.ScanTestSupport;
import com.talnelin.testsupport.TestBackend;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.talnelin.scan.activity.ScanScreens.click;
import static com.talnelin.scan.activity.ScanScreens.dialog;
import static com.talnelin.scan.activity.ScanScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery-notice SMS: template from the server, the address filled in, one message per waybill. */
@RunWith(RobolectricTestRunner.class)
public class DispatchNoticeActivityTest {
    /**
     * The expected server template; its angle-bracket placeholders stay in the shown text, and
     * only the address placeholder is replaced once a label is picked.
     */
    private static final String TEMPLATE = "【一键通】您的<快递品牌>快递<快递单号>已到达<地址>，请速来取件，派件员电话13800000001";
    private final Application app = RuntimeEnvironment.getApplication();
    /** The template loads sent before the page was last opened. */
    private int loadsBefore;

    @BeforeClass
    public static void backend() {
        // Starts or fetches the shared backend once for the class.
        TestBackend.get();
    }

    @After
    public void close() {
        // Each test may open several screens, and all of them are ended here before the next test
        // starts.
        ScanTestSupport.closeAll();
    }

    /** As the scan screen's "notify" button opens the page for the checked parcels. */
    private DispatchNoticeActivity open(String phone) {
        // Logging in inside open lets a test open the page several times without needing its own
        // setup.
        TestBackend.login();
        ArrayList<ItemViewWithLeftDelViewModel> items = new ArrayList<>();
        // Only the phone varies between tests; the brand, waybill and recipient name stay fixed.
        items.add(new ItemViewWithLeftDelViewModel("圆通", "yuantong", "YT1000000000004", "李四", phone, "", ""));
        WrapAddressItemEntity<ItemViewWithLeftDelViewModel> wrapper = new WrapAddressItemEntity<>();
        wrapper.mList = items;
        Intent intent = new Intent().setComponent(new ComponentName(app, "com.talnelin.scan.activity.DispatchNoticeActivity"))
                .putExtra("AddressItemEntity", wrapper).putExtra("MODULE_NAME", "派件扫描");
        // The count goes into a local for the wait lambda and into the field, so a test can later
        // read only the queries this open caused through TestBackend.since.
        int before = loadsBefore = TestBackend.sent("sys/sms/template/queryTemplateList");
        DispatchNoticeActivity page = ScanTestSupport.open(DispatchNoticeActivity.class, intent);
        // Waiting for both a new template query and the shown template text means the page is
        // showing this load's answer.
        TestBackend.await(() -> TestBackend.get().requests("sys/sms/template/queryTemplateList").size() > before && text(page, "【一键通】") != null);
        return page;
    }

    /** Taps the template text, picks (adding first) an address label on the fill-in page and returns with it. */
    private void fillAddress(DispatchNoticeActivity page, String label) {
        click(page, "【一键通】");
        // Tapping the template must start the fill-in page, which the test then opens itself from
        // the recorded Intent.
        Intent fill = shadowOf(page).getNextStartedActivity();
        assertEquals(FillInCustomParametersActivity.class.getName(), fill.getComponent().getClassName());
        FillInCustomParametersActivity fillPage = ScanTestSupport.open(FillInCustomParametersActivity.class, fill);
        // The sure button opens a dialog with a text field; typing a label and confirming adds it
        // to the fill-in page's list.
        fillPage.findViewById(com.talnelin.scan.R.id.btn_sure).performClick();
        EditText input = (EditText) findEdit(dialog().getWindow().getDecorView());
        input.setText(label);
        click(dialog().getWindow().getDecorView(), "确定");
        // Picking the label puts it in place of the address placeholder in the fill-in page's
        // preview, as the next assertion checks.
        click(fillPage, label);
        assertNotNull(text(fillPage, "【一键通】您的<快递品牌>快递<快递单号>已到达" + label));
        click(fillPage, "完成");
        assertEquals(Activity.RESULT_OK, shadowOf(fillPage).getResultCode());
        // Robolectric does not return results between activities on its own, so the fill-in page's
        // result code and Intent are delivered to the notice page here.
        shadowOf(page).receiveResult(fill, shadowOf(fillPage).getResultCode(), shadowOf(fillPage).getResultIntent());
    }

    /**
     * Depth-first search for the first EditText under a view; returns null when there is none.
     */
    private static android.view.View findEdit(android.view.View v) {
        if (v instanceof EditText) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = findEdit(((android.view.ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void noticeWithFilledAddressIsSentForEachWaybill() {
        DispatchNoticeActivity page = open("13900000001");
        assertEquals(TEMPLATE, text(page, "【一键通】").getText().toString());
        // The first template query sent after opening must ask for codeType 1.
        assertTrue(TestBackend.since("sys/sms/template/queryTemplateList", loadsBefore).get(0).body.contains("\"codeType\":\"1\""));
        fillAddress(page, "东山菜鸟驿站");
        assertEquals(TEMPLATE.replace("<地址>", "东山菜鸟驿站"), text(page, "【一键通】").getText().toString());
        // The send count taken before the press lets since() pick out the request this press
        // caused.
        int sent = TestBackend.sent("smsManager/sendSms");
        click(page, "发送");
        TestBackend.await(() -> page.isFinishing());
        String body = TestBackend.since("smsManager/sendSms", sent).get(0).body;
        assertTrue(body, body.contains("\"mobile\":\"13900000001\"") && body.contains("\"waybillNo\":\"YT1000000000004\""));
        // The message sent carries the filled address but not the 【一键通】 prefix that the page
        // shows.
        assertTrue(body, body.contains("已到达东山菜鸟驿站，请速来取件") && !body.contains("【一键通】"));
        // optType is sent as the number 21, not as a string.
        assertTrue(body, body.contains("\"optType\":21"));
        assertEquals("短信已发送！", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void unfilledAddressEmptyOrMaskedPhoneSendNothing() {
        // No press in this test may reach smsManager/sendSms; the count is compared again at the
        // end.
        int sent = TestBackend.get().requests("smsManager/sendSms").size();
        DispatchNoticeActivity page = open("13900000001");
        click(page, "发送");
        assertEquals("您还没有选择短信模板地址标签！", ShadowToast.getTextOfLatestToast());
        for (String phone : new String[]{"", "139****0001"}) {
            page = open(phone);
            // Appending the phone length gives each pass its own label: 东山菜鸟驿站0 for the empty
            // phone and 东山菜鸟驿站11 for the masked one.
            fillAddress(page, "东山菜鸟驿站" + phone.length());
            click(page, "发送");
            // An empty phone and a phone masked with asterisks are both refused with the same
            // toast.
            assertEquals("请补全号码再进行短信发送！", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(sent, TestBackend.get().requests("smsManager/sendSms").size());
    }

    @Test
    public void pickingAnotherAddressReplacesOneWithBrackets() {
        DispatchNoticeActivity page = open("13900000001");
        // A label with parentheses is picked first; picking another must replace it fully, leaving
        // only 西门 where the address placeholder was.
        fillAddress(page, "东门(北)");
        fillAddress(page, "西门");
        assertEquals(TEMPLATE.replace("<地址>", "西门"), text(page, "【一键通】").getText().toString());
    }

    @Test
    public void fillInPageWithoutATemplateUsesTheDefaultOne() {
        TestBackend.login();
        // Opened without extras, the fill-in page shows a default template that keeps the same
        // placeholders.
        FillInCustomParametersActivity fillPage = ScanTestSupport.open(FillInCustomParametersActivity.class, new Intent(app, FillInCustomParametersActivity.class));
        assertNotNull(text(fillPage, "【妈妈驿站】 您的<快递品牌>快递<快递单号>已到达<地址>，请速来取件，派件员电话13800000001"));
        click(fillPage, "完成");
        assertEquals(Activity.RESULT_OK, shadowOf(fillPage).getResultCode());
    }
}
