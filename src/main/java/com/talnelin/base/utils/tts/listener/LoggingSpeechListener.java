/*
 * Synthesizer listener that reports each callback to logcat, errors at error level and the rest at
 * info. Every callback goes through logError or logInfo and then log, so a subclass that overrides
 * log redirects all of these messages.
 */
package com.talnelin.base.utils.tts.listener;

import android.util.Log;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.talnelin.base.utils.tts.TtsCallbackMarker;

public class LoggingSpeechListener implements SpeechSynthesizerListener, TtsCallbackMarker {
    private void logError(String message) {
        log(message, true);
    }

    private void logInfo(String message) {
        log(message, false);
    }

    /**
     * Protected hook: UiMessageListener overrides it to also post each message to a Handler.
     */
    protected void log(String message, boolean isError) {
        final String logTag = "";
        if (isError) {
            Log.e(logTag, message);
        } else {
            Log.i(logTag, message);
        }
    }

    @Override
    public void onError(String utteranceId, SpeechError error) {
        // Description, code and utterance id are concatenated with no separators between them.
        logError("" + error.description + "" + error.code + "" + utteranceId);
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        logInfo("" + utteranceId);

    }

    @Override
    public void onSpeechStart(String utteranceId) {
        logInfo("" + utteranceId);
    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {
        logInfo("" + utteranceId);
    }

    @Override
    public void onSynthesizeStart(String utteranceId) {
        logInfo("" + utteranceId);
    }
}
