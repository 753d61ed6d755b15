/*
 * Provides the screen for adding or editing a message template made of a name, a content text that
 * starts with a fixed tag, and a dispatcher phone number. initViews relies on templateType and
 * isMamaStation having been set by initData. It then calls initEditState to pick add or edit mode
 * and fill the fields, binds the title and page entity, and wires the listeners. Text watchers on
 * the content and phone editors rebuild a highlighted preview, and focusing the content editor
 * arms four label buttons that insert placeholder tags. Saving validates the input and stores it
 * through TemplateUtils. In edit mode, both save and delete act on templateList at index position.
 */
package com.talnelin.scan.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.example.zhouwei.library.CustomPopWindow;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.base.utils.InputValidator;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.TextHighlighter;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.scan.R;
import com.talnelin.scan.component.TemplateUtils;
import com.talnelin.scan.databinding.ActivityAddTemplateBinding;
import com.talnelin.scan.entity.AddTemplatePageEntity;
import com.talnelin.scan.model.TemplateContentEntity;
import com.talnelin.scan.model.WrapTemplateContentEntity;
import com.talnelin.scan.stubs.ScanStubOne;

import java.io.Serializable;
import java.util.ArrayList;

public class AddTemplateActivity extends MvvmActivity<ActivityAddTemplateBinding, MvvmBaseViewModel> {
    /**
     * Built in initViews from titleText, rightBtnText and isEditMode, so initEditState must have
     * filled those three fields first.
     */
    public CommonTitleModel titleModel;
    public String rightBtnText, titleText;
    public boolean isEditMode;
    /**
     * Index of the edited template inside templateList, read from the "position" extra with a
     * default of 0; both save and delete remove this index.
     */
    int position;
    /**
     * Set only in edit mode, from the WrapTemplateContentEntity passed as the "edit" extra, and
     * otherwise left null; showDeleteDialog checks for that null before touching it.
     */
    ArrayList<TemplateContentEntity> templateList;
    private AddTemplatePageEntity pageEntity;

    /**
     * The fixed prefix the content editor keeps at its start, which is also the preview shown when
     * nothing else has been typed; initEditState chooses it and save passes it to addTemplate.
     */
    String contentTag;

    String templateName;
    /**
     * Placeholder tags the label buttons insert into the content; save always requires brandTag
     * and waybillTag, but requires pickupCodeTag only for the station type.
     */
    String addressTag = "<地址>";
    String brandTag = "<快递品牌>";
    String waybillTag = "<快递单号>"; // 快递单号的标签常量
    String pickupCodeTag = "<取件码>";// 取件码的标签常量
    /**
     * Read from the TEMPLATE_TYPE extra; it can become contentTag in add mode and is formatted
     * into the rule description text.
     */
    private String templateType;
    private boolean isMamaStation;// 是否为妈妈驿站

    // 在提示文字上方弹出说明浮窗
    private void showTipsPopup() {
        // The popup is inflated from R.layout.pop_layout and anchored to popTipsText, so the
        // offsets below are measured from that view.
        CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(this);
        builder.setView(R.layout.pop_layout);
        CustomPopWindow popWindow= builder.create();
        int xOffsetPx = Math.round(getResources().getDimension(R.dimen.dp_30)); // dp 转换为像素
        int yOffsetPx = Math.round(getResources().getDimension(R.dimen.dp_10)); // dp 转换为像素
        // The vertical offset is negated, so it combines the anchor height, half of the value from
        // getHeight() and the dp_10 margin into one shift in the opposite direction.
        popWindow.showAsDropDown(binding.popTipsText,xOffsetPx,-(binding.popTipsText.getHeight()+(popWindow.getHeight()/2)+yOffsetPx));
    }

