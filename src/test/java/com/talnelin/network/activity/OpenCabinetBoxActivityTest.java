/*
 * Checks the box-opening result page shown after a failed opening. A plain host activity calls
 * OpenCabinetBoxActivity.start, and openedPage starts the intent that call produced. The last
 * argument to start chooses the page's retry path: with a cancel record, "重新开箱" reopens the
 * existing order through putCabinet and "取消投递" cancels it; with a create request, "重新开箱" creates a
 * new order through createListOrder. Results are checked through the order's stored status and the
 * number of free boxes of a size.
 */
package com.talnelin.network.activity;

import android.app.Activity;

import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.common.views.listItem.FastDeliveryItemViewModel;
import com.talnelin.locker.LockerTestSupport;
import com.talnelin.network.common.api.bean.request.CancleDeliveryRecordRequstEntity;
import com.talnelin.network.common.api.bean.request.CreateCabinetRequestEntity;
import com.talnelin.network.common.api.bean.request.CreateCabinetRequestSubItemEntity;
import com.talnelin.testsupport.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.stub.Store;

import static com.talnelin.testsupport.TestBackend.awaitSent;
import static com.talnelin.locker.LockerTestSupport.cabinetOrder;
import static com.talnelin.locker.LockerTestSupport.click;
import static com.talnelin.testsupport.TestBackend.sent;
import static com.talnelin.locker.LockerTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The box-opening result page after a failed opening: open again, cancel the order, or create it again. */
@RunWith(RobolectricTestRunner.class)
public class OpenCabinetBoxActivityTest {
    /**
     * Plain activity used only to launch the page, so the intent it starts can be captured.
     */
    private Activity host;

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Before
    public void setUp() {
        LockerTestSupport.login();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestBackend.settle(300); // the screens' answers handled before they are destroyed
        LockerTestSupport.close();
    }

    private static FastDeliveryItemViewModel cabinet(int cellType) {
        // Builds a cabinet matching GZ1001 (device 1001); the tests pass the box size through
        // cellType.
        FastDeliveryItemViewModel c = new FastDeliveryItemViewModel(1001, false, "南京市江宁区竹山路100号东门", "GZ1001", 557f, false);
        c.deviceId = 1001;
        c.cellType = cellType;
        c.cellTypeStr = "小";
        c.addressAndSn = "南京市江宁区竹山路100号东门【GZ1001】";
        return c;
    }

    private static List<AddressItemViewViewModel> parcel(String no, String name, String phone) {
        AddressItemViewViewModel a = new AddressItemViewViewModel();
        a.scanCode = no;
        a.receiveName = name;
        a.receivePhone = phone;
        List<AddressItemViewViewModel> l = new ArrayList<>();
        l.add(a);
        return l;
    }

    /**
     * A create request for one waybill at GZ1001 for a single receiver, with the box size given by
     * cellType.
     */
    private static CreateCabinetRequestEntity request(String no, String name, String phone, int cellType) {
        CreateCabinetRequestEntity r = new CreateCabinetRequestEntity();
        CreateCabinetRequestSubItemEntity item = new CreateCabinetRequestSubItemEntity();
        item.expressNumber = no;
        item.expressCode = "zhongtong";
        r.orderExpress.add(item);
        r.cellType = cellType;
        r.deviceId = 1001;
        r.deviceGroupSn = "GZ1001";
        r.outMobile = phone;
        r.outName = name;
        r.isOnkey = true;
        return r;
    }

    private OpenCabinetBoxActivity openedPage() {
        return LockerTestSupport.start(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void openAgainThenCancelTheOrder() {
        // Creates a real medium-box order first, so the cancel record below carries its order id
        // and box order id.
        String orderId = LockerTestSupport.order("731000000002", "13933330002", 2, false);
        CancleDeliveryRecordRequstEntity record = new CancleDeliveryRecordRequstEntity();
        record.orderId = orderId;
        record.boxOrderId = Store.str(cabinetOrder(orderId), "boxOrderId");
        OpenCabinetBoxActivity.start(host, cabinet(2), parcel("731000000002", "吴二", "13933330002"), false, record);
        OpenCabinetBoxActivity page = openedPage();
        assertTrue(texts(page).containsAll(List.of("开箱失败，请重新开箱", "快递柜信息：南京市江宁区竹山路100号东门【GZ1001】", "731000000002", "取消投递", "重新开箱")));

        int n = sent("sys/putCabinet");
        click(page, "重新开箱");
        awaitSent("sys/putCabinet", n);
        TestBackend.await(() -> texts(page).contains("开箱成功，请放入快件并关好箱门"));
        // After reopening, the stored order's status is 1.
        assertEquals(1, Store.num(cabinetOrder(orderId), "orderStatus", 0));

        n = sent("sys/cancelOrder");
        click(page, "取消投递");
        awaitSent("sys/cancelOrder", n);
        TestBackend.await(() -> page.isFinishing()); // the page closes once the cancel was answered
        // Cancelling sets the order's status to −1 and frees its box again: medium boxes at 1001
        // are back to 2.
        assertEquals(-1, Store.num(cabinetOrder(orderId), "orderStatus", 0));
        assertEquals(2, LockerTestSupport.free(1001, 2));
        assertTrue(page.isFinishing());
    }

    @Test
    public void createAgainTakesAFreeBox() {
        OpenCabinetBoxActivity.start(host, cabinet(1), parcel("731000000002", "吴二", "13933330002"), false,
                request("731000000002", "吴二", "13933330002", 1));
        OpenCabinetBoxActivity page = openedPage();
        // Stored orders are counted first, so creating again must add exactly one.
        int orders = TestBackend.get().store().cabinetOrders.size();
        int n = sent("sys/createListOrder");
        click(page, "重新开箱");
        awaitSent("sys/createListOrder", n);
        TestBackend.await(() -> texts(page).contains("开箱成功，请放入快件并关好箱门"));
        assertEquals(orders + 1, TestBackend.get().store().cabinetOrders.size());
        // The single free small box is now taken: 1 − 1 = 0.
        assertEquals(0, LockerTestSupport.free(1001, 1));
    }

    @Test
    public void createAgainWithNoFreeBoxGetsTheBackendsAnswer() {
        // Another receiver's order takes the only free small box before the page opens, so
        // creating again has no box to take.
        LockerTestSupport.order("JT1000000000002", "13944440002", 1, true);
        OpenCabinetBoxActivity.start(host, cabinet(1), parcel("731000000002", "吴二", "13933330002"), false,
                request("731000000002", "吴二", "13933330002", 1));
        OpenCabinetBoxActivity page = openedPage();
        int n = sent("sys/createListOrder");
        click(page, "重新开箱");
        awaitSent("sys/createListOrder", n);
        TestBackend.await(() -> "该柜子没有可用的空箱".equals(ShadowToast.getTextOfLatestToast()));
        // The page stays on its failure state after the backend's refusal.
        assertTrue(texts(page).contains("开箱失败，请重新开箱"));
    }
}
