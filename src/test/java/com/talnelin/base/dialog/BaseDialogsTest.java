/*
 * Builds each shared dialog on a bare Activity and drives it through its buttons, text field or
 * back key. Each test then checks which callbacks ran, which toast appeared and whether the dialog
 * is still showing. Most tests read the shown window with ShadowDialog.getLatestDialog, so they
 * show the dialog before they look it up. The builder calls follow the order the dialogs take:
 * build or builder first, then the setters.
 */
package com.talnelin.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shared dialogs: a confirm reaches its callback; the waybill input dialog checks what was typed before it does. */
@RunWith(RobolectricTestRunner.class)
public class BaseDialogsTest {
    private Activity activity;
    /**
     * Names of the callbacks that ran, in order; an empty list means no callback ran.
     */
    private final List<String> calls = new ArrayList<>();

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Before
    public void host() {
        // setup takes the host through create, start and resume, so dialogs can be shown on it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void confirmReachesItsCallbackAndCloses() {
        // The title and the sure text are both passed empty. The next assertion shows that an
        // empty title falls back to "提示".
        ConfirmDialog dialog = new ConfirmDialog(activity).build().setTitle("").setSubTitle("确认删除该运单？")
                .setCancelButton("取消", 0, v -> calls.add("cancel"))
                .setSureButton("", 0, v -> calls.add("sure"));
        dialog.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("提示", ((android.widget.TextView) shown.findViewById(R.id.tv_title)).getText().toString());

        // Tapping sure runs only the sure callback, not cancel, and dismisses the dialog.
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

        // The first number is valid; the Chinese characters after the full-width comma trigger the
        // Chinese refusal.
        input.setText("YT1000000000001，圆通");
        shown.findViewById(R.id.btn_alert_dialog_sure).performClick();
        assertEquals("运单号中不能包含中文！", ShadowToast.getTextOfLatestToast());
        // One short number among two valid ones is enough to refuse the whole input.
        input.setText("YT1000000000001,YT123456,YT1000000000002");
        shown.findViewById(R.id.btn_alert_dialog_sure).performClick();
        assertEquals("存在非法单号！", ShadowToast.getTextOfLatestToast());
        // A hyphen inside a number makes it illegal.
        input.setText("YT10000-000001");
        shown.findViewById(R.id.btn_alert_dialog_sure).performClick();
        assertEquals("存在非法单号！", ShadowToast.getTextOfLatestToast());
        // None of the three refusals reached the sure callback.
        assertTrue(calls.isEmpty());

        // Surrounding spaces, a full-width comma, a slash and a newline all separate numbers here,
        // so three valid numbers pass and the dialog closes. The earlier refusal therefore came
        // from the Chinese characters, not from the comma.
        input.setText(" YT1000000000001，YT1000000000002/\n773000000000 ");
        shown.findViewById(R.id.btn_alert_dialog_sure).performClick();
        assertEquals(List.of("sure"), calls);
        assertFalse(shown.isShowing());
    }

    @Test
    public void itemDialogShownAgainListsEachItemOnce() {
        BottomItemDialog<String> dialog = new BottomItemDialog<>(activity);
        dialog.build();
        dialog.addStringItems(new ArrayList<>(List.of("A01", "A02")), (text, pos) -> calls.add(text), false);
        dialog.show();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom_item_dialog_cancel).performClick();
        // Showing the dialog again after cancel must not add the items a second time. With the
        // items added twice, the content would hold more than 3 children.
        dialog.show();
        LinearLayout rows = ShadowDialog.getLatestDialog().findViewById(R.id.bottom_item_dialog_content_ll);
        assertEquals(3, rows.getChildCount()); // two rows and the line between them
    }

    @Test
    public void codeCountdownStartsAgainAfterTheDialogWasClosedMidway() {
        CarSignDialog dialog = new CarSignDialog(activity, R.layout.dialog_input_text_err, new int[]{R.id.cancel_btn},
                R.id.input_edit, R.id.no_auth, R.id.title_tv, (d, v) -> d.dismiss(), false, true, false, "13800000001");
        dialog.show();
        dialog.startCountdown();
        // Cancelling 5 s into the countdown dismisses the dialog. Showing it and starting again
        // begins a new countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        dialog.findViewById(R.id.cancel_btn).performClick();
        dialog.show();
        dialog.startCountdown();
        // After 61 s from the restart, the code button must read "重新获取" again, whatever the
        // cancelled run left behind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", ((TextView) dialog.findViewById(R.id.no_auth)).getText().toString());
        dialog.dismiss();
    }

    @Test
    public void multiEditWithoutItemsConfirms() {
        MultiEditDialog<DialogParams> dialog = new MultiEditDialog<>(activity);
        // With null items, the dialog shows no fields, and sure still runs its callback.
        dialog.build(null);
        dialog.setSureButton("", v -> calls.add("sure"));
        dialog.show();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_dialog_sure).performClick();
        assertEquals(List.of("sure"), calls);
    }

    @Test
    public void customDialogBuiltNotCancelableStaysOnBack() {
        // Built with setCancelable(false), the back key leaves the dialog showing.
        MySDCustomDialog dialog = new MySDCustomDialog.Builder(activity, R.layout.dialog_alert_edit).setCancelable(false).showDilaog();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
    }

    @Test
    public void labelEditWithEmptyCheckKeepsBlankInputOpen() {
        LableEditDialog dialog = new LableEditDialog(activity).builder().isValidateEmpty(true)
                .setPositiveButton("", v -> calls.add("sure"));
        dialog.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        ((EditText) shown.findViewById(R.id.edt_alert_dialog_content)).setText("  ");
        shown.findViewById(R.id.btn_alert_dialog_sure).performClick();
        assertTrue(calls.isEmpty());
        assertTrue(shown.isShowing());
        dialog.dismiss();
    }
}
