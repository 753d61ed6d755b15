// Stand-in for the Baidu TTS SDK (com.baidu.tts), not the real library.
// No audio is made: each accepted utterance is logged and reported to the listener, in order, on the main
// thread (synthesize start/data/finish, then speech start/progress/finish). speak(text) uses the text itself
// as the utterance id. Calls before initTts, or with empty/too long text, are refused with a non-zero code.
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";
    public static final String MIX_MODE_DEFAULT = "DEFAULT";
    public static final String MIX_MODE_HIGH_SPEED_NETWORK = "HIGH_SPEED_NETWORK";
    public static final String MIX_MODE_HIGH_SPEED_SYNTHESIZE = "HIGH_SPEED_SYNTHESIZE";
    public static final String MIX_MODE_HIGH_SPEED_SYNTHESIZE_WIFI = "HIGH_SPEED_SYNTHESIZE_WIFI";
    public static final int ERROR_NOT_INITIALIZED = -1;
    public static final int ERROR_TEXT_EMPTY = -2;
    public static final int ERROR_TEXT_TOO_LONG = -3;
    private static final int MAX_TEXT_LENGTH = 1024;
    private static SpeechSynthesizer instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Deque<String[]> queue = new ArrayDeque<>();
    private final Map<String, String> params = new HashMap<>();
    private Context context;
    private SpeechSynthesizerListener listener;
    private String appId;
    private String apiKey;
    private String secretKey;
    private TtsMode mode;
    private boolean initialized;
    private boolean paused;
    private boolean speaking;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) instance = new SpeechSynthesizer();
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setAppId(String appId) {
        this.appId = appId;
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
        return 0;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public String getParam(String key) {
        return params.get(key);
    }

    public synchronized int initTts(TtsMode mode) {
        this.mode = mode;
        initialized = true;
        return 0;
    }

    public int loadModel(String textModelFile, String speechModelFile) {
        if (!initialized) return ERROR_NOT_INITIALIZED;
        params.put(PARAM_TTS_TEXT_MODEL_FILE, textModelFile);
        params.put(PARAM_TTS_SPEECH_MODEL_FILE, speechModelFile);
        return 0;
    }

    public int speak(String text) {
        return speak(text, text);
    }

    public synchronized int speak(String text, String utteranceId) {
        int check = check(text);
        if (check != 0) return check;
        Log.i("SpeechSynthesizer", "speak[" + utteranceId + "]: " + text);
        queue.add(new String[]{text, utteranceId});
        mainHandler.post(this::next);
        return 0;
    }

    public int synthesize(String text) {
        return synthesize(text, text);
    }

    public int synthesize(String text, String utteranceId) {
        int check = check(text);
        if (check != 0) return check;
        mainHandler.post(() -> synthesized(text, utteranceId));
        return 0;
    }

    public int batchSpeak(List<SpeechSynthesizeBag> bags) {
        for (SpeechSynthesizeBag bag : bags) {
            int r = speak(bag.getText(), bag.getUtteranceId() != null ? bag.getUtteranceId() : bag.getText());
            if (r != 0) return r;
        }
        return 0;
    }

    public synchronized int pause() {
        paused = true;
        return 0;
    }

    public synchronized int resume() {
        paused = false;
        mainHandler.post(this::next);
        return 0;
    }

    public synchronized int stop() {
        queue.clear();
        return 0;
    }

    public synchronized void release() {
        queue.clear();
        initialized = false;
        listener = null;
        if (instance == this) instance = null;
    }

    private int check(String text) {
        if (!initialized) return ERROR_NOT_INITIALIZED;
        if (text == null || text.isEmpty()) return ERROR_TEXT_EMPTY;
        return text.length() > MAX_TEXT_LENGTH ? ERROR_TEXT_TOO_LONG : 0;
    }

    private void next() {
        String[] item;
        synchronized (this) {
            if (paused || speaking || queue.isEmpty()) return;
            item = queue.poll();
            speaking = true;
        }
        synthesized(item[0], item[1]);
        SpeechSynthesizerListener l = listener;
        if (l != null) {
            l.onSpeechStart(item[1]);
            l.onSpeechProgressChanged(item[1], item[0].length());
            l.onSpeechFinish(item[1]);
        }
        synchronized (this) {
            speaking = false;
        }
        next();
    }

    private void synthesized(String text, String utteranceId) {
        SpeechSynthesizerListener l = listener;
        if (l == null) return;
        l.onSynthesizeStart(utteranceId);
        l.onSynthesizeDataArrived(utteranceId, new byte[0], text.length());
        l.onSynthesizeFinish(utteranceId);
    }
}
