package com.uuzuche.lib_zxing.view.h;

import com.talnelin.base.model.BaseModel;
import com.talnelin.network.common.api.bean.BaseResponse;

public class EmptyResultModel extends BaseModel<BaseResponse<String>> {
    @Override
    public void load() {

    }

    @Override
    public void refresh() {

    }
}
