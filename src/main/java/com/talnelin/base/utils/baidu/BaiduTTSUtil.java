/*
 * Wraps a speech synthesis engine in one shared instance that callers use to speak text.
 * initBaiduTTS must run first: it builds a listener bound to the application's main handler and a
 * parameter map, then creates the engine in online mode. Until then, and after release, speak does
 * nothing. speak also returns early while the "CLOSE_VOICE_SPEAK" preference is true. The private
 * helpers call the engine directly and need it initialised.
 */
package com.talnelin.base.utils.baidu;

import android.content.Context;
import android.util.Pair;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.utils.SPUtils;
import com.talnelin.base.utils.tts.config.SynthesizerParams;
import com.talnelin.base.utils.tts.config.SpeechEngine;
import com.talnelin.base.utils.tts.config.SpeechEngineImpl;
import com.talnelin.base.utils.tts.listener.UiMessageListener;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaiduTTSUtil {

    protected String offlineVoice = "M";
    protected SpeechEngine synthesizer;


    /**
     * The JVM initialises this holder, and so creates the single instance, on the first
     * getInstance call, without explicit locking.
     */
    private static class BaiduTTSUtilBuilder {
        private static BaiduTTSUtil baiduTTSUtil = new BaiduTTSUtil();
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private BaiduTTSUtil() {
    }


    public static BaiduTTSUtil getInstance() {
        return BaiduTTSUtilBuilder.baiduTTSUtil;
    }

    //初始化状态
    public boolean isInitTTS() {
        // The field is set in initialTts and cleared by release(), so this is false
        // after release.
        return synthesizer != null;
    }

    //播报文本，语音播报关闭时不播报
    public void speak(String text) {
        // Checked before the init state, so the mute preference suppresses speech even when the
        // engine is ready.
        if (SPUtils.getBooleanValue("CLOSE_VOICE_SPEAK")) {
            return;
        }
        if (isInitTTS())
            synthesizer.speak(text);

    }

    /**
     * Unlike speak, these helpers check neither the mute preference nor isInitTTS, so synthesizer
     * must be non-null when they are called.
     */
    private void batchSpeak(List<Pair<String, String>> list) {
        synthesizer.batchSpeak(list);

    }



    private void pause() {
        synthesizer.pause();

    }

    private void resume() {
        synthesizer.resume();

    }

    private void stop() {
        synthesizer.stop();
    }

    public void release() {
        // The null check makes repeated release calls no-ops.
        if (synthesizer != null) {
            synthesizer.release();
            synthesizer = null;
        }
    }

    private void makeDir(String dirPath) {
        File file = new File(dirPath);
        if (!file.exists()) {
            // mkdirs also creates missing parent directories.
            file.mkdirs();
        }
    }

    private boolean haveFile(String filePath) {
        File file = new File(filePath);
        // Returns true for any existing path, whether file or directory.
        if (!file.exists()) {
            return false;
        }
        return true;
    }

    /**************************初始化************************/

    private void loadModel(String offlineVoice, Context context) {
        // Records the requested voice first, then loads its model files into the already created
        // engine.
        this.offlineVoice = offlineVoice;
        OfflineResource offlineResource = createOfflineResource(this.offlineVoice, context);
        synthesizer.loadModel(offlineResource.getModelFilename(), offlineResource.getTextFilename());
    }


    public void initBaiduTTS(Context context) {
        this.initialTts(context);
    }

    protected void initialTts(Context context) {
        LoggerProxy.printable(true);
        final UiMessageListener listener = new UiMessageListener(BaseApplication.mainHandler);
        Map<String, String> params = getParams(context);
        // Online mode, with callbacks from the engine delivered through the listener on the main
        // handler.
        final SynthesizerParams initConfig = new SynthesizerParams("YOUR_APP_ID", "YOUR_APP_KEY", "YOUR_SECRET_KEY",
                TtsMode.ONLINE, params, listener);
        boolean sDebug = BaseApplication.debugMode;
        // This assignment is what makes isInitTTS return true.
        synthesizer = new SpeechEngineImpl(context, initConfig);
    }

    protected Map<String, String> getParams(Context context) {
        Map<String, String> params = new HashMap<String, String>();
        // Values are passed as strings because the parameter map is String to String.
        params.put(SpeechSynthesizer.PARAM_SPEAKER, "0");
        params.put(SpeechSynthesizer.PARAM_VOLUME, "9");
        params.put(SpeechSynthesizer.PARAM_SPEED, "7");
        params.put(SpeechSynthesizer.PARAM_PITCH, "7");
        params.put(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_HIGH_SPEED_NETWORK);
        return params;
    }

    protected OfflineResource createOfflineResource(String voiceType, Context context) {
        OfflineResource offlineResource = null;
        // On IOException the trace is printed and null is returned to the caller.
        try {
            offlineResource = new OfflineResource(context, voiceType);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return offlineResource;
    }

}
