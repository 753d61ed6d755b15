/*
 * Queries the next station through ExpressApiClient.queryNextStation. The response goes unchanged
 * to loadSuccess, and a failure's message goes to loadFail. refresh does nothing, so each load
 * sends exactly one request.
 */
package com.uuzuche.lib_zxing.view.h;

import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.ExpressNextStationEntity;
import com.talnelin.network.errorhandler.ExceptionHandle;

public class ExpressNextStationModel extends BaseModel<BaseResponse<ExpressNextStationEntity>> {
    public ExpressNextStationModel(String companyId, String nodeId) {
    }

    @Override
    public void load() {
        // The call passes only the observer; no request data is supplied.
        ExpressApiClient.getInstance().queryNextStation(new BaseObserver<BaseResponse<ExpressNextStationEntity>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                loadFail(new BaseErrorResponse(e.message));
            }

            @Override
            public void onNext(BaseResponse<ExpressNextStationEntity> value) {
                loadSuccess(value);
            }
        });
    }

    @Override
    public void refresh() {
    }
}
