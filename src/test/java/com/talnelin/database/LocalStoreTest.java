/*
 * Checks that data written to the local database survives a reopen, with DbHelper.init standing
 * for the reopen. Scans are read back through ScanResultStore and are scoped by the page name
 * given to the store and by the job number saved under "JOB_NUMBER". Custom signer types are read
 * through the greenDAO session and shown in a CustomeSignAdapter hosted in a real RecyclerView, so
 * the delete buttons can be clicked.
 */
package com.talnelin.database;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.base.utils.SPUtils;
import com.talnelin.common.R;
import com.talnelin.common.adapter.CustomeSignAdapter;
import com.talnelin.greendao.gen.CustomeSignTypeModelDao;
import com.talnelin.mode.CustomeSignTypeModel;
import com.talnelin.mode.ScanResultModel;
import com.talnelin.network.common.api.bean.ValidateExpressBean;
import com.talnelin.testsupport.TestBackend;
import com.uuzuche.lib_zxing.view.scanrecord.ScanResultStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The local store the Application opens: scans per page and job number, custom signer types per job number. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void scanIsKeptPerPageAndJobNumberAfterReopen() {
        // The store reads the current job number from this setting, so it must be saved before the
        // scan is written.
        SPUtils.saveStringValue("JOB_NUMBER", "A001");
        new ScanResultStore("到件扫描").createDetailedResult(null, "YT1000000000001", "210002", "13900000000",
                "", "", "T1", "", "", "", "", "");

        // Initialising again after the write stands for a restart, so the reads below prove the
        // scan was stored and not only held in memory.
        DbHelper.init(RuntimeEnvironment.getApplication());

        List<ScanResultModel> kept = new ScanResultStore("到件扫描").getAllResults();
        assertEquals(1, kept.size());
        assertEquals("YT1000000000001", kept.get(0).getExpressScanNo());
        // A store opened with a different page name sees nothing, so scans are kept per page.
        assertTrue(new ScanResultStore("派件扫描").getAllResults().isEmpty());
        SPUtils.saveStringValue("JOB_NUMBER", "A002");
        // Only the job number changed here, and the same page now reads empty, so scans are also
        // kept per job number.
        assertTrue(new ScanResultStore("到件扫描").getAllResults().isEmpty());
    }

    @Test
    public void scanKeepsTheValidatedStationEmployee() {
        SPUtils.saveStringValue("JOB_NUMBER", "A003");
        ValidateExpressBean bean = new ValidateExpressBean();
        bean.waybillNo = "YT1000000000002";
        bean.stationEmpCode = "E01";
        bean.stationEmpName = "张三";
        // When a validated bean is passed instead of null, the created model carries the bean's
        // station employee code and name.
        ScanResultModel model = new ScanResultStore("到件扫描").createDetailedResult(bean, "YT1000000000002", "13900000000", "210002",
                "", "", "T1", "", "", "", "", "");
        assertEquals("E01", model.getStationEmpCode());
        assertEquals("张三", model.getStationEmpName());
    }

    @Test
    public void customSignerTypesAreKeptAndOnlyCustomOnesDelete() {
        CustomeSignTypeModelDao dao = DbHelper.getInstance().getDaoSession().getCustomeSignTypeModelDao();
        // The first row is marked not custom (false) and the other two are custom; two rows belong
        // to A001 and one to B002.
        dao.insert(new CustomeSignTypeModel(null, "本人签收", "01", false, "A001"));
        dao.insert(new CustomeSignTypeModel(null, "放门卫", "", true, "A001"));
        dao.insert(new CustomeSignTypeModel(null, "放前台", "", true, "B002"));

        DbHelper.init(RuntimeEnvironment.getApplication());
        dao = DbHelper.getInstance().getDaoSession().getCustomeSignTypeModelDao();
        // Ordering by Id keeps insertion order, so the non-custom row is at index 0 and the custom
        // one at index 1; the B002 row is filtered out, giving two rows.
        List<CustomeSignTypeModel> types = dao.queryBuilder().where(CustomeSignTypeModelDao.Properties.JobNumber.eq("A001"))
                .orderAsc(CustomeSignTypeModelDao.Properties.Id).list();
        assertEquals(2, types.size());

        // The adapter is hosted in a measured and laid-out RecyclerView inside a started activity,
        // so its rows are bound and getChildAt can reach each delete button.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new CustomeSignAdapter(types, t -> { }));
        activity.setContentView(list, new FrameLayout.LayoutParams(1000, 1000));
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);

        // Row 0 is the non-custom type, so its delete is refused and only a toast appears.
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        assertEquals("非自定义项不能删除！", ShadowToast.getTextOfLatestToast());
        list.getChildAt(1).findViewById(R.id.delete).performClick();
        // Deleting the custom row removes it from the list, leaving one row, and from the
        // database: three rows minus one gives a count of two.
        assertEquals(1, types.size());
        assertEquals(2, dao.count());
        // unique() succeeds only if exactly one A001 row remains, and it is the non-custom one.
        assertEquals("本人签收", dao.queryBuilder().where(CustomeSignTypeModelDao.Properties.JobNumber.eq("A001")).unique().getTitleName());
    }
}
