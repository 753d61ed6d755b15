// Stand-in for the Baidu TTS SDK (com.baidu.tts), not the real library.
package com.baidu.tts.client;

public interface SpeechSynthesizerListener {
    void onSynthesizeStart(String utteranceId);

    default void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress) {
    }

    void onSynthesizeFinish(String utteranceId);

    void onSpeechStart(String utteranceId);

    default void onSpeechProgressChanged(String utteranceId, int progress) {
    }

    void onSpeechFinish(String utteranceId);

    void onError(String utteranceId, SpeechError error);
}
