package cn.jiguang.sdk.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 通用服务功能接入方式：
 * 只需继承JCommonService即可
 */
public class PushService extends JCommonService {

}
