/*
 * Singleton that builds the text-to-speech engine. initialize assembles fixed synthesis parameters
 * (speaker, volume, speed, pitch, mix mode) and a UiMessageListener that posts to
 * BaseApplication.mainHandler. It bundles them into online-mode SynthesizerParams and constructs a
 * SpeechEngineImpl. isReady is false until initialize has run, since engine stays null until then.
 */
package com.talnelin.base.utils.tts;

import android.content.Context;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.utils.tts.config.SpeechEngine;
import com.talnelin.base.utils.tts.config.SpeechEngineImpl;
import com.talnelin.base.utils.tts.config.SynthesizerParams;
import com.talnelin.base.utils.tts.listener.UiMessageListener;

import java.util.HashMap;
import java.util.Map;

public class TtsManager {

    private TtsManager() {
    }

    /**
     * The holder class defers creating the instance until getInstance is first called, and the
     * JVM's class initialization makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static TtsManager instance = new TtsManager();
    }

    public static TtsManager getInstance() {
        return InstanceHolder.instance;
    }

    public boolean isReady() {
        return engine != null;
    }

    // 主控制类，所有合成控制方法从这个类开始
    protected SpeechEngine engine;


    /**
     * The SDK parameter map takes every value as a string, so numeric settings such as volume 9
     * are passed as "9"; context is not read here.
     */
    protected Map<String, String> buildParams(Context context) {
        Map<String, String> params = new HashMap<String, String>();

        // 设置发音人
        params.put(SpeechSynthesizer.PARAM_SPEAKER, "0");
        // 设置合成的音量
        params.put(SpeechSynthesizer.PARAM_VOLUME, "9");
        // 设置合成的语速
        params.put(SpeechSynthesizer.PARAM_SPEED, "7");
        // 设置合成的语调
        params.put(SpeechSynthesizer.PARAM_PITCH, "7");

        params.put(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_HIGH_SPEED_NETWORK);
        return params;
    }


    public void initialize(Context context) {
        setupEngine(context);
    }

    protected void setupEngine(Context context) {
        LoggerProxy.printable(true); // 日志打印在logcat中
        UiMessageListener listener = new UiMessageListener(BaseApplication.mainHandler);

        Map<String, String> params = buildParams(context);

        SynthesizerParams synthesizerParams = new SynthesizerParams("", "", "", TtsMode.ONLINE, params, listener);
        boolean isThriftLegal = BaseApplication.testMode;
        // Assigning engine last means isReady turns true only after the constructor returns.
        engine = new SpeechEngineImpl(context, synthesizerParams);
    }
}
