/*
 * Stateless pass-through: each method hands its observer and params string unchanged to
 * ExpressApiClient's shared instance, so results and errors reach the observer as that client
 * delivers them.
 */
package com.talnelin.network.request.api;

import com.talnelin.common.entity.request.StationDaliyBean;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.ScanRecordBean;
import com.talnelin.network.common.api.bean.base.BasePageResponseBean;

import io.reactivex.Observer;

/**
 * Entry point of the station models; each call goes to the ExpressApiClient method of the same
 * name.
 */
public final class RequestProxy {

    /**
     * Created when the class loads, so getInstance needs no locking and returns this one object
     * every time.
     */
    private static final RequestProxy instance = new RequestProxy();

    public static RequestProxy getInstance() {
        return instance;
    }

    public void queryScanRecordPageByDate(Observer<BaseResponse<BasePageResponseBean<ScanRecordBean>>> observer, String params) {
        ExpressApiClient.getInstance().queryScanRecordPageByDate(observer, params);
    }

    /**
     * The raw BaseResponse leaves this reply's data untyped.
     */
    public void repeatSendTakeCode(Observer<BaseResponse> observer, String params) {
        ExpressApiClient.getInstance().repeatSendTakeCode(observer, params);
    }

    public void queryStationDaliy(Observer<BaseResponse<StationDaliyBean>> observer, String params) {
        ExpressApiClient.getInstance().queryStationDaliy(observer, params);
    }
}
