package com.talnelin.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.talnelin.base.R;
import com.talnelin.testsupport.TestBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The shared dialogs: a confirm reaches its callback; the waybill input dialog checks what was typed before it does. */
@RunWith(RobolectricTestRunner.class)
public class BaseDialogsTest {
    private Activity activity;
    private final List<String> calls = new ArrayList<>();

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Before
    public void host() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void confirmReachesItsCallbackAndCloses() {
        ConfirmDialog dialog = new ConfirmDialog(activity).build().setTitle("").setSubTitle("确认删除该运单？")
                .setCancelButton("取消", 0, v -> calls.add("cancel"))
                .setSureButton("", 0, v -> calls.add("sure"));
        dialog.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("提示", ((android.widget.TextView) shown.findViewById(R.id.tv_title)).getText().toString());

        shown.findViewById(R.id.tv_sure).performClick();
        assertEquals(List.of("sure"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void waybillInputRefusesChineseAndIllegalNumbersAndPassesGoodOnes() {
        InputDialog dialog = new InputDialog(activity, false, 3).build()
                .setSureButton("", v -> calls.add("sure"), true, "请输入运单号");
        dialog.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        EditText input = shown.findViewById(R.id.et_content);

        input.setText("YT1000000000001，圆通");
        shown.findViewById(R.id.btn_alert_dialog_sure).performClick();
        assertEquals("运单号中不能包含中文！", ShadowToast.getTextOfLatestToast());
        input.setText("YT1000000000001,YT123456,YT1000000000002");
        shown.findViewById(R.id.btn_alert_dialog_sure).performClick();
        assertEquals("存在非法单号！", ShadowToast.getTextOfLatestToast());
        input.setText("YT10000-000001");
        shown.findViewById(R.id.btn_alert_dialog_sure).performClick();
        assertEquals("存在非法单号！", ShadowToast.getTextOfLatestToast());
        assertTrue(calls.isEmpty());

        input.setText(" YT1000000000001，YT1000000000002/\n773000000000 ");
        shown.findViewById(R.id.btn_alert_dialog_sure).performClick();
        assertEquals(List.of("sure"), calls);
        assertFalse(shown.isShowing());
    }
}
