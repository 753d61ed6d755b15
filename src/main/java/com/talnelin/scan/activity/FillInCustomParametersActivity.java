/*
 * Lets the user fill an address tag into a pickup-notice template and hands the edited
 * StandardTemplateBean back to the caller. initViews reads the bean from the intent or makes a
 * default one, then builds the base text in template. It shows that text highlighted, with a count
 * against 56 characters, and builds one view per cached address tag. Picking a tag replaces the
 * placeholder in template with that tag, a long press offers to delete the tag, and the add button
 * stores new tags in the cache. The fields template, replaceKey, selectedTag and filledText carry
 * the fill state between these handlers; the done button, the back key and finish set the result.
 */
package com.talnelin.scan.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.base.dialog.InputDialogBuilder;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.TextHighlighter;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.listItem.ListItemInfo;
import com.talnelin.network.common.api.bean.StandardTemplateBean;
import com.talnelin.scan.R;
import com.talnelin.scan.component.TemplateUtils;
import com.talnelin.scan.databinding.ActivityFillInCustomParametersBinding;
import com.talnelin.scan.stubs.ScanStubTwo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * 填充自定义参数
 */
public class FillInCustomParametersActivity extends MvvmActivity<ActivityFillInCustomParametersBinding, MvvmBaseViewModel> {
    /**
     * Title bar model with the right-hand done button enabled; bound in initViews.
     */
    public CommonTitleModel titleModel;

    /**
     * The bean being edited: taken from the intent or created with defaultTemplate, then changed
     * in place and returned as the result under the same extra key.
     */
    private StandardTemplateBean templateBean;
    /**
     * Base text that every tag fill starts from; set once in initViews and not changed by the tag
     * handlers.
     */
    String template;
    String templateName;
    String defaultTemplate = "【妈妈驿站】 您的<快递品牌>快递<快递单号>已到达<地址>，请速来取件";
    /**
     * Placeholders passed to the highlighter alongside the address key so they stand out in the
     * template view.
     */
    String expressCompanyHint = "<快递品牌>",expressNumberHint = "<快递单号>",pickupCodeHint = "<取件码>";

    /**
     * Cached address tags, in the same order as the tag views that refreshTagViews builds, so a
     * view's position is also its index here.
     */
    ArrayList<String> tags;
    private InputDialogBuilder tagDialog;
    private ArrayList<ListItemInfo> items = new ArrayList<>();
    /**
     * Text of the tag view most recently activated; written back as replaceContent when the done
     * button is pressed.
     */
    String selectedTag;
    /**
     * Substring that a picked tag replaces: "<地址>" when the text contains it, otherwise the bean's
     * replaceContent, which is the tag filled on an earlier visit.
     */
    String replaceKey;
    /**
     * Result of the last fill, template with replaceKey swapped for selectedTag; the delete
     * handler uses it to put the placeholder back.
     */
    String filledText;
    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_in_custom_parameters;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        titleModel = new CommonTitleModel("填充自定义参数", "完成", true);
        titleModel.setBtnClick(true);
        binding.setTitleModel(titleModel);
        binding.setTitleHandler(new ClickHelper(new ClickHelper.RightBtnListener() {
            @Override
            public void rightBtnCallBack(View view) {
                Intent mIntent =  new Intent();
                // Content comes from the edit box, so manual edits are kept; replaceContent is
                // only overwritten when a tag has been picked, so otherwise the earlier tag stays.
                templateBean.content = binding.templateView.getText().toString();
                if (!TextUtils.isEmpty(selectedTag)){
                    templateBean.replaceContent = selectedTag;
                }
                // finish() runs next and replaces this result when the text still holds "<地址>".
                mIntent.putExtra("mStandardTemplateData",(Serializable)templateBean);
                setResult(RESULT_OK,mIntent);
                finish();
            }
        }));
        binding.setScanStub(new ScanStubTwo());
        Serializable obj = getIntent().getSerializableExtra("mStandardTemplateData");
        if (obj != null && obj instanceof StandardTemplateBean) {
            templateBean = (StandardTemplateBean) obj;
            templateName = templateBean.name;
            // If the content already includes the tag prefix it is used as is; otherwise the
            // prefix is put in front and a courier-phone suffix is added, e.g. tag "【X】" and
            // content "快件到了" give "【X】快件到了，派件员电话" plus the number.
            if (templateBean.content.contains(templateBean.tag)){
                template = templateBean.content;
            }else if (TextUtils.isEmpty(new TemplateUtils().getTelephoneNumber())){
                template = templateBean.tag + templateBean.content + "，派件员电话" + SPUtils.getStringValue("LOGIN_PHONE");
            }else {
                template = templateBean.tag + templateBean.content + "，派件员电话" + new TemplateUtils().getTelephoneNumber();
            }
        }else {
            // With no bean in the intent, a new one is built around defaultTemplate, and the same
            // phone suffix is added to the displayed text.
            templateName = "标准模板";
            templateBean = new StandardTemplateBean();
            templateBean.content = defaultTemplate;
            if (TextUtils.isEmpty(new TemplateUtils().getTelephoneNumber())){
                template = defaultTemplate + "，派件员电话" + SPUtils.getStringValue("LOGIN_PHONE");
            }else {
                template = defaultTemplate + "，派件员电话" + new TemplateUtils().getTelephoneNumber();

            }
        }
        binding.templateNameView.setText(templateName);

