/*
 * Tests the delivery records screen against three locker orders created in setUp. Two of them wait
 * to be put in and one, made with the open flag, is already delivered. Rows are found inside each
 * tab's DeliveryRecordFragment by the receiver phone they show; buttons are reached by climbing
 * from that label. The cancel and open-box actions are checked through the requests sent, the
 * order status in the stub store, the toasts, and the OpenCabinetBoxActivity the screen starts.
 * Two cases change the order first, either by posting a cancel as another client or by editing the
 * store, so opening the box must fail.
 */
package com.talnelin.locker.activity;

import android.content.Intent;
import android.view.View;

import com.talnelin.locker.LockerTestSupport;
import com.talnelin.locker.fragment.DeliveryRecordFragment;
import com.talnelin.network.activity.OpenCabinetBoxActivity;
import com.talnelin.testsupport.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.stub.Store;

import static com.talnelin.testsupport.TestBackend.awaitSent;
import static com.talnelin.locker.LockerTestSupport.byText;
import static com.talnelin.locker.LockerTestSupport.cabinetOrder;
import static com.talnelin.testsupport.TestBackend.lastBody;
import static com.talnelin.testsupport.TestBackend.sent;
import static com.talnelin.locker.LockerTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery records: orders waiting to be put in (cancel, open the box and deliver) and delivered ones. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryRecordActivityTest {
    /**
     * first and second hold the ids of the two waiting orders; tests use them to check request
     * bodies and store status.
     */
    private DeliveryRecordActivity screen;
    private String first, second;

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Before
    public void setUp() {
        LockerTestSupport.login();
        first = LockerTestSupport.order("731000000002", "13933330002", 2, false);
        second = LockerTestSupport.order("JT1000000000002", "13944440002", 2, false);
        // This third order is created with the open flag set, and the tests find it only on the
        // delivered tab, never on the waiting one.
        LockerTestSupport.order("YT1000000000004", "13911110004", 3, true);
        int n = sent("sys/queryOrder");
        screen = LockerTestSupport.start(DeliveryRecordActivity.class);
        awaitSent("sys/queryOrder", n);
        // setUp ends only after the first waiting record has appeared, so every test starts with a
        // loaded list.
        TestBackend.await(() -> byText(tab("待投递"), "收件电话：13933330002") != null);
    }

    @After
    public void tearDown() {
        LockerTestSupport.close();
    }

    /**
     * Selects the fragment whose channel argument matches the tab title; if none matches, the
     * get() on the empty Optional throws.
     */
    private View tab(String channel) {
        LockerTestSupport.layout(screen);
        return screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DeliveryRecordFragment
                && channel.equals(f.getArguments().getString("bundle_key_param_channel_name"))).findFirst().get().getView();
    }

    /** Clicks a button in the record of the given receiver phone. */
    private void clickInRecord(String channel, String phone, String button) {
        // Climbs from the phone label to the first ancestor that also contains the button, so the
        // click hits the button of that same record.
        View v = byText(tab(channel), "收件电话：" + phone);
        while (byText(v, button) == null) v = (View) v.getParent();
        byText(v, button).performClick();
        TestBackend.idle(300);
    }

    /**
     * Opening a box sends putCabinet and then starts OpenCabinetBoxActivity; the helper waits for
     * both and launches the started Intent.
     */
    private OpenCabinetBoxActivity openBox(String phone) {
        int n = sent("sys/putCabinet");
        clickInRecord("待投递", phone, "开箱投递");
        awaitSent("sys/putCabinet", n);
        TestBackend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(OpenCabinetBoxActivity.class.getName(), opened.getComponent().getClassName());
        return LockerTestSupport.start(opened);
    }

    @Test
    public void waitingOrderCancelledAndAnotherPutIntoItsBox() {
        List<String> waiting = texts(tab("待投递"));
        assertTrue(waiting.toString(), waiting.contains("收件电话：13933330002") && waiting.contains("收件电话：13944440002"));
        assertTrue(waiting.contains("取消投递") && waiting.contains("开箱投递"));
        assertFalse(waiting.contains("收件电话：13911110004"));

        int n = sent("sys/cancelOrder");
        clickInRecord("待投递", "13944440002", "取消投递");
        awaitSent("sys/cancelOrder", n);
        TestBackend.await(() -> byText(tab("待投递"), "收件电话：13944440002") == null
                && byText(tab("待投递"), "收件电话：13933330002") != null);
        assertTrue(lastBody("sys/cancelOrder").contains(second));
        // The stub store marks the cancelled order with status -1.
        assertEquals(-1, Store.num(cabinetOrder(second), "orderStatus", 0));
        assertNull(byText(tab("待投递"), "收件电话：13944440002"));

        // Lets the list settle after the cancel reload before the next record is used.
        TestBackend.idle(1000);
        OpenCabinetBoxActivity page = openBox("13933330002");
        assertTrue(texts(page).contains("开箱成功，请放入快件并关好箱门"));
        assertTrue(texts(page).contains("731000000002"));
        // After the box opens, the order's status in the store is 1.
        assertEquals(1, Store.num(cabinetOrder(first), "orderStatus", 0));

        LockerTestSupport.clickTab(screen, "已投递");
        TestBackend.await(() -> texts(tab("已投递")).contains("收件电话：13911110004"));
        List<String> done = texts(tab("已投递"));
        assertTrue(done.toString(), done.contains("收件电话：13911110004"));
        // Delivered records show no open-box button.
        assertFalse(done.contains("开箱投递"));
    }

    @Test
    public void orderCancelledElsewhereCannotBeOpened() {
        // The cancel is sent as another client, so the list loaded in setUp still shows the order
        // as waiting.
        LockerTestSupport.post("sys/cancelOrder", "{\"orderId\":\"" + first + "\"}");
        OpenCabinetBoxActivity page = openBox("13933330002");
        assertEquals("订单已取消，不能开箱", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(page).containsAll(List.of("开箱失败，请重新开箱", "取消投递", "重新开箱")));

        int n = sent("sys/cancelOrder");
        LockerTestSupport.click(page, "取消投递");
        awaitSent("sys/cancelOrder", n);
        // Cancelling again from the failure page is refused with this toast, and the page stays
        // open.
        TestBackend.await(() -> "订单状态不允许取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
    }

    @Test
    public void parcelAlreadyPickedUpCannotBeOpened() {
        // Setting status 2 directly in the stub store marks the parcel as already taken, and the
        // open attempt is then refused.
        cabinetOrder(first).addProperty("orderStatus", 2);
        OpenCabinetBoxActivity page = openBox("13933330002");
        assertEquals("快件已取走，不能开箱", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(page).contains("开箱失败，请重新开箱"));
    }
}
