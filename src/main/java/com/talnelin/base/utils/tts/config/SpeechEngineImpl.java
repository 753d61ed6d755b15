/*
 * Runs init, speak, batchSpeak, loadModel and release on one background looper thread in the order
 * they are posted, so init finishes before any later speak runs. The overridden methods return 0
 * at once, and the engine's real result is dropped. pause, resume and stop are inherited and run
 * on the caller's thread.
 */
package com.talnelin.base.utils.tts.config;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Pair;

import java.util.List;

/**
 * 在单独的线程中初始化和调用合成引擎，调用方不会被阻塞
 */
public class SpeechEngineImpl extends SpeechEngine {

    private final HandlerThread thread;
    private final Handler handler;

    public SpeechEngineImpl(Context context, final SynthesizerParams params) {
        super(context);
        thread = new HandlerThread("SpeechEngine");
        thread.start();
        handler = new Handler(thread.getLooper());
        handler.post(() -> init(params));
    }

    @Override
    public int speak(final String text) {
        handler.post(() -> SpeechEngineImpl.super.speak(text));
        return 0;
    }

    @Override
    public int batchSpeak(final List<Pair<String, String>> texts) {
        handler.post(() -> SpeechEngineImpl.super.batchSpeak(texts));
        return 0;
    }

    @Override
    public int loadModel(final String modelFilename, final String textFilename) {
        handler.post(() -> SpeechEngineImpl.super.loadModel(modelFilename, textFilename));
        return 0;
    }

    @Override
    public void release() {
        handler.post(() -> {
            SpeechEngineImpl.super.release();
            // quitSafely lets messages that are already due finish, then ends the thread.
            thread.quitSafely();
        });
    }
}
