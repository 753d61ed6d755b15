package com.talnelin.base.utils.tts;

/**
 * 标记接口。标记合成回调。
 */

public interface TtsCallbackMarker {

}
