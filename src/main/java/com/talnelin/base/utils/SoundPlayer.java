/*
 * Loads a fixed set of raw audio clips into one SoundPool on a background thread and plays them by
 * sound ID. The constructor builds the pool and then calls startLoading, whose thread runs
 * loadAllSounds. That method stores each returned ID in a public static field and records each
 * clip's length in soundDurations. Callers pass those static IDs to playSound or playWithOptions,
 * which return 0 once the pool is gone. release cancels any unfinished loading task and frees the
 * pool, after which play calls return 0.
 */
package com.talnelin.base.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * 音频播放器
 */
public class SoundPlayer {
    /**
     * Wraps the background load so release can tell whether loading has finished and cancel it if
     * not; its true result only marks completion.
     */
    private FutureTask<Boolean> loadTask;

    /**
     * Each ID stays 0 until the loader thread stores the value returned by SoundPool.load, so
     * playing one earlier passes 0 and nothing plays. These fields are static while the pool
     * belongs to one instance, so creating a second SoundPlayer overwrites them with IDs from the
     * newer pool.
     */
    public static int scanBeepSound = 0;//扫描提示音
    public static int scanSuccessSound = 0;//扫描成功提示音
    public static int scanVerifyingSound = 0;//扫描验证中提示音
    public static int interceptSound = 0;//扫描拦截运单
    public static int dispatchedSound = 0;//扫描派遣运单
    public static int deliveryAgainSound = 0;//再次派件提示音
    public static int signedSound = 0;//已签收提示音
    public static int notDeliverySound = 0;//未派件提示音
    public static int notCurrentOutletWaybillSound = 0;//不是本网点运单
    public static int illegalWaybillNoSound = 0;//非法单号
    public static int incorrectBarcodeSound = 0;//条形码不正确
    public static int alreadyScannedSound = 0;//已扫描，不可重复扫描
    public static int repeatScanSound = 0;//重复扫描
    public static int checkIllegalBillSound = 0;//非法单号（检查运单）
    public static int verifyingSound = 0;//验证中
    public static int verifyFailSound = 0;//验证失败
    public static int selectSignerSound = 0;//请选择签收人
    public static int selectDeliverySound = 0;//请选择派件员
    public static int selectNextStationSound = 0;//请选择下一站
    public static int selectStationBeforeScanSound = 0;//扫描前请选择站点
    public static int inputShelfNumberFirstSound = 0;//请先输入货架号，再进行扫描提示音
    public static int inputLayerNumberFirstSound = 0;//请先输入层号，再进行扫描提示音
    public static int ownBrandSound = 0;//手机扫描 ， 本品牌音效
    public static int ztoSound = 0;//手机扫描 ， 中通音效
    public static int stoSound = 0;//手机扫描 ， 申通音效
    public static int yundaSound = 0;//手机扫描 ， 韵达音效
    public static int baishiSound = 0;//手机扫描 ， 百世音效
    public static int jituSound = 0;//手机扫描 ， 极兔音效
    public static int tiantianSound = 0;//手机扫描 ， 天天音效
    public static int debangSound = 0;//手机扫描 ， 德邦音效
    public static int sfSound = 0;//手机扫描 ， 顺丰音效
    public static int unknownTypeSound = 0;//扫描类型不存在提示音
    public static int scanPhoneSound = 0;//手机扫描音效
    public static int ocrSuccessSound = 0;//OCR识别成功音效
    public static int codSound = 0;//到付音效
    public static int prepaySound = 0;//预付音效
    public static int refreshSound = 0;//刷新音效
    public static int changedDeliverySound = 0;//已改派
    public static int stationErrorSound = 0;//站点选择不正确
    public static int stationNotMatchSound = 0;//站点不匹配
    public static int waybillExceptionSound = 0;//异常单
    public static int arriveOnTimeSound = 0;//准时达
    /**
     * 已加载音效ID对应的音频播放时长（毫秒）
     */
    public Map<Integer, Integer> soundDurations = new HashMap<>();

    /**
     * Volatile so that a null written by release is seen by play calls on other threads;
     * playWithOptions and loadAllSounds both check for that null.
     */
    private volatile SoundPool soundPool; //声音池

    /**
     * Same as the two-argument constructor, but with no load-complete listener.
     */
    public SoundPlayer(Context context) {
        this(context, null);
    }

