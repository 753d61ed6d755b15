/*
 * Home screen loader. Each request method lazily creates its data model on first use, registers
 * this view model as its listener and starts a load. Results arrive in onLoadFinish or onLoadFail,
 * which tell the models apart by type and post the payload, or null on failure, to a fixed
 * LiveDataBus key. The page therefore observes keys instead of being called back. A 4003 code
 * posts INVALID_TOKEN to VIEW_STATUS instead of any data. detachUI unregisters, cancels and drops
 * the lazily created models, so the next request builds fresh ones.
 */
package com.talnelin.commondelivery.viewmodel;

import com.talnelin.base.utils.SPUtils;

import com.google.gson.Gson;
import com.talnelin.base.model.BaseModel;
import com.talnelin.base.model.UpdateBean;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.base.viewmodel.ViewStatus;
import com.talnelin.commondelivery.model.MainModel;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.DaliyOrgemBean;
import com.talnelin.network.common.api.bean.HomeStatisticBean;
import com.talnelin.network.common.api.bean.PushFailResponseEntity;
import com.talnelin.network.model.DaliyHandleDataModel;
import com.talnelin.network.model.PushFailDataModel;
import com.talnelin.network.model.QueryStatisticalDataModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 融配首页：今日数据、推送失败数量、统计数据和版本检测，结果通过LiveDataBus通知页面
 */
public class MainViewModel extends MvvmBaseViewModel<Object, MainModel> implements BaseModel.IModelListener<BaseResponse, Object> {
    private DaliyHandleDataModel daliyHandleDataModel;
    private PushFailDataModel pushFailDataModel;
    private QueryStatisticalDataModel statisticalDataModel;

    public MainViewModel() {
        // Created and registered at construction, so checkAppUpdate needs no lazy setup.
        model = new MainModel();
        model.register(this);
    }

    /**
     * 检测app版本信息
     */
    public void checkAppUpdate() {
        model.requestVersionFromServer();
    }

    /**
     * 今日待派件、问题件、已派件、已签收数量
     */
    public void requestDailyData() {
        if (daliyHandleDataModel == null) {
            daliyHandleDataModel = new DaliyHandleDataModel();
            daliyHandleDataModel.register(this);
        }
        daliyHandleDataModel.load();
    }

    /**
     * 各扫描功能推送失败的数量
     */
    public void requestPushFailData() {
        if (pushFailDataModel == null) {
            pushFailDataModel = new PushFailDataModel();
            pushFailDataModel.register(this);
        }
        // Reads the job number and org code stored by the login flow, so this request needs a
        // prior login to send meaningful values.
        Map<String, String> params = new HashMap<>();
        params.put("empCode", SPUtils.getStringValue("JOB_NUMBER"));
        params.put("orgCode", SPUtils.getStringValue("ORG_CODE"));
        pushFailDataModel.setJson(new Gson().toJson(params));
        pushFailDataModel.load();
    }

    public void requestStatisticData(String json) {
        if (statisticalDataModel == null) {
            statisticalDataModel = new QueryStatisticalDataModel();
            statisticalDataModel.register(this);
        }
        // The model is reused across calls, so the caller's JSON replaces the previous body each
        // time.
        statisticalDataModel.setJson(json);
        statisticalDataModel.load();
    }

    @Override
    public void onLoadFinish(BaseModel model, BaseResponse response) {
        if (response == null) {
            return;
        }
        // Checked before the success test, so for an expired token the per-key observers receive
        // nothing for that request.
        if (response.code == 4003) {
            LiveDataBus.get().with("VIEW_STATUS", ViewStatus.class).postValue(ViewStatus.INVALID_TOKEN);
            return;
        }
        // 失败时发送null，页面据此结束刷新
        Object data = response.code == 200 ? response.data : null;
        // The cast assumes each model returns its matching bean in data. E.g. a 200 from
        // PushFailDataModel posts its PushFailResponseEntity to daliy_push_fail_data.
        if (model instanceof DaliyHandleDataModel) {
            LiveDataBus.get().with("daliy_handle_data", DaliyOrgemBean.class).postValue((DaliyOrgemBean) data);
        } else if (model instanceof PushFailDataModel) {
            LiveDataBus.get().with("daliy_push_fail_data", PushFailResponseEntity.class).postValue((PushFailResponseEntity) data);
        } else if (model instanceof QueryStatisticalDataModel) {
            LiveDataBus.get().with("statistic_data", HomeStatisticBean.class).postValue((HomeStatisticBean) data);
        } else if (model instanceof MainModel) {
            LiveDataBus.get().with("app_update", UpdateBean.class).postValue((UpdateBean) data);
        }
    }

    @Override
    public void onLoadFail(BaseModel model, Object error) {
        // Posts null on the same keys as onLoadFinish, so observers handle network failures and
        // non-200 replies the same way.
        if (model instanceof DaliyHandleDataModel) {
            LiveDataBus.get().with("daliy_handle_data", DaliyOrgemBean.class).postValue(null);
        } else if (model instanceof PushFailDataModel) {
            LiveDataBus.get().with("daliy_push_fail_data", PushFailResponseEntity.class).postValue(null);
        } else if (model instanceof QueryStatisticalDataModel) {
            LiveDataBus.get().with("statistic_data", HomeStatisticBean.class).postValue(null);
        } else if (model instanceof MainModel) {
            LiveDataBus.get().with("app_update", UpdateBean.class).postValue(null);
        }
    }

    @Override
    public void detachUI() {
        super.detachUI();
        // Entries for models never requested are still null and are skipped.
        for (BaseModel item : new BaseModel[]{daliyHandleDataModel, pushFailDataModel, statisticalDataModel}) {
            if (item != null) {
                item.unRegister(this);
                item.cancel();
            }
        }
        // Nulling the fields makes the next request create and register a new model.
        daliyHandleDataModel = null;
        pushFailDataModel = null;
        statisticalDataModel = null;
    }
}