        if (templateBean.content.contains("<地址>")){
            replaceKey = "<地址>";
        }else if (!TextUtils.isEmpty(templateBean.replaceContent)){
            replaceKey = templateBean.replaceContent;
        }

        // Pattern.quote makes replaceKey match as literal text, so a tag containing regex
        // characters is highlighted as written.
        binding.templateView.setText(TextHighlighter.highlightPatterns(this,template,Pattern.quote(replaceKey),pickupCodeHint,expressCompanyHint,expressNumberHint));
        binding.wordsView.setText(template.length() + "/56");
        loadTags();
        refreshTagViews(tags);
        initAddTagButton();
        // Sets the over-length tip once before the watcher is attached, so it is right before the
        // first edit.
        if (binding.templateView.getText().length() > 56){
            binding.tipsView.setVisibility(View.VISIBLE);
        }else {
            binding.tipsView.setVisibility(View.GONE);
        }
        binding.templateView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Length is read from the view on every change, so the tip tracks typing as well
                // as tag fills.
                if (binding.templateView.getText().length() > 56){
                    binding.tipsView.setVisibility(View.VISIBLE);
                }else {
                    binding.tipsView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initAddTagButton() {
        binding.sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each press, and the tagDialog field always holds the
                // latest one.
                tagDialog = new InputDialogBuilder(FillInCustomParametersActivity.this,false,5);
                tagDialog.build();
                tagDialog.setTitle("添加标签");
                tagDialog.setCancelable(false);
                tagDialog.setHint(getResources().getString(R.string.enter_label_content));
                tagDialog.setHintColor(getResources().getColor(R.color.btnNotClickOrEtHintColor));
                tagDialog.setCancelButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                tagDialog.setCancelTextColor(getResources().getColor(R.color.note_font_color));
                tagDialog.setSureButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(final View view){
                        tagDialog.setCallback(new InputDialogBuilder.InputCallback() {
                            @Override
                            public void onConfirm(String text, EditText et) {
                                // Exact duplicates of a cached tag are rejected with a toast; the
                                // early return skips dismiss, so the dialog stays open for another
                                // entry.
                                if (new TemplateUtils().loadAddressTags() != null &&
                                        new TemplateUtils().loadAddressTags().contains(text)) {
                                    ToastUtils.showToast(FillInCustomParametersActivity.this,"已存在此标签");
                                    return;
                                }
                                final String[] tags = new String[binding.tagLayout.getChildCount()];
                                for (int i = 0; i < binding.tagLayout.getChildCount() - 1; i++) {
                                    tags[i] = ((TextView) binding.tagLayout.getChildAt(i)
                                            .findViewById(R.id.text)).getText().toString().trim();
                                }
                                // The new tag goes to the front of the list with spaces removed,
                                // and the tag views are rebuilt from the list.
                                FillInCustomParametersActivity.this.tags.add(0, text.replaceAll(" ",""));
                                refreshTagViews(FillInCustomParametersActivity.this.tags);
                                new TemplateUtils().addAddressTag(text);
                                KeyboardUtils.hideKeyboard(view.getContext(), et);
                                tagDialog.dismiss();
                            }
                        });
                    }
                },true,"请输入标签内容");
                tagDialog.setSureTextColor(getResources().getColor(R.color.main_theme_color));
                tagDialog.show();
            }
        });
    }

    private void loadTags() {
        //先加载本地缓存下的地址标签栏
        ArrayList<String> tags = new TemplateUtils().loadAddressTags();
        this.tags = tags != null ? tags : new ArrayList<String>();
    }

    /**
     * Holds the array of all tag views from one refresh plus the pressed view; the pressed view's
     * position in that array is used as its index into tags.
     */
    class TagLongPressListener implements View.OnLongClickListener {
        final TextView view;
        final TextView[] views;
        TagLongPressListener(TextView[] views,TextView view){
            this.views = views;
            this.view = view;
        }
        @Override
        public boolean onLongClick(View v) {
            final ConfirmDialog confirmDialog = new ConfirmDialog(FillInCustomParametersActivity.this);
            confirmDialog.build();
            confirmDialog.setTitle("是否删除所选标签?");
            confirmDialog.setSureButton("确定", getResources().getColor(R.color.main_theme_color), new TagDeleteClickListener());
            confirmDialog.setCancelButton("取消", getResources().getColor(R.color.note_font_color), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            confirmDialog.show();
            return false;
        }
        /**
         * Finds the pressed view's index. If that tag is the one currently filled, the tag in
         * filledText is turned back into "<地址>", e.g. "...已到达3号柜..." becomes "...已到达<地址>...".
         * Otherwise, if the base template contains the tag, the same swap is done on template.
         */
        class TagDeleteClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                //删标签的时候要判断模板中是否含有此标签,有就删掉
                for (int i = 0; i < views.length; i++) {
                    if (view.equals(views[i])) {
                        if (!TextUtils.isEmpty(selectedTag) && !TextUtils.isEmpty(filledText)){
                            if (selectedTag.equals(tags.get(i))){
                                replaceKey =  "<地址>";
                                String text = filledText.replace(selectedTag, replaceKey);
                                binding.templateView.setText(TextHighlighter.highlightPatterns(FillInCustomParametersActivity.this
                                        ,text,replaceKey,pickupCodeHint,expressCompanyHint,expressNumberHint));
                                binding.wordsView.setText(text.length() + "/56");
                            }
                        }else  if (template.contains(tags.get(i))){
                            replaceKey =  "<地址>";
                            String text = template.replace(tags.get(i), replaceKey);
                            binding.templateView.setText(TextHighlighter.highlightPatterns(FillInCustomParametersActivity.this
                                    ,text,replaceKey,pickupCodeHint,expressCompanyHint,expressNumberHint));
                            binding.wordsView.setText(text.length() + "/56");
                        }
                        // The view and the list entry are removed at the same index, then the
                        // views are rebuilt and the shorter list is saved, so the cache matches
                        // the screen.
                        binding.tagLayout.removeViewAt(i);
                        tags.remove(i);
                        refreshTagViews(tags);
                        new TemplateUtils().saveAddressTags(tags);
                    }
                }
            }
        }
    }


    /**
     * Looks the label up in items: a found entry is marked disabled with count set to its
     * position, and a missing one is added with just its label. Both branches return true, so the
     * caller keeps the tag view activated.
     */
    private boolean updateItemState(String action, boolean enabled, int index) {
        final int position = indexOfItem(action);
        if (position >= 0) {
            final ListItemInfo item = items.get(position);
            item.enabled = false;
            item.count = position;
            return true;
        } else {
            index = items.size();
            final ListItemInfo item = new ListItemInfo();
            item.label = action;
            items.add(item);
            return true;
        }
    }
    /**
     * Linear search by label equality; returns -1 when no item matches.
     */
    protected int indexOfItem(String label) {
        final int N = items.size();
        for (int i = 0; i < N; ++i) {
            final ListItemInfo item = items.get(i);
            if (label.equals(item.label)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Rebuilds tagLayout from the list, reading labels from the field tags, which is the list
     * callers pass. A null or empty list leaves the layout untouched; deleting the last tag has
     * already removed its view before this runs.
     */
    final void refreshTagViews(ArrayList<String> tags) {
        if (null != tags && tags.size() > 0) {
            binding.tagLayout.removeAllViewsInLayout();
            final TextView[] views = new TextView[tags.size()];
            for (int i = 0; i < tags.size(); i++) {
                final View layout = LayoutInflater.from(FillInCustomParametersActivity.this)
                        .inflate(R.layout.text_view, binding.tagLayout, false);
                final TextView tagText = (TextView)layout.findViewById(R.id.text);
                setGravityByLineCount(tagText);
                tagText.setText(this.tags.get(i));
                views[i] = tagText;
                // Every listener from one rebuild shares the same views array, so the delete
                // handler can find the pressed view's index.
                tagText.setOnLongClickListener(new TagLongPressListener(views,tagText));
                final int position = i;
                tagText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click toggles the tag; turning it on fills the template, and the loop
                        // below turns every other tag off so only one stays selected.
                        tagText.setActivated(!tagText.isActivated());
                        if (tagText.isActivated()) {
                            boolean isAdd = updateItemState(FillInCustomParametersActivity.this.tags.get(position), false, position);
                            tagText.setActivated(isAdd);
                            for (int i = 0; i < views.length; i++) {
                                if (tagText.equals(views[i])){
                                    selectedTag = views[i].getText().toString();
                                    if (!TextUtils.isEmpty(template)){
                                        if (template.contains("<地址>")){
                                            replaceKey =  "<地址>";
                                        }else if (!TextUtils.isEmpty(templateBean.replaceContent)){
                                            replaceKey = templateBean.replaceContent;
                                        }
                                        // Filling always starts from the base template, so picking
                                        // another tag swaps the previous one out instead of
                                        // stacking. replaceKey and the tag are plain text, not
                                        // regular expressions.
                                        filledText = template.replace(replaceKey, selectedTag);
                                        binding.templateView.setText(TextHighlighter.highlightPatterns(FillInCustomParametersActivity.this
                                                ,filledText,Pattern.quote(selectedTag),pickupCodeHint,expressCompanyHint,expressNumberHint));
                                        // The counter shows the length of the filled text, not the
                                        // base template.
                                        binding.wordsView.setText(filledText.length() + "/56");
                                    }
                                }
                            }

                        } else {
                            for (int i = 0; i < views.length; i++) {
                            }
                        }
                        for (int i = 0; i < views.length; i++) {
                            if (!tagText.equals(views[i])){
                                views[i].setActivated(false);
                            }
                        }
                    }
                });
                binding.tagLayout.addView(layout);
            }
        }
    }
    /**
     * A pre-draw listener checks the line count after layout. Because it stays registered, the
     * gravity follows the text whenever it wraps to a different number of lines.
     */
    public static void setGravityByLineCount(TextView textView) {
        ViewTreeObserver observer = textView.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (textView.getLineCount() == 1) {
                    textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL); // 单行居中
                } else {
                    textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL); // 多行左对齐
                }
                // Returning true lets the frame draw.
                return true;
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Reacts only to the key-down half of a back press, so one press is handled once; it sets
        // the result as finish does and then calls finish, which checks again.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK ) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            Intent mIntent =  new Intent();
            String text = binding.templateView.getText().toString();
            if (text.contains("<地址>")){
                templateBean.content = text;
                templateBean.replaceContent = "<地址>";
                mIntent.putExtra("mStandardTemplateData",(Serializable)templateBean);
                setResult(RESULT_OK,mIntent);
            }
            finish();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }
    /**
     * Every way out of the screen passes here. When the text still holds the "<地址>" placeholder,
     * the bean gets that text with "<地址>" as replaceContent and replaces any earlier result;
     * otherwise any result set before is kept.
     */
    @Override
    public void finish() {
        Intent mIntent = new Intent();
        String text = binding.templateView.getText().toString();
        if (text.contains("<地址>")){
            templateBean.content = text;
            templateBean.replaceContent = "<地址>";
            mIntent.putExtra("mStandardTemplateData",(Serializable)templateBean);
            setResult(RESULT_OK,mIntent);
        }
        super.finish();
    }
}
