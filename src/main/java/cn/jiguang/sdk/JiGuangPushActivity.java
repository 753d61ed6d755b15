package cn.jiguang.sdk;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import cn.jiguang.sdk.entity.PushMessageEntity;
import cn.jiguang.sdk.jpush.LiveDataBus;
import cn.jiguang.sdk.utils.JGConstants;
import cn.jiguang.sdk.utils.SPUtils;
import cn.jpush.android.api.CustomMessage;

import com.announce.common.notice.dialog.a_2;
import com.announce.common.notice.entity.AnnounceData;
import com.announce.common.notice.entity.PopAnnounceData;

public class JiGuangPushActivity extends AppCompatActivity {
    private a_2 mNoticeDialog;
    /**
     * 监听onReceiveJiGuangMessage消息
     */
    private void setLiveDataObserver() {
        LiveDataBus
                .getInstance()
                .with("onReceiveJiGuangMessage", CustomMessage.class)
                .observe(this, new Observer<PushMessageEntity>() {

                    @Override
                    public void onChanged(PushMessageEntity entity) {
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
            if(mNoticeDialog == null) {
                a_2.d_2 dialogBuilder = new a_2.d_2(getSupportFragmentManager(),this);
                dialogBuilder.c("#FFFFFF");
                dialogBuilder.b("#5242FF");
                dialogBuilder.a("#FFFFFF");
                mNoticeDialog = dialogBuilder.a();
            }

            PopAnnounceData popAnnounceData = new PopAnnounceData();
            AnnounceData data = new AnnounceData();
            data.setAnnounceName(entity.content);
            data.setCheckChoice("0");
            popAnnounceData.setAnnounce(data);

            popAnnounceData.setValidateLogin(true);
            popAnnounceData.setLoginToken(SPUtils.getStringValue("USER_TOKEN"));
            popAnnounceData.setNoLoginNote("请您登录后去消息中心查看！");
            if(!TextUtils.isEmpty(entity.detailUrl)) {
                popAnnounceData.setDetailUrl(entity.detailUrl + SPUtils.getStringValue("USER_TOKEN"));
            }
            mNoticeDialog.a(popAnnounceData);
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
