// Stand-in for the Baidu TTS SDK (com.baidu.tts), not the real library.
package com.baidu.tts.client;

public class SpeechError {
    public int code;
    public String description;

    @Override
    public String toString() {
        return "(" + code + ")" + description;
    }
}
