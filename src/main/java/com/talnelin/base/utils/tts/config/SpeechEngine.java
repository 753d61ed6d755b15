/*
 * Wraps the SpeechSynthesizer singleton. init() applies the listener, credentials and extra
 * parameters from SynthesizerParams, then starts the engine in the given mode and records whether
 * that succeeded. speak, batchSpeak and loadModel return ERROR_NOT_INITIALIZED until init has
 * succeeded, while pause, resume and stop only need a synthesizer object. release() stops and
 * frees the synthesizer and clears the flag, so init() must run again before speaking.
 */
package com.talnelin.base.utils.tts.config;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.baidu.tts.client.SpeechSynthesizeBag;
import com.baidu.tts.client.SpeechSynthesizer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 语音合成的控制：按 SynthesizerParams 初始化百度合成引擎，调用在当前线程执行
 */
public class SpeechEngine {

    private static final String TAG = "SpeechEngine";

    protected SpeechSynthesizer synthesizer;
    protected Context context;
    /**
     * volatile so a flag set by init on one thread is seen by calls made on another.
     */
    protected volatile boolean initialized;

    protected SpeechEngine(Context context) {
        this.context = context.getApplicationContext();
    }

    protected boolean init(SynthesizerParams params) {
        synthesizer = SpeechSynthesizer.getInstance();
        synthesizer.setContext(context);
        synthesizer.setSpeechSynthesizerListener(params.getListener());
        synthesizer.setAppId(params.getAppId());
        synthesizer.setApiKey(params.getAppKey(), params.getSecretKey());
        Map<String, String> values = params.getParams();
        if (values != null) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                synthesizer.setParam(entry.getKey(), entry.getValue());
            }
        }
        int result = synthesizer.initTts(params.getMode());
        // initTts reports success as 0; any other code keeps initialized false and is logged.
        initialized = result == 0;
        if (!initialized) {
            Log.e(TAG, "initTts failed: " + result);
        }
        return initialized;
    }

    public int speak(String text) {
        return initialized ? synthesizer.speak(text) : SpeechSynthesizer.ERROR_NOT_INITIALIZED;
    }

    /**
     * 依次播报，每项为 (文本, utteranceId)
     */
    public int batchSpeak(List<Pair<String, String>> texts) {
        if (!initialized) {
            return SpeechSynthesizer.ERROR_NOT_INITIALIZED;
        }
        List<SpeechSynthesizeBag> bags = new ArrayList<>();
        for (Pair<String, String> item : texts) {
            SpeechSynthesizeBag bag = new SpeechSynthesizeBag();
            bag.setText(item.first);
            // A null second element skips setUtteranceId, so only the text is set on that bag.
            if (item.second != null) {
                bag.setUtteranceId(item.second);
            }
            bags.add(bag);
        }
        return synthesizer.batchSpeak(bags);
    }

    public int loadModel(String modelFilename, String textFilename) {
        // The synthesizer receives the text file first and the model file second, the reverse of
        // this method's parameter order.
        return initialized ? synthesizer.loadModel(textFilename, modelFilename) : SpeechSynthesizer.ERROR_NOT_INITIALIZED;
    }

    public int pause() {
        // Checks only that a synthesizer object exists, not that init succeeded.
        return synthesizer == null ? SpeechSynthesizer.ERROR_NOT_INITIALIZED : synthesizer.pause();
    }

    public int resume() {
        return synthesizer == null ? SpeechSynthesizer.ERROR_NOT_INITIALIZED : synthesizer.resume();
    }

    public int stop() {
        return synthesizer == null ? SpeechSynthesizer.ERROR_NOT_INITIALIZED : synthesizer.stop();
    }

    public void release() {
        if (synthesizer != null) {
            synthesizer.stop();
            synthesizer.release();
            synthesizer = null;
        }
        initialized = false;
    }
}
