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
import java.util.List;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_HIGH_SPEED_NETWORK = "HIGH_SPEED_NETWORK";
    public static final int ERROR_NOT_INITIALIZED = -1;
    public static final int ERROR_TEXT_EMPTY = -2;
    public static final int ERROR_TEXT_TOO_LONG = -3;
    private static final int MAX_TEXT_LENGTH = 1024;
    private static SpeechSynthesizer instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Deque<String[]> queue = new ArrayDeque<>();
    private SpeechSynthesizerListener listener;
    private boolean initialized;
    private boolean paused;
    private boolean speaking;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) instance = new SpeechSynthesizer();
        return instance;
    }

    public void setContext(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setAppId(String appId) {
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    /**
     * Every parameter is ignored and 0 returned, so speaker, volume, speed and pitch do nothing
     * here; the real SDK applies them.
     */
    public int setParam(String key, String value) {
        return 0;
    }

    /**
     * Always succeeds here, whatever the mode; the real SDK can return an error, such as on failed
     * authorisation.
     */
    public synchronized int initTts(TtsMode mode) {
        initialized = true;
        return 0;
    }

    public int loadModel(String textModelFile, String speechModelFile) {
        return initialized ? 0 : ERROR_NOT_INITIALIZED;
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
            // Progress is reported once with the full text length, where the real SDK reports it
            // during playback.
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
        // An empty buffer is passed, where the real SDK delivers synthesised audio.
        l.onSynthesizeDataArrived(utteranceId, new byte[0], text.length());
        l.onSynthesizeFinish(utteranceId);
    }
}
