/*
 * Builds the user-center menu locally without a network call, choosing optional entries by a
 * stored dispatch-fee flag and by the build type in BaseApplication.model. load wraps the list in
 * a BaseResponse marked code 200, so listeners handle it exactly like a server reply. Both stored
 * preferences are read when the instance is constructed, so later changes to them only show up in
 * a new instance.
 */
package com.talnelin.usercenter.model;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.constants.AppTypeEnum;
import com.talnelin.base.model.BaseModel;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.usercenter.R;
import com.talnelin.usercenter.bindingmodel.RecycleListViewModel;

import java.util.ArrayList;

public class UserCenterModel extends BaseModel {
    /**
     * Read once when the model is created, not on each load.
     */
    private boolean isShowDispatchFee = SPUtils.getBooleanValue("IS_SHOW_DISPATCH_FEE");
    public String roleType = SPUtils.getStringValue("ROLE_TYPE");
    /**
     * contains rather than equals, so any role type with _MANAGER anywhere in it sets the flag.
     */
    public boolean isManagerFlag = roleType.contains("_MANAGER");

    @Override
    public void refresh() {

    }

    @Override
    public void load() {
        ArrayList<RecycleListViewModel> list = new ArrayList<>();
        // The dispatch-fee row needs both conditions: the flag is set and the build is RONGPEI.
        if (isShowDispatchFee && AppTypeEnum.RONGPEI.getEnvTypeCode().equals(BaseApplication.model)) {
            list.add(new RecycleListViewModel(R.drawable.mine_icon_opinion, BaseApplication.getAppContext().getString(R.string.user_center_dipatch_fee)));
        }
        // The function-config row appears only in SHARE builds.
        if(AppTypeEnum.SHARE.getEnvTypeCode().equals(BaseApplication.model)){
            list.add(new RecycleListViewModel(R.drawable.mine_icon_function, BaseApplication.getAppContext().getString(R.string.user_center_function_config)));
        }

        // This row also carries the app's version name as its extra value.
        list.add(new RecycleListViewModel(R.drawable.mine_icon_update, BaseApplication.getAppContext().getString(R.string.user_center_update),
                ExpressUtils.getVersionName(BaseApplication.getAppContext())));

        list.add(new RecycleListViewModel(R.drawable.mine_icon_app, BaseApplication.getAppContext().getString(R.string.app_download_qrcode)));
        list.add(new RecycleListViewModel(R.drawable.mine_icon_opinion, BaseApplication.getAppContext().getString(R.string.user_center_advice)));
        list.add(new RecycleListViewModel(R.drawable.mine_icon_about, BaseApplication.getAppContext().getString(R.string.user_center_about)));
        // For example, a SHARE build with the flag off yields five rows: function config, update,
        // download QR code, advice, about.
        BaseResponse baseResponse = new BaseResponse();
        // 200 is the code UserCenterViewModel.onLoadFinish treats as success before it casts data
        // back to an ArrayList.
        baseResponse.code  = 200;
        baseResponse.data = list;
        // Posted, so the page that builds this model is attached before the list arrives.
        BaseApplication.postToMain(() -> loadSuccess(baseResponse));
    }

}
