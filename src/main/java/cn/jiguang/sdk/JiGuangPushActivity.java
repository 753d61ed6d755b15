/*
 * Shows a pop-up notice dialog for push messages posted to the LiveDataBus channel
 * "onReceiveJiGuangMessage", which onCreate subscribes to with this activity as lifecycle owner.
 * The observer reads the shared static JGConstants.sShowNoticeFlag. Only when that flag is false
 * does it set the flag and pass the entity to showNoticeDialog. That method copies the message
 * text, stored login token and optional detail URL into a PopAnnounceData and shows it in one
 * reused NoticeDialog.
 */
package cn.jiguang.sdk;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import cn.jiguang.sdk.entity.PushMessageEntity;
import com.talnelin.base.utils.LiveDataBus;
import cn.jiguang.sdk.utils.JGConstants;
import com.talnelin.base.utils.SPUtils;
import cn.jpush.android.api.CustomMessage;

import com.announce.common.notice.dialog.NoticeDialog;
import com.announce.common.notice.entity.AnnounceData;
import com.announce.common.notice.entity.PopAnnounceData;

public class JiGuangPushActivity extends AppCompatActivity {
    private NoticeDialog mNoticeDialog;
    /**
     * 监听onReceiveJiGuangMessage消息
     */
    private void setLiveDataObserver() {
        LiveDataBus
                .get()
                .with("onReceiveJiGuangMessage", PushMessageEntity.class)
                .observe(this, new Observer<PushMessageEntity>() {

                    @Override
                    public void onChanged(PushMessageEntity entity) {
                        // The flag is static, so it is shared by every instance of this activity,
                        // and while it is true every later message is dropped.
                        if(!JGConstants.sShowNoticeFlag) {
                            SPUtils.getStringValue("USER_TOKEN");
                            JGConstants.sShowNoticeFlag = true;
                            showNoticeDialog(entity);
                        }
                    }
                });
    }

    /**
     * 根据消息内容弹出消息弹框
     * @param entity    消息内容
     */
    private void showNoticeDialog(PushMessageEntity entity) {
        if(entity != null) {
            // The dialog is built on the first message only, and later messages reuse it with the
            // same fixed colours.
            if(mNoticeDialog == null) {
                NoticeDialog.Builder dialogBuilder = new NoticeDialog.Builder(getSupportFragmentManager(),this);
                dialogBuilder.setBackgroundColor("#FFFFFF");
                dialogBuilder.setThemeColor("#5242FF");
                dialogBuilder.setButtonTextColor("#FFFFFF");
                mNoticeDialog = dialogBuilder.build();
            }

            PopAnnounceData popAnnounceData = new PopAnnounceData();
            AnnounceData data = new AnnounceData();
            data.setAnnounceName(entity.content);
            data.setCheckChoice("0");
            popAnnounceData.setAnnounce(data);

            popAnnounceData.setValidateLogin(true);
            popAnnounceData.setLoginToken(SPUtils.getStringValue("USER_TOKEN"));
            popAnnounceData.setNoLoginNote("请您登录后去消息中心查看！");
            // The token is appended with no separator, so detailUrl must already end where the
            // token belongs. For example, a URL ending in "token=" becomes "...token=abc123" for
            // token abc123. The step is skipped when detailUrl is null or empty.
            if(!TextUtils.isEmpty(entity.detailUrl)) {
                popAnnounceData.setDetailUrl(entity.detailUrl + SPUtils.getStringValue("USER_TOKEN"));
            }
            mNoticeDialog.show(popAnnounceData);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setLiveDataObserver();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