    /**
     * Only the exact string "true" selects edit mode; null, empty or any other value such as
     * "TRUE" gives add mode, because equals is case-sensitive.
     */
    private void initEditState(String showRightBtn) {
        if (TextUtils.isEmpty(showRightBtn) || !showRightBtn.equals("true")) {
            rightBtnText = "";
            titleText = "添加模板";
            isEditMode = false;
            // In add mode the phone field is prefilled from the LOGIN_PHONE extra, while the name
            // field starts empty.
            binding.phoneEdit.setText(getIntent().getStringExtra("LOGIN_PHONE"));
            String tag=getIntent().getStringExtra("TEMPLATE_TAG");
            // The TEMPLATE_TAG extra wins unless it is empty or this is the station type. For
            // example, with tag "【A】" and isMamaStation false, contentTag is "【A】"; with
            // isMamaStation true it is templateType whatever the tag says.
            contentTag = TextUtils.isEmpty(tag) || isMamaStation ? templateType : tag;
            binding.contentEdit.setEdtHint(contentTag, "请输入模板内容");
            binding.contentEdit.setFixText(contentTag, R.color.color_37383A);
            binding.templatePreviewText.setText(contentTag);
        } else {
            rightBtnText = "删除";
            titleText = "编辑模板";
            isEditMode = true;
            position = getIntent().getIntExtra("position", 0);
            Serializable edit = getIntent().getSerializableExtra("edit");
            // A missing or wrongly typed "edit" extra ends setup here, after the mode, title and
            // position are set but before templateList and contentTag are filled.
            if (edit == null || !(edit instanceof WrapTemplateContentEntity)) {
                return;
            }
            templateList = ((WrapTemplateContentEntity) edit).templateArray;
            binding.nameEdit.setText(templateList.get(position).getTemplateName());

            String tag=templateList.get(position).getTemplateContentTag();
            // A stored entry without a tag falls back to the app name wrapped in 【】, so the editor
            // always has a non-empty prefix in this branch.
            contentTag = TextUtils.isEmpty(tag)  ?"【"+BaseApplication.getAppContext().getResources().getString(R.string.global_app_name)+"】":tag;
            binding.contentEdit.setEdtHint(contentTag, "请输入模板内容");
            binding.contentEdit.setFixText(contentTag, R.color.color_37383A);
            String content;
            // Stored content may already start with its tag. If it does not, the fixed prefix is
            // prepended so the fixed text leads the editor.
            if (templateList.get(position).getTemplateContent().contains(contentTag)) {
                content = templateList.get(position).getTemplateContent();
            } else {
                content = contentTag + templateList.get(position).getTemplateContent();
            }
            // The four placeholder tags are passed so that any of them already present in the
            // stored content are highlighted when loaded.
            CharSequence highlightContent = TextHighlighter.highlightPatterns(this, content, addressTag, pickupCodeTag, brandTag, waybillTag);
            binding.contentEdit.setText(highlightContent);

            binding.phoneEdit.setText(templateList.get(position).getDispatcherTelephone());
            // The preview is the editor text plus "，派件员电话" and the phone. For example, content
            // "【A】<快递单号>" and phone "123" give "【A】<快递单号>，派件员电话123".
            content = binding.contentEdit.getText().toString() + "，派件员电话" + binding.phoneEdit.getText().toString();
            CharSequence highlightedEditableText = TextHighlighter.highlightPatterns(this, content, addressTag, pickupCodeTag, brandTag, waybillTag);
            binding.templatePreviewText.setText(highlightedEditableText);
        }
    }

    @Override
    public int getVariableId() {
        // Returning 0 is paired with initViews setting every binding variable through its own
        // setter.
        return 0;
    }

