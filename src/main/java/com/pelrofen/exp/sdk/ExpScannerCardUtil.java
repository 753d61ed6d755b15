package com.pelrofen.exp.sdk;

import android.app.Application;

/**
 * 面单识别入口：初始化识别引擎（含授权校验），识别取景框内的运单号/手机号
 */
public class ExpScannerCardUtil {

    private final CardRecognizer recognizer = new CardRecognizer();

    /**
     * 初始化识别引擎，返回 0 表示成功，其它见 DebugLog.getInitMessage
     */
    public int initExpRecognizer(Application app, String appKey) {
        return recognizer.init(app, appKey);
    }

    /**
     * 识别取景框内的面单文本
     *
     * @param rect 取景框：{top, left, bottom, right}
     * @return 识别结果（多行以换行分隔），失败返回 null
     */
    public String commonRecognizeExpBox(byte[] data, int width, int height, int[] rect) {
        return recognizer.recognizeWithSuffix(data, width, height, new int[]{rect[1], rect[0], rect[3], rect[2]});
    }

    /**
     * 最近一次识别结果的行数（引擎在结果末尾给出）：1 一行，取第一行；2 运单号和手机号各一行；0 不取
     */
    public int getRecognizeType() {
        return recognizer.getLineCount();
    }
}
