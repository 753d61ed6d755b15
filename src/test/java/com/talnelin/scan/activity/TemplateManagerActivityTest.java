/*
 * Robolectric tests for the SMS template manager and the screen for adding a template. The manager
 * is opened by component name and must send a template-list request. The first test checks the
 * standard templates shown, and the codeType sent. It then builds a local template by typing text
 * and tapping label buttons, saves it, and checks it in TemplateUtils storage. Finally it pauses
 * and resumes the manager and expects the new template to be listed with a phone suffix. The
 * second test walks through the save refusals in order: empty name, missing brand label, missing
 * number label, and duplicate name.
 */
package com.talnelin.scan.activity;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;

import com.talnelin.scan.R;
import com.talnelin.scan.component.TemplateUtils;
import com.talnelin.scan.model.TemplateContentEntity;
import com.talnelin.scan.ScanTestSupport;
import com.talnelin.testsupport.TestBackend;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SMS templates: the server's standard ones above the local ones, and adding a local one. */
@RunWith(RobolectricTestRunner.class)
public class TemplateManagerActivityTest {
    /**
     * Used as the package context when building the manager's ComponentName.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** The template loads sent before the manager was opened. */
    private int loadsBefore;

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void close() {
        ScanTestSupport.closeAll();
    }

    /** As the SMS management page's toJumpTemplateManager call opens it. */
    private ActivityController<TemplateManagerActivity> openManager() {
        TestBackend.login();
        // The chained assignment keeps a local copy that the lambda below can capture, since
        // lambdas need an effectively final variable. The field copy is kept for the later since()
        // lookups in the tests.
        int before = loadsBefore = TestBackend.sent("sys/sms/template/queryTemplateList");
        Intent intent = new Intent().setComponent(new ComponentName(app, "com.talnelin.scan.activity.TemplateManagerActivity"));
        ActivityController<TemplateManagerActivity> controller = ScanTestSupport.controller(TemplateManagerActivity.class, intent);
        // Waits until at least one template-list request newer than the snapshot has reached the
        // backend.
        TestBackend.await(() -> TestBackend.get().requests("sys/sms/template/queryTemplateList").size() > before);
        return controller;
    }

    private AddTemplateActivity openAdd(TemplateManagerActivity manager) {
        click(manager, "新增模板");
        // The shadow only records the intent, so it is opened explicitly on the next line after
        // its target class is checked.
        Intent add = shadowOf(manager).getNextStartedActivity();
        assertEquals(AddTemplateActivity.class.getName(), add.getComponent().getClassName());
        return ScanTestSupport.open(AddTemplateActivity.class, add);
    }

    /** Types a name and, after the fixed prefix, some text and the labels tapped in order. */
    private static void fill(AddTemplateActivity add, String name, String text, int... labels) {
        ((EditText) add.findViewById(R.id.et_template_name)).setText(name);
        EditText content = add.findViewById(R.id.et_template_content);
        content.requestFocus();
        // Appends rather than replacing, so any prefix already in the field stays in front of the
        // typed text.
        content.getText().append(text);
        // Label buttons are tapped in the order given, and each one adds its label to the content.
        for (int label : labels) add.findViewById(label).performClick();
    }

    @Test
    public void serverTemplatesAreShownAndANewLocalOneJoinsThem() {
        ActivityController<TemplateManagerActivity> controller = openManager();
        TemplateManagerActivity manager = controller.get();
        // The first list request made after opening asked for codeType "1".
        assertTrue(TestBackend.since("sys/sms/template/queryTemplateList", loadsBefore).get(0).body.contains("\"codeType\":\"1\""));
        TestBackend.await(() -> text(manager, "标准模板") != null);
        assertNotNull(text(manager, "【一键通】您的<快递品牌>快递<快递单号>已到达<地址>，请速来取件，派件员电话13800000001"));
        assertNotNull(text(manager, "派送通知"));

        AddTemplateActivity add = openAdd(manager);
        // The phone field starts with the same number that ends the standard template.
        assertEquals("13800000001", ((EditText) add.findViewById(R.id.et_phone)).getText().toString());
        // Trace: the text "您的" then the brand label, then "快递" appended, then the number label,
        // giving content that ends "您的<快递品牌>快递<快递单号>".
        fill(add, "驿站取件", "您的", R.id.tv_label_express_brand);
        ((EditText) add.findViewById(R.id.et_template_content)).getText().append("快递");
        add.findViewById(R.id.tv_label_list_number).performClick();
        String content = ((EditText) add.findViewById(R.id.et_template_content)).getText().toString();
        assertTrue(content, content.endsWith("您的<快递品牌>快递<快递单号>"));
        click(add, "保存");
        assertTrue(add.isFinishing());
        // The new template is read from index 0 of the stored list.
        TemplateContentEntity saved = new TemplateUtils().loadTemplates().get(0);
        assertEquals("驿站取件", saved.getTemplateName());
        assertEquals(content, saved.getTemplateContent());

        // Pausing and resuming the manager makes it show the newly saved local template.
        controller.pause().resume();
        TestBackend.await(() -> text(manager, "驿站取件") != null);
        // The listed line is the saved content followed by ",派件员电话13800000001".
        assertNotNull(text(manager, content + ",派件员电话13800000001"));
    }

    @Test
    public void emptyNameMissingLabelsAndDuplicateNameAreRefused() {
        TemplateManagerActivity manager = openManager().get();
        AddTemplateActivity add = openAdd(manager);
        click(add, "保存");
        assertEquals("模板名称不能为空", ShadowToast.getTextOfLatestToast());
        // This fill has a name and only the number label, so saving is refused for the missing
        // brand label.
        fill(add, "只写单号", "您的快递", R.id.tv_label_list_number);
        click(add, "保存");
        assertEquals("请插入快递品牌标签", ShadowToast.getTextOfLatestToast());
        fill(add, "只写品牌", "您的快递", R.id.tv_label_express_brand);
        ((EditText) add.findViewById(R.id.et_template_content)).setText("");
        fill(add, "只写品牌", "", R.id.tv_label_express_brand);
        click(add, "保存");
        assertEquals("请插入快递单号标签", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        // Seeds a stored template under the name the next fill reuses.
        new TemplateUtils().addTemplate("已有模板", "【一键通】", "【一键通】<快递品牌><快递单号>", "13800000001");
        // The content still holds the brand label from the earlier fill, and this adds the number
        // label, so both labels are present and only the name collides.
        fill(add, "已有模板", "", R.id.tv_label_list_number);
        click(add, "保存");
        assertEquals("已存在此模板名称", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }
}