    /**
     * Builds the pool, then starts loading on a background thread, so the constructor returns
     * before any sound is ready. The listener is registered before loading starts.
     */
    public SoundPlayer(Context context, SoundPool.OnLoadCompleteListener listener) {
        // On API 21 and later the builder allows up to 10 concurrent streams. Older devices use
        // the deprecated constructor with a single stream, so a new play there can cut off a sound
        // that is already playing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            // 传入音频数量
            builder.setMaxStreams(10);
            // AudioAttributes是一个封装音频各种属性的对象
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            // 设置音频流的合适的属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            // 加载一个AudioAttributes
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            // 最多同时播放1个流
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        // A null listener, as passed by the one-argument constructor, leaves load completion
        // unreported.
        soundPool.setOnLoadCompleteListener(listener);
        startLoading(context);
    }

    /**
     * Runs loadAllSounds on a new thread and keeps its FutureTask in loadTask for release. It must
     * run after soundPool is built; otherwise the loader finds the pool null and loads nothing.
     */
    private void startLoading(Context context) {
        loadTask = new FutureTask<>(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                loadAllSounds();
                return true;
            }
        });
        // A plain thread, not a pool; it ends once every clip has been queued and measured.
        new Thread(loadTask).start();
    }


    //获取资源文件音频的时长
    private int getResourceDuration(final int resourceId) {
        // Measures a raw resource by opening it in a throwaway MediaPlayer and reading its length
        // in milliseconds. If opening or preparing throws IOException, it returns 0 instead of an
        // error.
        MediaPlayer mediaPlayer;
        int duration = 0;
        try {
            Uri rawVideoUri = Uri.parse("android.resource://" + BaseApplication.getAppContext().getPackageName() + "/" + resourceId);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(BaseApplication.getAppContext(), rawVideoUri);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepare blocks until the media is ready. This is acceptable because the method is
            // only reached from the loader thread.
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
            // Released right after reading the duration, because the player exists only to measure
            // the clip.
            mediaPlayer.release();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return duration;
    }

    /**
     * Queues every clip in a fixed order. For each one it stores the ID from load in its static
     * field, then keys the clip's measured length by that ID in soundDurations. load returns at
     * once while decoding continues inside the pool, so an ID can exist before its sound is
     * playable; the listener reports when it is ready. If a load returns 0, every such clip shares
     * key 0 and the last measured length wins.
     */
    private void loadAllSounds() {
        // Covers release having nulled the pool before this thread got going. The check is made
        // once here, not before each load.
        if (null == soundPool) return;
        scanBeepSound = (soundPool.load(BaseApplication.getAppContext(), R.raw.scanbeep, 1));
        // The length comes from a separate MediaPlayer probe, because SoundPool offers no way to
        // read a clip's duration.
        soundDurations.put(scanBeepSound, getResourceDuration(R.raw.scanbeep));
        scanSuccessSound = (soundPool.load(BaseApplication.getAppContext(), R.raw.scan_success, 1));
        soundDurations.put(scanSuccessSound, getResourceDuration(R.raw.scan_success));
        interceptSound = (soundPool.load(BaseApplication.getAppContext(), R.raw.intercept, 1));
        soundDurations.put(interceptSound, getResourceDuration(R.raw.intercept));
        dispatchedSound = (soundPool.load(BaseApplication.getAppContext(), R.raw.dispatched, 1));
        soundDurations.put(dispatchedSound, getResourceDuration(R.raw.dispatched));
        signedSound = (soundPool.load(BaseApplication.getAppContext(), R.raw.signed, 1));
        soundDurations.put(signedSound, getResourceDuration(R.raw.signed));
        notDeliverySound = (soundPool.load(BaseApplication.getAppContext(), R.raw.not_delivery, 1));
        soundDurations.put(notDeliverySound, getResourceDuration(R.raw.not_delivery));
        notCurrentOutletWaybillSound = (soundPool.load(BaseApplication.getAppContext(), R.raw.not_current_outlet_waybil, 1));
        soundDurations.put(notCurrentOutletWaybillSound, getResourceDuration(R.raw.not_current_outlet_waybil));
        illegalWaybillNoSound = (soundPool.load(BaseApplication.getAppContext(), R.raw.illegal_waybillno, 1));
        soundDurations.put(illegalWaybillNoSound, getResourceDuration(R.raw.illegal_waybillno));
        incorrectBarcodeSound = (soundPool.load(BaseApplication.getAppContext(), R.raw.incorrect_barcode, 1));
        soundDurations.put(incorrectBarcodeSound, getResourceDuration(R.raw.incorrect_barcode));
        alreadyScannedSound = (soundPool.load(BaseApplication.getAppContext(), R.raw.already_scaned, 1));
        soundDurations.put(alreadyScannedSound, getResourceDuration(R.raw.already_scaned));
        checkIllegalBillSound = (soundPool.load(BaseApplication.getAppContext(), R.raw.check_illegal_bill, 1));
        soundDurations.put(checkIllegalBillSound, getResourceDuration(R.raw.check_illegal_bill));

        //手机扫描快递音效
        ownBrandSound = soundPool.load(BaseApplication.getAppContext(), R.raw.yto1, 1);
        soundDurations.put(ownBrandSound, getResourceDuration(R.raw.yto1));
        ztoSound = soundPool.load(BaseApplication.getAppContext(), R.raw.zto1, 1);
        soundDurations.put(ztoSound, getResourceDuration(R.raw.zto1));
        stoSound = soundPool.load(BaseApplication.getAppContext(), R.raw.sto1, 1);
        soundDurations.put(stoSound, getResourceDuration(R.raw.sto1));
        yundaSound = soundPool.load(BaseApplication.getAppContext(), R.raw.yunda1, 1);
        soundDurations.put(yundaSound, getResourceDuration(R.raw.yunda1));
        debangSound = soundPool.load(BaseApplication.getAppContext(), R.raw.debang1, 1);
        soundDurations.put(debangSound, getResourceDuration(R.raw.debang1));
        tiantianSound = soundPool.load(BaseApplication.getAppContext(), R.raw.tiantian1, 1);
        soundDurations.put(tiantianSound, getResourceDuration(R.raw.tiantian1));
        baishiSound = soundPool.load(BaseApplication.getAppContext(), R.raw.baishi1, 1);
        soundDurations.put(baishiSound, getResourceDuration(R.raw.baishi1));
        jituSound = soundPool.load(BaseApplication.getAppContext(), R.raw.jitu, 1);
        soundDurations.put(jituSound, getResourceDuration(R.raw.jitu));
        unknownTypeSound = soundPool.load(BaseApplication.getAppContext(), R.raw.unkonw, 1);
        soundDurations.put(unknownTypeSound, getResourceDuration(R.raw.unkonw));
        scanPhoneSound = soundPool.load(BaseApplication.getAppContext(), R.raw.scan_phone, 1);
        soundDurations.put(scanPhoneSound, getResourceDuration(R.raw.scan_phone));
        ocrSuccessSound = soundPool.load(BaseApplication.getAppContext(), R.raw.ocr_success, 1);
        soundDurations.put(ocrSuccessSound, getResourceDuration(R.raw.ocr_success));
        codSound = soundPool.load(BaseApplication.getAppContext(), R.raw.cod, 1);
        soundDurations.put(codSound, getResourceDuration(R.raw.cod));
        prepaySound = soundPool.load(BaseApplication.getAppContext(), R.raw.prepay, 1);
        soundDurations.put(prepaySound, getResourceDuration(R.raw.prepay));
        refreshSound = soundPool.load(BaseApplication.getAppContext(), R.raw.refresh, 1);
        soundDurations.put(refreshSound, getResourceDuration(R.raw.refresh));
        changedDeliverySound = soundPool.load(BaseApplication.getAppContext(), R.raw.has_changed_delivery, 1);
        soundDurations.put(changedDeliverySound, getResourceDuration(R.raw.has_changed_delivery));


        verifyingSound = (soundPool.load(BaseApplication.getAppContext(), R.raw.verifying, 1));
        soundDurations.put(verifyingSound, getResourceDuration(R.raw.verifying));
        verifyFailSound = (soundPool.load(BaseApplication.getAppContext(), R.raw.verigy_fail, 1));
        soundDurations.put(verifyFailSound, getResourceDuration(R.raw.verigy_fail));
        scanVerifyingSound = (soundPool.load(BaseApplication.getAppContext(), R.raw.scan_verifying, 1));
        soundDurations.put(scanVerifyingSound, getResourceDuration(R.raw.scan_verifying));
        repeatScanSound = (soundPool.load(BaseApplication.getAppContext(), R.raw.repeat_scan, 1));
        soundDurations.put(repeatScanSound, getResourceDuration(R.raw.repeat_scan));
        deliveryAgainSound = (soundPool.load(BaseApplication.getAppContext(), R.raw.delivery_again, 1));
        soundDurations.put(deliveryAgainSound, getResourceDuration(R.raw.delivery_again));
        selectStationBeforeScanSound = (soundPool.load(BaseApplication.getAppContext(), R.raw.select_station_before_scan, 1));
        soundDurations.put(selectStationBeforeScanSound, getResourceDuration(R.raw.select_station_before_scan));
        inputShelfNumberFirstSound = (soundPool.load(BaseApplication.getAppContext(), R.raw.input_shelf_number_first, 1));
        soundDurations.put(inputShelfNumberFirstSound, getResourceDuration(R.raw.input_shelf_number_first));

        stationErrorSound = (soundPool.load(BaseApplication.getAppContext(), R.raw.station_error, 1));
        soundDurations.put(stationErrorSound, getResourceDuration(R.raw.station_error));

        selectSignerSound = (soundPool.load(BaseApplication.getAppContext(), R.raw.select_signer, 1));
        soundDurations.put(selectSignerSound, getResourceDuration(R.raw.select_signer));
        selectDeliverySound = (soundPool.load(BaseApplication.getAppContext(), R.raw.select_delivery, 1));
        soundDurations.put(selectDeliverySound, getResourceDuration(R.raw.select_delivery));
        selectNextStationSound = (soundPool.load(BaseApplication.getAppContext(), R.raw.select_next_station, 1));
        soundDurations.put(selectNextStationSound, getResourceDuration(R.raw.select_next_station));
        sfSound = (soundPool.load(BaseApplication.getAppContext(), R.raw.sf_fw, 1));
        soundDurations.put(sfSound, getResourceDuration(R.raw.sf_fw));

        stationNotMatchSound = (soundPool.load(BaseApplication.getAppContext(), R.raw.station_not_match, 1));
        soundDurations.put(stationNotMatchSound, getResourceDuration(R.raw.station_not_match));

        waybillExceptionSound = (soundPool.load(BaseApplication.getAppContext(), R.raw.waybill_exception, 1));
        soundDurations.put(waybillExceptionSound, getResourceDuration(R.raw.waybill_exception));

        inputLayerNumberFirstSound = (soundPool.load(BaseApplication.getAppContext(), R.raw.input_layer_number_first, 1));
        soundDurations.put(inputLayerNumberFirstSound, getResourceDuration(R.raw.input_layer_number_first));

        // The last clip queued. Once its duration is stored, the loader returns and loadTask
        // reports done.
        arriveOnTimeSound = (soundPool.load(BaseApplication.getAppContext(), R.raw.yto_arrive_on_time, 1));
        soundDurations.put(arriveOnTimeSound, getResourceDuration(R.raw.yto_arrive_on_time));

    }

    /**
     * Plays once at full volume on both channels, with priority 0 and normal speed. Returns the
     * pool's stream ID, or 0 if the pool is released or the sound cannot play.
     */
    public int playSound(int id) {
        return playWithOptions(id, 1.0f, 1.0f, 0, 0, 1.0f);
    }

    /**
     * Volumes run from 0.0 to 1.0. A loop of -1 repeats forever and n repeats n extra times. A
     * rate of 1.0 is normal speed. Returns 0 without playing once release has nulled the pool.
     */
    public int playWithOptions(int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate) {
        if (soundPool != null) {
            return soundPool.play(soundID, leftVolume, rightVolume, priority, loop, rate);
        }
        return 0;
    }

    /**
     * Stops loading if it is still running, then frees the pool and nulls it so later play calls
     * return 0 instead of using a freed pool. A second call finds soundPool null and returns
     * early.
     */
    public void release() {
        if (loadTask.isDone()) {
            if (null == soundPool) return;
        } else {
            // cancel(true) marks the task cancelled and interrupts the loader thread before the
            // pool is released below.
            loadTask.cancel(true);
            if (null == soundPool) return;
        }

        soundPool.release();
        soundPool = null;
    }
}
