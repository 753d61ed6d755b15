/*
 * Receives WeChat Pay results. The SDK handle is built with BaseApplication.sn and processes both
 * the starting intent and any later one. onResp forwards the pay error code on the EventBus tag
 * weixinPayResult and then closes the activity.
 */
package com.talnelin.commondelivery.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talnelin.base.BaseApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

/**
 * 微信支付结果回调：微信把支付结果交给本页面，结果码通过 weixinPayResult 通知H5支付页面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, BaseApplication.sn);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current, so the newest delivery replaces the one seen in
        // onCreate.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 0 成功，-1 错误，-2 用户取消
            EventBus.getDefault().post(resp.errCode, "weixinPayResult");
        }
        // Finishes for every response type, not only payments, so this screen never stays open.
        finish();
    }
}
