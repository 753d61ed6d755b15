/*
 * Collects user feedback. The title bar's right button hides the keyboard and calls submitAdvice,
 * which wraps the text from titleModel in a SuggestEntity, serialises it to JSON with Gson and
 * posts it. Code 200 closes the screen. Code 4003 opens the token-expired dialog, whether it comes
 * as a response code or as an error code. Any other result shows the server's message in a toast.
 */
package com.talnelin.usercenter.activity;

import android.view.View;

import com.google.gson.Gson;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.usercenter.R;
import com.talnelin.usercenter.databinding.ActivityAdviceBinding;
import com.talnelin.usercenter.entity.SuggestEntity;

public class AdviceActivity extends MvvmActivity<ActivityAdviceBinding, MvvmBaseViewModel> {

    /**
     * Also carries the feedback text, which is read back through getEtContent at submit time;
     * onDestroy sets it to null.
     */
    public CommonTitleModel titleModel;

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advice;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        titleModel = new CommonTitleModel("意见反馈", "提交", true);
        binding.setTitleModel(titleModel);
        binding.setTitleHandler(new ClickHelper(new ClickHelper.RightBtnListener() {
            @Override
            public void rightBtnCallBack(View v) {
                KeyboardUtils.hideKeyboard(AdviceActivity.this);
                submitAdvice();
            }
        }));

    }

    /**
     * 提交意见反馈
     */
    private void submitAdvice() {

        SuggestEntity suggestEntity = new SuggestEntity(titleModel.getEtContent());
        Gson gson = new Gson();
        String json = gson.toJson(suggestEntity);
        ExpressApiClient.getInstance().submitUserSuggest(json, new BaseObserver<BaseResponse>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                // 4003 leads to the token-expired dialog in both callbacks, so the same code gives
                // the same prompt whether it arrives as a thrown error or inside a response.
                if (throwable.code == 4003) {
                    showTokenExpiredDialog(throwable.message);
                } else {
                    ToastUtils.showToast(AdviceActivity.this, throwable.message);
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                int code = response.code;
                // Only success closes the screen; any other code leaves the typed text in place
                // for another try.
                if (code == 200) {
                    ToastUtils.showToast(AdviceActivity.this, "上传成功!");
                    finish();
                } else if (code == 4003) {
                    showTokenExpiredDialog(response.message);
                } else {
                    ToastUtils.showToast(AdviceActivity.this, response.message);
                }
            }
        });
    }


    @Override
    protected void loadData() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        titleModel = null;
    }


}
