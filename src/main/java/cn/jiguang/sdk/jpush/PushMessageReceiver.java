/*
 * Turns each JPush custom message into a PushMessageEntity (message id, text and an optional
 * detail link) and posts it on the LiveDataBus channel onReceiveJiGuangMessage for any screen
 * observing it.
 */
package cn.jiguang.sdk.jpush;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import cn.jiguang.sdk.entity.PushMessageEntity;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.talnelin.base.utils.LiveDataBus;

/**
 * 接收极光自定义消息，转成 PushMessageEntity 后通过 LiveDataBus 的 onReceiveJiGuangMessage 通知消息弹框
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        PushMessageEntity entity = new PushMessageEntity();
        entity.id = customMessage.messageId;
        entity.content = customMessage.message;
        // 详情地址放在附加字段 detailUrl 中
        if (!TextUtils.isEmpty(customMessage.extra)) {
            try {
                // The null fallback of optString leaves detailUrl null when the key is absent.
                // Malformed JSON is caught below with the same result, and an empty extra leaves
                // the field untouched.
                entity.detailUrl = new JSONObject(customMessage.extra).optString("detailUrl", null);
            } catch (Exception e) {
                entity.detailUrl = null;
            }
        }
        LiveDataBus.get().with("onReceiveJiGuangMessage", PushMessageEntity.class).postValue(entity);
    }
}
