/*
 * Handles SMS-received broadcasts by joining the bodies of all message parts. If the text contains
 * 验证码 and a standalone run of 4 to 6 digits, the first such run is posted as a String to the
 * LiveDataBus channel SMS_CODE.
 */
package com.talnelin.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.talnelin.base.utils.LiveDataBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 收到短信时取出其中的验证码（4 到 6 位数字），发到 LiveDataBus 的 "SMS_CODE"
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {

    /**
     * The lookarounds reject digits that belong to a longer number. In "1234567 or 5678" only 5678
     * matches.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)(\\d{4,6})(?!\\d)");

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        StringBuilder body = new StringBuilder();
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages != null) {
            for (SmsMessage message : messages) {
                if (message != null && message.getMessageBody() != null) {
                    // A long message arrives as several SmsMessage parts, which are joined in
                    // order before matching, so a code split across parts is still found.
                    body.append(message.getMessageBody());
                }
            }
        }
        Matcher matcher = CODE.matcher(body);
        if (body.indexOf("验证码") >= 0 && matcher.find()) {
            LiveDataBus.get().with("SMS_CODE", String.class).postValue(matcher.group(1));
        }
    }
}
