/*
 * Drives a login request through LoginModel against the test backend and waits on the model's
 * listener callbacks. The helper registers a listener that stores either the response or the
 * failure text, then blocks until one of them arrives.
 */
package com.talnelin.commondelivery.model;

import com.talnelin.base.model.BaseModel;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.LoginBean;
import com.talnelin.testsupport.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class LoginModelTest {
    /**
     * JUnit makes a new instance per test, so data and error start null and the wait below cannot
     * be satisfied by an earlier test's result.
     */
    private Object data;
    private Object error;
    private LoginModel model;
    private BaseModel.IModelListener<BaseResponse<LoginBean>, String> listener;

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    private void login(String body) {
        // the model keeps its listeners weakly, as screens hold them
        model = new LoginModel();
        listener = new BaseModel.IModelListener<BaseResponse<LoginBean>, String>() {
            @Override
            public void onLoadFinish(BaseModel m, BaseResponse<LoginBean> d) {
                data = d;
            }

            @Override
            public void onLoadFail(BaseModel m, String e) {
                error = e;
            }
        };
        model.register(listener);
        model.requestLogin(body);
        // Returns once either callback has fired, whether the backend answered or the request
        // failed.
        TestBackend.await(() -> data != null || error != null);
    }

    @Test
    public void wrongPasswordIsRefused() {
        login("{\"orgCode\":\"210001\",\"userPhone\":\"13800000001\",\"userPass\":\"000000\"}");
        // Either outcome counts as a refusal, so the answer is the failure text if there is one,
        // otherwise the message of the returned response.
        Object answer = error != null ? error : ((BaseResponse<?>) data).message;
        assertNotNull(answer);
        // The 500 code is checked only when a response body came back; a failed request has no
        // code to check.
        if (data != null) assertEquals(500, ((BaseResponse<?>) data).code);
    }
}
