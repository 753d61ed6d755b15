// Stand-in for the Baidu TTS SDK (com.baidu.tts), not the real library.
package com.baidu.tts.client;

public enum TtsMode { ONLINE, MIX, OFFLINE }
