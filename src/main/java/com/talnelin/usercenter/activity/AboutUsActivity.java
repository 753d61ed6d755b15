/*
 * Shows the about-us screen. initViews sets a fixed title and calls loadAboutUs, which fetches
 * HTML text through the shared API client. When a successful response arrives while the screen is
 * at least started, a fixed literal name in the text is replaced with the app-name string, and the
 * result is shown as plain text through htmlToText. No view model is created, so the screen works
 * through the binding alone.
 */
package com.talnelin.usercenter.activity;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.PersonGuidBean;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.usercenter.R;
import com.talnelin.usercenter.databinding.ActivityAboutUsBinding;

public class AboutUsActivity extends MvvmActivity<ActivityAboutUsBinding, MvvmBaseViewModel> {

    /**
     * Holds the last fetched HTML after the name replacement; only onNext writes it.
     */
    private String aboutUsHtml;

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.setTitleModel(new CommonTitleModel("关于我们", "", false));
        binding.setTitleHandler(new ClickHelper());
        loadAboutUs();
    }

    /**
     * 获取关于我们的内容并显示
     */
    private void loadAboutUs() {

        ExpressApiClient.getInstance().queryPersonGuid(new BaseObserver<BaseResponse<PersonGuidBean>>(null) {
            // Failures are dropped without any message, so the text view keeps whatever the layout
            // shows by default.
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {

            }


            @Override
            public void onNext(BaseResponse<PersonGuidBean> response) {
                if (response.code == 200 && null != response.data) {
                    // A response that arrives after the screen has stopped neither touches the
                    // binding nor updates aboutUsHtml.
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        aboutUsHtml = response.data.aboutUs;
                        // Every occurrence of the literal is replaced, so the text always shows
                        // the name from the base module's global_app_name resource.
                        aboutUsHtml = aboutUsHtml.replace("易拣通", BaseApplication.getAppContext().getResources().getString(com.talnelin.base.R.string.global_app_name));
                        binding.aboutUsText.setText(htmlToText(aboutUsHtml));
                    }
                }
            }

        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Returns an empty string for null or empty input; otherwise it parses with the Html.fromHtml
     * overload matching the API level and turns each double newline into one, e.g. "A\n\nB"
     * becomes "A\nB".
     */
    private String htmlToText(String htmlStr) {
        if (!TextUtils.isEmpty(htmlStr)) {
            Spanned spanned;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(htmlStr, Html.FROM_HTML_MODE_LEGACY);
            } else {
                spanned = Html.fromHtml(htmlStr);
            }
            String textStr = spanned.toString();
            textStr = textStr.replace("\n\n", "\n");
            return textStr;
        }
        return "";
    }
}
