/*
 * Extends the logging listener so that log messages and progress updates are also sent as
 * Messages, with MainHandlerConstant codes, to the Handler that TtsManager supplies as
 * BaseApplication.mainHandler. With a null handler, only the logcat output remains.
 */
package com.talnelin.base.utils.tts.listener;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.talnelin.base.utils.baidu.MainHandlerConstant;

public class UiMessageListener extends LoggingSpeechListener {
    private Handler handler;

    public UiMessageListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected void log(String message, boolean isError) {
        // Every inherited callback message ends up here and is posted with the PRINT code.
        logAndSend(message, isError, MainHandlerConstant.PRINT);
    }

    protected void logAndSend(String message, boolean isError, int what) {
        super.log(message, isError);
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = what;
            // A newline is appended so successive messages stay on separate lines when
            // concatenated.
            msg.obj = message + "\n";
            handler.sendMessage(msg);
            Log.i("UiMessageListener", message);

        }
    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {
        if (handler != null) {
            // Playback progress travels in arg1; arg2 is unused and set to 0.
            handler.sendMessage(handler.obtainMessage(MainHandlerConstant.UI_CHANGE_INPUT_TEXT_SELECTION, progress, 0));        // 播放进度回调
        }
    }

    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress) {
        if (handler != null) {
            // Synthesis progress uses a different code than playback progress so the receiver can
            // tell them apart; the audio bytes are not forwarded.
            handler.sendMessage(handler.obtainMessage(MainHandlerConstant.UI_CHANGE_SYNTHES_TEXT_SELECTION, progress, 0));
        }
        // 合成数据回调，发送进度
    }
}
