/*
 * Lets the user send a notice SMS for a list of parcels that is passed in by the launching intent.
 * initViews reads the extras and initPage binds the page, then loadTemplatesAndShowList requests
 * templates for the intent's template type. The first template that comes back on the
 * "getTemplate_data" bus goes through applyTemplate, which builds the picker list and renders the
 * preview. selectedTemplate and pageEntity are shared by the preview, the template picker, the
 * placeholder-filling screen (request 108) and the send step. Rows are deleted or have their phone
 * edited through EventBus events. A reply on "send_sms" closes the screen with RESULT_OK.
 */
package com.talnelin.scan.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.base.utils.SPUtils;

import com.google.gson.Gson;
import com.nalan.swipeitem.recyclerview.SwipeItemLayout;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.constants.SmsTemplateEnum;
import com.talnelin.base.dialog.CarSignDialog;
import com.talnelin.base.dialog.DialogHelper;
import com.talnelin.base.dialog.DialogViewBinder;
import com.talnelin.base.dialog.InputDialog;
import com.talnelin.base.utils.ScreenUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.InputValidator;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.WrapAddressItemEntity;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.ItemViewWithLeftDelViewModel;
import com.talnelin.common.views.picturetitleview.PictureTitleViewViewModel;
import com.talnelin.mode.CustomeSignTypeModel;
import com.talnelin.network.common.api.bean.StandardTemplateBean;
import com.talnelin.network.common.api.bean.request.SendSMSRequestEntity;
import com.talnelin.network.common.api.bean.request.SmsSendInfoRequestBean;
import com.talnelin.scan.R;
import com.talnelin.scan.adapter.CustomeSignAdapter;
import com.talnelin.scan.component.TemplateUtils;
import com.talnelin.scan.databinding.ActivityDispatchNoticeBinding;
import com.talnelin.scan.entity.DispatchNoticePageEntity;
import com.talnelin.scan.model.TemplateContentEntity;
import com.talnelin.scan.viewmodel.DiapatchNoticeViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class DispatchNoticeActivity extends MvvmActivity<ActivityDispatchNoticeBinding, DiapatchNoticeViewModel> implements CustomeSignAdapter.OnSignTypeSelectListener {

    /**
     * Default title, replaced in initViews when the intent carries MODULE_NAME. It also names the
     * list adapter and picks the SMS operation type in sendSmsNotices.
     */
    private String moduleName = "派件通知";
    private InputDialog progressDialog;

    /**
     * Set from the TEMPLATE_TAG extra in initViews. requestTemplateData reads its template code
     * and buildSignTypeList filters local templates by its tag string, so both fail if it is null.
     */
    private SmsTemplateEnum smsTemplateEnum;
    /**
     * Parcels to notify, taken as-is from the WrapAddressItemEntity extra. Rows are removed or
     * edited in place, and the list is cleared and nulled in releaseResources.
     */
    private ArrayList<ItemViewWithLeftDelViewModel> itemList;
    private RecyclerViewAdapter recyclerAdapter;
    private ArrayList<PictureTitleViewViewModel> pictureTitleList;

    private CarSignDialog phoneDialog;
    /**
     * The row whose phone the edit dialog is changing. It is set before showPhoneDialog, which
     * both prefills from it and writes back to it.
     */
    private ItemViewWithLeftDelViewModel editingItem;

    private ArrayList<String> nameList;
    private ArrayList<String> numberList;
    /**
     * Page state bound to the layout. It holds the template name, tag and the keywords that
     * refreshTemplateText highlights and sendSmsNotices checks.
     */
    private DispatchNoticePageEntity pageEntity;
    private CarSignDialog confirmDialog;


    public Dialog alertDialog;
    /**
     * Template whose content is previewed and sent. The picker and the fill-in screen mutate or
     * replace it.
     */
    StandardTemplateBean selectedTemplate;
    /**
     * Field-by-field copy of the first fetched template. Edits to selectedTemplate therefore never
     * reach the first picker entry built from it.
     */
    StandardTemplateBean currentTemplate;

    /**
     * Built once by showTemplateDialog and only dismissed afterwards, so later opens reuse the
     * same dialog and adapter.
     */
    public Dialog templateDialog;
    public View dialogView = null;
    private RecyclerView signListView;
    private LinearLayout dialogItemLayout;
    /**
     * Entries shown in the template picker. It is created once and appended to by
     * buildSignTypeList.
     */
    private List<CustomeSignTypeModel> signTypeList;
    private CustomeSignAdapter signAdapter;


    /**
     * Builds one SmsSendInfoRequestBean per parcel and hands the JSON request to the view model.
     * The result comes back through the "send_sms" observer in observeLiveData.
     */
    public void sendSmsNotices() {
        // While the page's template note still contains the address keyword, the unfilled address
        // placeholder blocks sending with a toast.
        if (pageEntity.getTemplateNote().contains(pageEntity.addressKeyword)) {

            ToastUtils.showToast(BaseApplication.getAppContext(), "您还没有选择短信模板地址标签！");
            return;
        }
        // A null or empty list sends nothing and shows no message.
        if (itemList != null && itemList.size() > 0) {
            ArrayList<SmsSendInfoRequestBean> smsSendInfoRequestList = new ArrayList<>();
            for (ItemViewWithLeftDelViewModel item : itemList) {

                // Validation runs inside the loop. One row with an empty phone, or one still
                // masked with "*", aborts the whole send, and nothing built for earlier rows goes
                // out.
                if (TextUtils.isEmpty(item.receivePhone)) {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "请补全号码再进行短信发送！");
                    return;
                }

                if (!TextUtils.isEmpty(item.receivePhone) && item.receivePhone.contains("*")) {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "请补全号码再进行短信发送！");
                    return;
                }
                SmsSendInfoRequestBean smsSendInfoRequest = new SmsSendInfoRequestBean();
                // Every row gets the same text: the shown preview with each occurrence of the page
                // tag removed. For example, tag "T" and preview "Tabc" give "abc". When the tag is
                // null, the preview is sent unchanged.
                smsSendInfoRequest.setContent(pageEntity.tag == null ? binding.templateText.getText().toString() : binding.templateText.getText().toString().replace(pageEntity.tag, ""));
                // Flag is 0 only when the template name equals the standard-template literal,
                // otherwise 1.
                smsSendInfoRequest.setIsDefaultTemplate("标准模板".equals(pageEntity.getTemplateName()) ? 0 : 1);
                smsSendInfoRequest.setLogisticsCode(item.expressCmpCode);
                smsSendInfoRequest.setMobile(item.receivePhone);
                smsSendInfoRequest.setRecipientName(item.receiveName);
                smsSendInfoRequest.setWaybillNo(item.scanCode);
                smsSendInfoRequestList.add(smsSendInfoRequest);
            }
            SendSMSRequestEntity sendSMSRequestEntity = new SendSMSRequestEntity();
            // Operation type 31 when the module name contains the sign-off word, otherwise 21. The
            // default title does not contain it, so it gives 21.
            sendSMSRequestEntity.setOptType(moduleName.contains("签收") ? 31 : 21);
            // Sender identity is read from SPUtils at each send, so it reflects the currently
            // stored login.
            sendSMSRequestEntity.setEmpCode(SPUtils.getStringValue("JOB_NUMBER"));
            sendSMSRequestEntity.setEmpName(SPUtils.getStringValue("USER_NAME"));
            sendSMSRequestEntity.setEmpPhone(SPUtils.getStringValue("LOGIN_PHONE"));
            sendSMSRequestEntity.setOrgCode(SPUtils.getStringValue("ORG_CODE"));
            sendSMSRequestEntity.setOrgName(SPUtils.getStringValue("ORG_NAME"));
            sendSMSRequestEntity.setSmsSendInfoRequestList(smsSendInfoRequestList);
            viewModel.sendSms(new Gson().toJson(sendSMSRequestEntity));
        }
    }

    /**
     * Bound from the layout. It opens the template picker, creating it on first use.
     */
    public void changeMessageTemplate(View v) {
        showTemplateDialog();
    }


    /**
     * 选中类型
     *
     * @param sign 选中的类型
     */
    @Override
    public void onSignTypeSelected(CustomeSignTypeModel sign) {
        // The picker closes on every selection, even when the selection is then ignored by the
        // guard below.
        if (templateDialog != null) {
            templateDialog.dismiss();
        }
        if (sign == null || TextUtils.isEmpty(sign.getJobNumber()) || pageEntity == null) return;
        if (selectedTemplate == null) selectedTemplate = new StandardTemplateBean();
        // The sign's job-number string becomes the base text. The title code is appended once
        // after the dispatcher-phone prefix: job number "abc" with title code "123" gives
        // "abc，派件员电话123", and a second pick of the same entry does not add it again.
        String contentStr = sign.getJobNumber();
        if (!TextUtils.isEmpty(sign.getTitleName())) {
            selectedTemplate.name = sign.getTitleName();
        }
        if (!TextUtils.isEmpty(sign.getTitleCode())) {
            if (!contentStr.contains("，派件员电话" + sign.getTitleCode())) {
                contentStr += "，派件员电话" + sign.getTitleCode();
            }
        }

        // Puts the page tag in front unless the text already contains it, so refreshTemplateText
        // does not add it twice.
        if (!contentStr.contains(pageEntity.tag)) {
            selectedTemplate.content = pageEntity.tag + contentStr;
        } else {
            selectedTemplate.content = contentStr;
        }

        refreshTemplateText();
    }


    /**
     * Bound to the send button in the layout.
     */
    public void btnSendClick(View v) {
        sendSmsNotices();
    }


    /**
     * 文本点击填写对应的信息
     */
    public void skipToCusomParamters(View view) {
        // Opens the fill-in screen only when the content still has the address placeholder or the
        // last filled-in text. Otherwise the tap does nothing. Request code 108 must match
        // onActivityResult.
        if (selectedTemplate != null && (selectedTemplate.content.contains("<地址>")
                || (!TextUtils.isEmpty(pageEntity.replaceKeyword) && selectedTemplate.content.contains(pageEntity.replaceKeyword)))) {
            Intent toFillIntent = new Intent(this, FillInCustomParametersActivity.class);
            toFillIntent.putExtra("mStandardTemplateData", selectedTemplate);
            startActivityForResult(toFillIntent, 108);
        }

    }

    /**
     * activity 返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 108 with a StandardTemplateBean extra is used. A cancelled or
        // unknown result leaves the template unchanged.
        switch (resultCode) {
            case RESULT_OK:
                if (data != null && requestCode == 108) {
                    Serializable obj = data.getSerializableExtra("mStandardTemplateData");
                    if (obj != null && obj instanceof StandardTemplateBean) {
                        selectedTemplate = (StandardTemplateBean) obj;
                        // The returned replaceContent becomes the keyword that is highlighted in
                        // the preview and that allows reopening the fill-in screen.
                        pageEntity.replaceKeyword = selectedTemplate.replaceContent;
                        refreshTemplateText();
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * recycler的删除
     */
    @Subscriber(tag = "ItemViewWithLeftDel")
    private void ItemViewWithLeftDel(ItemViewWithLeftDelViewModel itemVM) {
        // The contains check ignores events for rows that are not in this list. Deleting the last
        // row closes the screen, since there is nothing left to notify.
        if (itemList.contains(itemVM)) {
            itemList.remove(itemVM);
            if (itemList.size() > 0) recyclerAdapter.notifyDataSetChanged();
            else finish();
        }
    }

    /**
     * recycler的编辑
     */
    @Subscriber(tag = "ItemViewWithLeftEdit")
    private void ItemViewWithLeftEdit(ItemViewWithLeftDelViewModel itemVM) {
        if (itemList.contains(itemVM)) {
            editingItem = itemVM;
            showPhoneDialog();
        }
    }

    @Override
    public void finish() {
        // Resources are released here and again in onDestroy. The second call finds the fields
        // already null and skips those branches.
        LogUtils.logInfo("ExpressArrivedActivity", "finish()");
        super.finish();
        releaseResources();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews. Subscribers stay live until the activity is
        // destroyed.
        EventBus.getDefault().unregister(this);
        releaseResources();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dispatch_notice;
    }


    // 编辑电话号码的dialog
    private void showPhoneDialog() {
        // The dialog is built only when none exists. dismissPhoneDialog dismisses and drops it after
        // every click, so each edit gets a fresh dialog prefilled with that item's phone.
        if (phoneDialog == null) {
            phoneDialog = new CarSignDialog(this,
                    R.layout.dialog_edit_phone_num,
                    new int[]{R.id.tv_cancle, R.id.tv_confirm},
                    R.id.edt_alert_dialog_content, 0, 0, new CarSignDialog.OnDialogClickListener() {
                @Override
                public void onDialogClick(CarSignDialog dialog, View v) {
                    if (v.getId() == R.id.tv_confirm) {
                        String inputContent = phoneDialog.getInputText();
                        // An empty or invalid number returns before dismissPhoneDialog, keeping the
                        // dialog open for correction.
                        if (TextUtils.isEmpty(inputContent)) {
                            ToastUtils.showToast(BaseApplication.getAppContext(), "请补全电话号码!");
                            return;
                        }
                        if (!InputValidator.isPhoneNumber(inputContent)) {
                            ToastUtils.showToast(BaseApplication.getAppContext(), "请输入正确的电话号码！");
                            return;
                        }
                        KeyboardUtils.hideKeyboard(DispatchNoticeActivity.this, phoneDialog.getInput());
                        editingItem.receivePhone = inputContent;
                        itemList.set(itemList.indexOf(editingItem), editingItem);
                        // Redraws only the edited row, looked up by its index in the list.
                        recyclerAdapter.notifyItemChanged(itemList.indexOf(editingItem));
                    }
                    dismissPhoneDialog();
                }
            }, false, false, false, editingItem.receivePhone);
            // Not cancelable, so the back key does not close the dialog. Only its buttons do, and
            // a cancel click falls straight through to dismissPhoneDialog.
            phoneDialog.setCancelable(false);
            phoneDialog.setConsumeKeyDown(false);
            phoneDialog.show();
            // The keyboard is raised only when the dialog layout provides an input view.
            if (phoneDialog.getInput() != null)
                KeyboardUtils.showKeyboard(DispatchNoticeActivity.this, phoneDialog.getInput());
        }
    }


    /**
     * Dismisses the phone dialog and nulls it, so the next edit builds a new dialog with the new
     * row's phone.
     */
    private void dismissPhoneDialog() {
        if (phoneDialog != null) {
            phoneDialog.dismiss();
            phoneDialog = null;
        }
    }

    private void loadTemplatesAndShowList() {
        // The adapter must exist before templates are requested: the response fills it in
        // buildSignTypeList, and showTemplateDialog attaches it.
        if (signAdapter == null) {
            signAdapter = new CustomeSignAdapter(this);
        }
        // The request is asynchronous. The list or empty view below is shown without waiting for
        // templates.
        requestTemplateData();
        // No parcels from the intent means the empty view is shown in place of the list.
        if (itemList != null && itemList.size() > 0) {
            showContent();
            recyclerAdapter.setData(itemList);
        } else {
            showEmptyView();
        }
    }


    private void showTemplateDialog() {
        if (templateDialog == null) {
            templateDialog = DialogHelper.create(this, new DialogViewBinder() {
                @Override
                public void setupView(View currentView, AlertDialog.Builder builder) {
                    signListView = currentView.findViewById(R.id.listview);
                    dialogItemLayout = (LinearLayout) currentView.findViewById(R.id.dialog_custome_item_layout);
                    TextView tv = currentView.findViewById(R.id.dialog_title_tv);
                    tv.setText("选择模板");
                    // Runs only while the dialog is first built, so the height cap depends on how
                    // many entries signTypeList had at the first open.
                    limitDialogListHeight();
                    signListView.setLayoutManager(new LinearLayoutManager(BaseApplication.getAppContext()));
                    TextView cancelBtn = currentView.findViewById(R.id.tv_cancel);
                    LinearLayout btnLayout = currentView.findViewById(R.id.layout_custome);
                    btnLayout.setVisibility(View.GONE);
                    setCancelListener(cancelBtn);
                    // Shares the adapter that buildSignTypeList fills, so entries that arrive
                    // later appear in the same dialog.
                    signAdapter.attachToGroup(dialogItemLayout);
                    signListView.setAdapter(signAdapter);
                    dialogView = currentView;
                }
            }, R.layout.dialog_custome_sign_layout);
            templateDialog.setCancelable(true);
            templateDialog.setCanceledOnTouchOutside(true);
            templateDialog.show();
            Window window = templateDialog.getWindow();
            // The bound view becomes the window content and is anchored to the bottom. The width
            // is then set to match the screen.
            if (dialogView != null) {
                window.setContentView(dialogView);
                window.setGravity(Gravity.BOTTOM);
            }

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);

        } else {
            // Later opens just show the dialog again. Its view and adapter are kept from the first
            // build.
            templateDialog.show();
        }

    }


    /**
     * With four or more entries the list container is capped at 200dp so it scrolls. With three or
     * fewer it keeps its layout height; for example, 3 entries return early.
     */
    private void limitDialogListHeight() {
        if (signTypeList == null || signTypeList.size() < 4)
            return;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialogItemLayout.getLayoutParams();
        layoutParams.height = ScreenUtils.dp2px(BaseApplication.getAppContext(), 200);
        dialogItemLayout.setLayoutParams(layoutParams);
    }

    private void buildSignTypeList() {
        if (signTypeList == null) signTypeList = new ArrayList<>();
        // 模板第一个
        if (currentTemplate != null) {
            // The fetched template goes first, with the login phone as its phone value. Its
            // content is the unaltered server content held by currentTemplate.
            signTypeList.add(0,
                    new CustomeSignTypeModel(null,
                            currentTemplate.name,
                            SPUtils.getStringValue("LOGIN_PHONE"),
                            false,
                            currentTemplate.content));
        }
        // Locally stored templates are added only when their tag string is a substring of the
        // current template type's tag string.
        ArrayList<TemplateContentEntity> templateContentEntityList = new TemplateUtils().loadTemplates();
        if (templateContentEntityList != null && templateContentEntityList.size() > 0) {
            for (TemplateContentEntity templateContentEntity : templateContentEntityList) {
                if (smsTemplateEnum.getSmsTemplateTag().contains(templateContentEntity.templateContentTag)) {
                    signTypeList.add(new CustomeSignTypeModel(null, templateContentEntity.templateName,
                            templateContentEntity.dispatcherTelephone, false, templateContentEntity.templateContent));
                }
            }
        }
        // Hands the whole accumulated list to the adapter. An empty list leaves the adapter
        // untouched.
        if (signAdapter != null && signTypeList != null && signTypeList.size() > 0) {
            signAdapter.replaceSignTypes(signTypeList);
        }

    }

    private void setCancelListener(TextView cancelBtn) {
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only dismisses, keeping the dialog for reuse by showTemplateDialog.
                templateDialog.dismiss();
            }
        });

    }


    /**
     * 请求模板数据
     */
    private void requestTemplateData() {
        JSONObject submitParams = new JSONObject();
        try {
            // If put fails, the error is only printed and the request still goes out with an empty
            // JSON object.
            submitParams.put("codeType", smsTemplateEnum.getSmtTemplateCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        viewModel.getTemplateData(submitParams.toString());
    }


    private void observeLiveData() {
        // Only the first template in the response is applied. A null or empty response leaves the
        // preview as it was.
        LiveDataBus.get().with("getTemplate_data", ArrayList.class).observe(this, new Observer<ArrayList<StandardTemplateBean>>() {

            @Override
            public void onChanged(ArrayList<StandardTemplateBean> standardTemplateBeans) {
                if (standardTemplateBeans != null && standardTemplateBeans.size() > 0) {
                    applyTemplate(standardTemplateBeans.get(0));
                }
            }
        });

        LiveDataBus.get().with("send_sms", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String smsReusltCode) {
                // Any value posted on this key is treated as success. The screen toasts, returns
                // RESULT_OK to the caller and closes.
                ToastUtils.showToast(BaseApplication.getAppContext(), "短信已发送！");
                setResult(RESULT_OK, new Intent());
                finish();
            }
        });
    }


    public void initPage() {
        // A fresh page entity is created on each call. Binding and adapter must be set before
        // loadTemplatesAndShowList, which calls recyclerAdapter.setData.
        pageEntity = new DispatchNoticePageEntity();
        binding.setCommonHandler(new ClickHelper());
        binding.setTitleModel(new CommonTitleModel(moduleName, false));
        binding.setPageEntity(pageEntity);
        binding.setActivity(this);
        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(BaseApplication.getAppContext()));
        recyclerAdapter = new RecyclerViewAdapter(moduleName);
        binding.listView.setAdapter(recyclerAdapter);
        binding.listView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(BaseApplication.getAppContext()));
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        // Refresh and load-more are disabled, so the refresh layout serves only as the LoadSir
        // target for the content and empty views.
        setLoadSir(binding.refreshLayout);

        setupPlaceholder();
        loadTemplatesAndShowList();
        // Observers are registered after the template request is issued. They are bound to this
        // activity's lifecycle and also unregistered by key in releaseResources.
        observeLiveData();
    }

    private void setupPlaceholder() {
    }

    /**
     * Makes the fetched bean the selected template and keeps a separate copy of its fields in
     * currentTemplate. It then rebuilds the picker list and the preview. replaceContent is not
     * among the copied fields.
     */
    private void applyTemplate(StandardTemplateBean standardTemplateBean) {
        if (standardTemplateBean != null) {
            selectedTemplate = standardTemplateBean;
            currentTemplate = new StandardTemplateBean();
            currentTemplate.id = selectedTemplate.id;
            currentTemplate.name = selectedTemplate.name;
            currentTemplate.code = selectedTemplate.code;
            currentTemplate.tag = selectedTemplate.tag;
            currentTemplate.content = selectedTemplate.content;
            currentTemplate.createDate = selectedTemplate.createDate;
            currentTemplate.createName = selectedTemplate.createName;
            currentTemplate.updateDate = selectedTemplate.updateDate;
            currentTemplate.updateName = selectedTemplate.updateName;
            buildSignTypeList();
            refreshTemplateText();
        }
    }


    /**
     * Rebuilds the preview from selectedTemplate. It adds the tag and a dispatcher phone, then
     * colors the keywords. Without a page entity the text stays empty and no spans are added.
     */
    private void refreshTemplateText() {
        if (selectedTemplate == null) return;
        StringBuilder template = new StringBuilder();
        if (pageEntity != null) {
            pageEntity.setTemplateName(selectedTemplate.name);
            // The page tag is taken from the template first, so the contains test on the next line
            // checks against the template's own tag.
            pageEntity.tag = selectedTemplate.tag;
            template.append(selectedTemplate.content.contains(pageEntity.tag) ? selectedTemplate.content : (selectedTemplate.tag + selectedTemplate.content));
            String joinNumberPhone = SPUtils.getStringValue("LOGIN_PHONE");
            String settint_ContentCode = new TemplateUtils().getTelephoneNumber();
            // When a dispatcher phone is already present after the prefix, it is kept or swapped.
            // Otherwise a phone is appended: the settings phone when one exists, else the login
            // phone.
            if (template.toString().contains("派件员电话" + settint_ContentCode) || template.toString().contains("派件员电话" + joinNumberPhone)) {
                if (!TextUtils.isEmpty(settint_ContentCode)) {
                    String replaceStr = template.toString();
                    // The first phone found in the text replaces every occurrence of itself. For
                    // example, text with login phone L and settings phone S becomes text with S.
                    String tt = InputValidator.extractPhoneNumber(replaceStr);
                    if (!TextUtils.isEmpty(tt) && !settint_ContentCode.equals(tt)) { //如果已存在派件员电话，且与模板代码的派件员电话不一致，则进行替换
                        template = new StringBuilder(template.toString().replace(tt, settint_ContentCode));
                    }
                }
            } else {
                if (!TextUtils.isEmpty(settint_ContentCode)) {
                    template.append("，派件员电话" + settint_ContentCode);
                } else {
                    template.append("，派件员电话" + joinNumberPhone);
                }
            }

        }
        // The spans are laid over the same text as strTemplate, so the indexOf offsets line up.
        // Only the first occurrence of each keyword is colored.
        SpannableStringBuilder builder = new SpannableStringBuilder(template);
        ForegroundColorSpan kuaidigong司 = new ForegroundColorSpan(getResources().getColor(R.color.color_3BB950));
        ForegroundColorSpan waybillNo = new ForegroundColorSpan(getResources().getColor(R.color.color_3BB950));
        ForegroundColorSpan 地址 = new ForegroundColorSpan(getResources().getColor(R.color.color_ff8040));
        String strTemplate = template.toString();
        if (pageEntity != null) {
            // The address keyword and the filled-in replacement are drawn in orange, while the
            // waybill and express keywords are drawn in green.
            if (strTemplate.contains(pageEntity.addressKeyword))
                builder.setSpan(地址, strTemplate.indexOf(pageEntity.addressKeyword), strTemplate.indexOf(pageEntity.addressKeyword) + pageEntity.addressKeyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The replaceKeyword range gets its own orange span, so the addressKeyword range
            // stays orange as well.
            if (!TextUtils.isEmpty(pageEntity.replaceKeyword) && strTemplate.contains(pageEntity.replaceKeyword))
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff8040)), strTemplate.indexOf(pageEntity.replaceKeyword), strTemplate.indexOf(pageEntity.replaceKeyword) + pageEntity.replaceKeyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (strTemplate.contains(pageEntity.waybillKeyword))
                builder.setSpan(kuaidigong司, strTemplate.indexOf(pageEntity.waybillKeyword), strTemplate.indexOf(pageEntity.waybillKeyword) + pageEntity.waybillKeyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (strTemplate.contains(pageEntity.expressKeyword))
                builder.setSpan(waybillNo, strTemplate.indexOf(pageEntity.expressKeyword), strTemplate.indexOf(pageEntity.expressKeyword) + pageEntity.expressKeyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.templateText.setText(builder);
    }


    /**
     * Dismisses the dialogs, clears the lists and drops the adapter and page entity. It then
     * unregisters both bus keys. Later callbacks that read these fields will find them null.
     */
    private void releaseResources() {
        if (numberList != null) {
            numberList.clear();
            numberList = null;
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (nameList != null) {
            nameList.clear();
            nameList = null;
        }
        if (pictureTitleList != null) {
            pictureTitleList.clear();
            pictureTitleList = null;
        }
        if (itemList != null) {
            itemList.clear();
            itemList = null;
        }
        recyclerAdapter = null;
        pageEntity = null;
        LiveDataBus.get().unregister("getTemplate_data", this);
        LiveDataBus.get().unregister("send_sms", this);
    }


    @Override
    protected void loadData() {
    }

    @Override
    protected DiapatchNoticeViewModel createViewModel() {
        // The view model is scoped to this activity through ViewModelProvider.
        return new ViewModelProvider(this).get(DiapatchNoticeViewModel.class);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Registered before initPage so that row delete and edit events reach this activity from
        // the start.
        EventBus.getDefault().register(this);
        WrapAddressItemEntity addressItemEntityWrapper;
        Intent intent = getIntent();
        if (intent != null) {
            String moduleTag = getIntent().getStringExtra("MODULE_NAME");
            if (!TextUtils.isEmpty(moduleTag)) {
                moduleName = moduleTag;
            }
            // A missing TEMPLATE_TAG extra passes null into ExpressUtils.getSmsTemplateEnum. The
            // template request in initPage relies on the result.
            smsTemplateEnum = ExpressUtils.getSmsTemplateEnum(getIntent().getStringExtra("TEMPLATE_TAG"));
            Serializable addressItemEntityList = getIntent().getSerializableExtra("AddressItemEntity");
            // A missing or wrongly typed extra leaves itemList null, and initPage then shows the
            // empty view.
            if (addressItemEntityList != null && addressItemEntityList instanceof WrapAddressItemEntity) {
                addressItemEntityWrapper = (WrapAddressItemEntity) addressItemEntityList;
                itemList = addressItemEntityWrapper.mList;
            }
        }
        initPage();
    }


}