    @Override
    public void initData() {
        // isMamaStation is true only when the type string is non-empty and contains "妈妈驿站"; a null
        // intent leaves both fields at their defaults.
        if (getIntent() != null) {
            templateType = getIntent().getStringExtra("TEMPLATE_TYPE");
            isMamaStation = TextUtils.isEmpty(templateType) ? false : templateType.contains("妈妈驿站");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_template;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        // No view model is created, so this screen keeps all of its state in the fields above and
        // the binding.
        return null;
    }

    @Override
    protected void initViews() {

        // This must run before titleModel is built, because it produces titleText, rightBtnText
        // and isEditMode.
        initEditState(getIntent().getStringExtra("showRightBtn"));

        titleModel = new CommonTitleModel(titleText, rightBtnText, isEditMode);
        titleModel.setBtnClick(true);

        binding.setTitleModel(titleModel);

        binding.setActivity(this);

        pageEntity = new AddTemplatePageEntity();
        // The pickup-code label is flagged for display only for the station type, which matches
        // save requiring that tag only in that case.
        pageEntity.isShowPickupCodeFlag = isMamaStation;
        binding.setPageEntity(pageEntity);

        binding.setScanStubOne(new ScanStubOne());
        // The right title button shows "删除" only in edit mode. It hides the keyboard before the
        // confirmation dialog so the dialog is not covered.
        binding.setTitleHandler(new ClickHelper(new ClickHelper.RightBtnListener() {
            @Override
            public void rightBtnCallBack(View v) {
                KeyboardUtils.hideKeyboard(AddTemplateActivity.this);
                showDeleteDialog(position);
            }
        }));
        binding.contentEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.logDebug("bq_改变中的字符串信息=" + s.toString() + "改变中的字符串的起始位置=" + start + "改变前的字符串的位置=" + before);
                CharSequence highlightedEditableText;
                // replace strips every occurrence of contentTag, so the full preview appears only
                // once something beyond the tag is typed. For example, with tag "【A】" the text
                // "【A】" leaves "" and the preview falls back to the bare tag.
                if (!binding.contentEdit.getText().toString().replace(contentTag, "").isEmpty()) {
                    String content = binding.contentEdit.getText().toString() + "，派件员电话" + binding.phoneEdit.getText().toString();
                    highlightedEditableText = TextHighlighter.highlightPatterns(AddTemplateActivity.this, content, addressTag, pickupCodeTag, brandTag, waybillTag);
                    binding.templatePreviewText.setText(highlightedEditableText);
                } else {
                    binding.templatePreviewText.setText(contentTag);//设置预览文本内容
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // This mirrors the content watcher, so editing either field rebuilds the same combined
        // preview.
        binding.phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CharSequence highlightedEditableText;
                if (!binding.contentEdit.getText().toString().replace(contentTag, "").isEmpty()) {
                    String content = binding.contentEdit.getText().toString() + "，派件员电话" + binding.phoneEdit.getText().toString();
                    highlightedEditableText = TextHighlighter.highlightPatterns(AddTemplateActivity.this, content, addressTag, pickupCodeTag, brandTag, waybillTag);
                    binding.templatePreviewText.setText(highlightedEditableText);
                } else {
                    binding.templatePreviewText.setText(contentTag);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.popTipsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipsPopup();
            }
        });
        binding.contentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // If the text is no longer than the tag, it is reset to the tag on focus. For
                // example, with tag "【A】" (length 3), "【A" (length 2) becomes "【A】", and so does
                // any other 3-character text.
                if (hasFocus && binding.contentEdit.getText().toString().length() <= contentTag.length()) {
                    binding.contentEdit.setText(contentTag);
                }
                // The label listeners are assigned each time the editor gains focus and are
                // replaced each time, so the buttons do nothing from this code until the editor
                // has been focused once.
                if (hasFocus) {
                    binding.addressLabel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A cursor inside [0, length) inserts at that spot, while a cursor at
                            // the end (equal to length) or -1 appends. In both cases the tag is
                            // added only if the content does not already contain it, so each tag
                            // appears at most once.
                            int cursorPosition = binding.contentEdit.getSelectionStart();
                            Editable editableText = binding.contentEdit.getEditableText();
                            if (cursorPosition >= 0 && cursorPosition < editableText.length()) {
                                if (!editableText.toString().contains(addressTag)) {
                                    editableText.insert(cursorPosition, TextHighlighter.highlightFirstFour(AddTemplateActivity.this, addressTag));
                                }
                            } else {
                                if (!editableText.toString().contains(addressTag)) {
                                    editableText.append(TextHighlighter.highlightFirstFour(AddTemplateActivity.this, addressTag));
                                }
                            }
                        }
                    });

                    binding.brandLabel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This works the same as the address button but uses highlightFirstSix
                            // for the brand tag.
                            int cursorPosition = binding.contentEdit.getSelectionStart();
                            Editable editableText = binding.contentEdit.getEditableText();
                            if (cursorPosition >= 0 && cursorPosition < editableText.length()) {
                                if (!editableText.toString().contains(brandTag)) {
                                    editableText.insert(cursorPosition, TextHighlighter.highlightFirstSix(AddTemplateActivity.this, brandTag));
                                }
                            } else {
                                if (!editableText.toString().contains(brandTag)) {
                                    editableText.append(TextHighlighter.highlightFirstSix(AddTemplateActivity.this, brandTag));
                                }
                            }
                        }
                    });

                    binding.listNumberLabel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This works the same way for the waybill tag, also through
                            // highlightFirstSix.
                            int cursorPosition = binding.contentEdit.getSelectionStart();
                            Editable editableText = binding.contentEdit.getEditableText();
                            if (cursorPosition >= 0 && cursorPosition < editableText.length()) {
                                if (!editableText.toString().contains(waybillTag)) {
                                    editableText.insert(cursorPosition, TextHighlighter.highlightFirstSix(AddTemplateActivity.this, waybillTag));
                                }
                            } else {
                                if (!editableText.toString().contains(waybillTag)) {
                                    editableText.append(TextHighlighter.highlightFirstSix(AddTemplateActivity.this, waybillTag));
                                }
                            }
                        }
                    });

                    binding.pickupCodeText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This works the same way for the pickup-code tag through
                            // highlightFirstFive; its visibility follows isShowPickupCodeFlag.
                            int cursorPosition = binding.contentEdit.getSelectionStart();
                            Editable editableText = binding.contentEdit.getEditableText();
                            if (cursorPosition >= 0 && cursorPosition < editableText.length()) {
                                if (!editableText.toString().contains(pickupCodeTag)) {
                                    editableText.insert(cursorPosition, TextHighlighter.highlightFirstFive(AddTemplateActivity.this, pickupCodeTag));
                                }
                            } else {
                                if (!editableText.toString().contains(pickupCodeTag)) {
                                    editableText.append(TextHighlighter.highlightFirstFive(AddTemplateActivity.this, pickupCodeTag));
                                }
                            }
                        }
                    });
                }
            }
        });

        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order: name, uniqueness, content, phone, then tags.
                // The first failure shows a toast and returns without saving.
                templateName = binding.nameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(templateName)) {
                    ToastUtils.showToast(AddTemplateActivity.this, "模板名称不能为空");
                    return;
                }
                if (!isEditMode) {
                    // In add mode any stored template with the same name blocks saving;
                    // loadTemplates is called again for each check and for the loop.
                    if (new TemplateUtils().loadTemplates() != null && new TemplateUtils().loadTemplates().size() != 0) {
                        ArrayList<TemplateContentEntity> tempArray = new TemplateUtils().loadTemplates();
                        for (TemplateContentEntity itemTemplate : tempArray) {
                            if (itemTemplate.getTemplateName().equals(templateName)) {
                                ToastUtils.showToast(AddTemplateActivity.this, "已存在此模板名称");
                                return;
                            }
                        }
                    }
                } else {
                    // In edit mode a name match is allowed only when it equals the name of the
                    // entry being edited, so a template can be saved under its own name.
                    if (new TemplateUtils().loadTemplates() != null && new TemplateUtils().loadTemplates().size() != 0) {
                        ArrayList<TemplateContentEntity> tempArray = new TemplateUtils().loadTemplates();
                        for (TemplateContentEntity itemTemplate : tempArray) {
                            if (itemTemplate.getTemplateName().equals(templateName)) {
                                if (!templateName.equals(templateList.get(position).getTemplateName())) {
                                    ToastUtils.showToast(AddTemplateActivity.this, "已存在此模板名称");
                                    return;
                                }
                            }
                        }
                    }
                }
                // Every occurrence of the tag is removed and the rest trimmed, so content that is
                // only the tag plus whitespace counts as empty.
                if (TextUtils.isEmpty(binding.contentEdit.getText().toString().replace(contentTag,"").trim())) {
                    ToastUtils.showToast(AddTemplateActivity.this, "模板内容不能为空");
                    return;
                }
                if (!InputValidator.isPhoneNumber(binding.phoneEdit.getText().toString().trim())) {
                    ToastUtils.showToast(AddTemplateActivity.this, "请输入正确的派件员电话");
                    return;
                }
                // The pickup-code tag is checked before the brand and waybill tags, which are
                // required for every template type.
                if (isMamaStation && !binding.contentEdit.getText().toString().contains(pickupCodeTag)) {
                    ToastUtils.showToast(AddTemplateActivity.this, "请插入取件码标签");
                    return;
                }
                if (!binding.contentEdit.getText().toString().contains(brandTag)) {
                    ToastUtils.showToast(AddTemplateActivity.this, "请插入快递品牌标签");
                    return;
                }
                if (!binding.contentEdit.getText().toString().contains(waybillTag)) {
                    ToastUtils.showToast(AddTemplateActivity.this, "请插入快递单号标签");
                    return;
                }
                String templateContent = binding.contentEdit.getText().toString();
                String dispatcherTelephone = binding.phoneEdit.getText().toString();
                // The phone is stored separately from the template, alongside being saved in the
                // template itself.
                new TemplateUtils().saveTelephoneNumber(dispatcherTelephone);
                TemplateUtils templateUtils;
                // The old entry is removed and the shortened list saved before addTemplate records
                // the new values, so both steps depend on position still pointing at the edited
                // template.
                if (isEditMode) {
                    templateList.remove(position);
                    templateUtils = new TemplateUtils();
                    templateUtils.saveTemplates(templateList);
                } else {
                    templateUtils = new TemplateUtils();
                }
                templateUtils.addTemplate(templateName, contentTag, templateContent, dispatcherTelephone);

                finish();
            }
        });

        // templateType is substituted into the rule_description resource string, so the displayed
        // rules name the current template type.
        String ruleContext=String.format(getResources().getString(R.string.rule_description),templateType);
        binding.ruleDescText.setText(ruleContext);
    }


    /**
     * Confirming removes the entry at position, saves the list and closes the screen; when
     * templateList is null, as in add mode, confirming changes nothing.
     */
    public void showDeleteDialog(final int position) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.build();
        confirmDialog.setSubTitle("点击确认，删除该模板");

        confirmDialog.setSureButton("确认", getResources().getColor(R.color.main_theme_color), v -> {
            if (templateList != null) {
                templateList.remove(position);
                TemplateUtils templateUtils = new TemplateUtils();
                templateUtils.saveTemplates(templateList);
                finish();
            }
        });
        confirmDialog.setCancelButton("取消", getResources().getColor(R.color.note_font_color), v -> {

        });
        confirmDialog.show();
    }

    @Override
    public void finish() {
        KeyboardUtils.hideKeyboard(this);
        super.finish();
    }

}
