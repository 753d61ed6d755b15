/*
 * Robolectric tests of the settings screens. Each test logs in as user 21000101, changes a switch,
 * picker or list row, then checks the preference saved under a key carrying that job number, or
 * the alarm or service that was started. The home function editor saves its list to a PrefsCache
 * entry, which the tests read only after the editor finishes. NumberPicker and SwitchView are
 * found by walking the view tree.
 */
package com.talnelin.usercenter.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.base.utils.PrefsCache;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.common.views.SwitchView;
import com.talnelin.common.views.listItem.DragHomeFunctionItemViewModel;
import com.talnelin.scan.ScanTestSupport;
import com.talnelin.testsupport.TestBackend;
import com.talnelin.usercenter.databinding.ActivityScanConfigBinding;
import com.talnelin.usercenter.databinding.ActivitySettingBinding;
import com.talnelin.usercenter.databinding.ActivityTimmerUploadBinding;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;

import static com.talnelin.testsupport.TestBackend.login;
import static com.talnelin.usercenter.UcSession.binding;
import static com.talnelin.usercenter.UcSession.click;
import static com.talnelin.usercenter.UcSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings (SettingActivity), scan input config, timed upload and the home function editor. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class SettingScreensTest {
    @BeforeClass
    public static void backend() {
        // Starts, or reuses, the shared backend once for the class.
        TestBackend.get();
    }

    /** The screens leave the buses (the function editor keeps listening on switch_on until destroyed). */
    @After
    public void close() {
        ScanTestSupport.closeAll();
    }

    /**
     * Depth-first search for the first NumberPicker under v, or null when there is none.
     */
    private static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = wheel(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    @Test
    public void settingsSwitchesSyncIntervalAndDeviceName() {
        login("13800000001");
        Activity settings = ScanTestSupport.open(SettingActivity.class, null);
        ActivitySettingBinding b = binding(settings);
        // Voice playback starts switched on.
        assertTrue(b.switchView.getState());
        b.switchView.performClick();
        // Turning voice off sets the close-voice flag for user 21000101.
        assertTrue(SPUtils.getBooleanValue("CLOSE_VOICE_SPEAK21000101"));
        // Device scanning and camera scanning are exclusive: turning the device on turns the
        // camera off.
        b.deviceSwitchView.performClick();
        assertTrue(SPUtils.getBooleanValue("DEVICE_SCAN21000101"));
        assertFalse(SPUtils.getBooleanValue("CAMERA_SCAN21000101"));

        // The default sync interval shown is 1小时.
        text(settings, "1小时");
        click(settings.getWindow().getDecorView(), "自动同步数据");
        Dialog picker = ShadowDialog.getLatestDialog();
        // the wheel turned to "2小时" (the way a fling ends: value set with the change listener told)
        ReflectionHelpers.callInstanceMethod(wheel(picker.getWindow().getDecorView()), "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, 2), ReflectionHelpers.ClassParameter.from(boolean.class, true));
        click(picker.getWindow().getDecorView(), "确定");
        text(settings, "2小时");
        // 2 hours is 2 × 60 × 60 × 1000 = 7,200,000 ms.
        assertEquals(2 * 60 * 60 * 1000L, SPUtils.getLongValue("SYNCHRONIZE_TIME21000101"));
        // Confirming the interval starts the alarm service.
        Intent alarm = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.talnelin.commondelivery.service.AlarmService", alarm.getComponent().getClassName());

        click(settings.getWindow().getDecorView(), "设备名称");
        // The device name dialog shows the build model in lower case.
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.os.Build.MODEL.toLowerCase());
    }

    @Test
    public void scanConfigSwitchesBetweenCameraAndBarGun() {
        login("13800000001");
        Activity screen = ScanTestSupport.open(ScanConfigActivity.class, null);
        ActivityScanConfigBinding b = binding(screen);
        // The bar gun starts on and the camera starts off.
        assertTrue(b.secondSwitch.getState());
        assertFalse(b.firstSwitch.getState());
        // Turning on the camera turns off the bar gun; both preference flags are updated.
        b.firstSwitch.performClick();
        assertTrue(b.firstSwitch.getState());
        assertFalse(b.secondSwitch.getState());
        assertFalse(SPUtils.getBooleanValue("CLOSE_BAR_GUN_SCAN_SWITCH"));
        assertTrue(SPUtils.getBooleanValue("CLOSE_MOBILE_SCAN_SWITCH"));
    }

    @Test
    public void timedUploadSchedulesTheUploadAlarm() {
        login("13800000001");
        Activity screen = ScanTestSupport.open(TimmerUploadActivity.class, null);
        ActivityTimmerUploadBinding b = binding(screen);
        b.timePicker.setHour(21);
        b.timePicker.setMinute(30);
        // A 21:30 trigger with the box checked. The alarm below must repeat every 60,000 ms.
        b.checkbox.setChecked(true);
        click(screen.getWindow().getDecorView(), "确定");
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) screen.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        assertEquals(60 * 1000L, alarm.getIntervalMs());
        // The alarm's pending intent carries the intent_alarm action.
        assertEquals("intent_alarm", shadowOf(alarm.operation).getSavedIntent().getAction());
    }

    @Test
    public void homeFunctionsSwitchedOffAreSavedForTheUser() {
        login("13800000001");
        Activity config = ScanTestSupport.open(FuntionConfigActivity.class, null);
        click(config.getWindow().getDecorView(), "首页应用编辑");
        // The editor is opened with the intent the config screen started.
        Intent open = shadowOf(config).getNextStartedActivity();
        assertEquals(HomeFunctionEditActivity.class.getName(), open.getComponent().getClassName());
        Activity edit = ScanTestSupport.open(HomeFunctionEditActivity.class, open);
        // The switch is looked for among the label's siblings.
        View row = (View) text(edit, "派件扫描").getParent();
        SwitchView sw = wheelSwitch(row);
        assertTrue(sw.getState());
        sw.performClick();
        // Runs pending main-looper work before the editor is finished.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        edit.finish();
        // The list is read after finish. Its key is the job number followed by
        // FUNCTION_USER_SELECT_SHOW.
        List<DragHomeFunctionItemViewModel> saved = new PrefsCache<DragHomeFunctionItemViewModel>()
                .getList("21000101FUNCTION_USER_SELECT_SHOW", DragHomeFunctionItemViewModel.class);
        DragHomeFunctionItemViewModel delivery = saved.stream().filter(i -> i.functionName.equals("派件扫描")).findFirst().get();
        assertFalse(delivery.switchFlag);
        // Functions that were not touched stay on.
        assertTrue(saved.stream().filter(i -> i.functionName.equals("到件扫描")).findFirst().get().switchFlag);
    }

    @Test
    public void timedUploadOnceAtAnEarlierTimeWaitsForTheNextDay() {
        login("13800000001");
        Activity screen = ScanTestSupport.open(TimmerUploadActivity.class, null);
        ActivityTimmerUploadBinding b = binding(screen);
        Calendar earlier = Calendar.getInstance();
        // One minute before now, with the box unchecked.
        earlier.add(Calendar.MINUTE, -1);
        b.timePicker.setHour(earlier.get(Calendar.HOUR_OF_DAY));
        b.timePicker.setMinute(earlier.get(Calendar.MINUTE));
        b.checkbox.setChecked(false);
        // Taken before the tap, so the trigger must fall after it, on the next day at the same
        // hour and minute.
        long now = System.currentTimeMillis();
        click(screen.getWindow().getDecorView(), "确定");
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(shadowOf((AlarmManager) screen.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().getTriggerAtMs());
        assertTrue(at.getTimeInMillis() > now);
        assertEquals(earlier.get(Calendar.HOUR_OF_DAY), at.get(Calendar.HOUR_OF_DAY));
        assertEquals(earlier.get(Calendar.MINUTE), at.get(Calendar.MINUTE));
    }

    @Test
    public void tappingAHomeFunctionRowSwitchesItOff() {
        login("13800000001");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HomeFunctionEditActivity.class);
        Activity edit = ScanTestSupport.open(HomeFunctionEditActivity.class, open);
        View row = text(edit, "派件扫描");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        ViewGroup list = (ViewGroup) row.getParent();
        // The touch goes to the row's vertical middle, 10 px from the list's left edge.
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        // A down and then an up 10 ms later, at the same point, make a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        edit.finish();
        List<DragHomeFunctionItemViewModel> saved = new PrefsCache<DragHomeFunctionItemViewModel>()
                .getList("21000101FUNCTION_USER_SELECT_SHOW", DragHomeFunctionItemViewModel.class);
        // The tap alone must switch the delivery function off in the saved list.
        assertFalse(saved.stream().filter(i -> i.functionName.equals("派件扫描")).findFirst().get().switchFlag);
    }

    /**
     * Looks at the row itself and its direct children only. A row that is neither a SwitchView nor
     * a ViewGroup throws ClassCastException, and a row with no switch child gives null.
     */
    private static SwitchView wheelSwitch(View row) {
        if (row instanceof SwitchView) return (SwitchView) row;
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            View c = ((ViewGroup) row).getChildAt(i);
            if (c instanceof SwitchView) return (SwitchView) c;
        }
        return null;
    }
}
