/*
 * Holds the credentials, TTS mode, parameter map and listener that TtsManager hands to
 * SpeechEngineImpl. Values are set once in the public constructor and then only read through
 * getters, since there are no setters.
 */
package com.talnelin.base.utils.tts.config;

import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.util.Map;

public class SynthesizerParams {
    /**
     * Private no-argument constructor forces callers to supply every value.
     */
    private SynthesizerParams() {
    }

    private String appId;
    private String appKey;
    private String secretKey;

    public SynthesizerParams(String appId, String appKey, String secretKey, TtsMode mode, Map<String, String> params, SpeechSynthesizerListener listener) {
        this.appId = appId;
        this.appKey = appKey;
        this.secretKey = secretKey;
        this.mode = mode;
        this.params = params;
        this.listener = listener;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public SpeechSynthesizerListener getListener() {
        return listener;
    }

    /**
     * Returns the same map the constructor received, so later changes by either holder are visible
     * to both.
     */
    public Map<String, String> getParams() {
        return params;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public TtsMode getMode() {
        return mode;
    }

    private TtsMode mode;
    private Map<String, String> params;
    private SpeechSynthesizerListener listener;
}
