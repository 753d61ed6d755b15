/*
 * Drives several requests for upload-error screens: station records, sign templates, error,
 * omission, push-fail, appointment push-fail and combined question lists, express company data,
 * and station reupload. Each load method creates its model on first use, registers this view model
 * as the listener, sets the request input and calls load. The model is then reused across calls,
 * and its result comes back through onLoadFinish or onLoadFail. Those callbacks choose the outcome
 * by the model's runtime type and post it on a LiveDataBus channel named keyPrefix plus a suffix.
 * Failures of most list requests post null on the matching channel so observers are released.
 */
package com.talnelin.scan.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.ViewStatusListener;
import com.talnelin.base.model.BaseErrorResponse;
import com.talnelin.base.model.BaseModel;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.base.viewmodel.ViewStatus;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.ErrorListDataBean;
import com.talnelin.network.common.api.bean.ScanRecordBean;
import com.talnelin.network.common.api.bean.base.BasePageResponseBean;
import com.talnelin.network.model.GetExpressDataModel;
import com.talnelin.scan.R;
import com.talnelin.scan.model.GetAppointDeliveryPushFailListModel;
import com.talnelin.scan.model.GetErrorListModel;
import com.talnelin.scan.model.GetOmissionListDataModel;
import com.talnelin.scan.model.GetPushFailListModel;
import com.talnelin.scan.model.GetQuestionErrorListData;
import com.talnelin.scan.model.GetSignTemplateModel;
import com.talnelin.scan.model.QueryStationDataModel;
import com.talnelin.scan.model.StationReuploadModel;

import java.util.ArrayList;

/**
 * Acts both as the view model and as the listener of every request model it creates, so all their
 * results pass through the same two callbacks below.
 */
public class UploadErrorListViewModel extends MvvmBaseViewModel<ViewStatusListener, QueryStationDataModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse> {

  /**
   * Created and registered in the no-argument constructor, unlike the other models, which stay
   * null until their load method first runs.
   */
  protected QueryStationDataModel stationDataModel;
  //获取签收模板
  private GetSignTemplateModel signTemplateModel;
  //获取异常列表
  private GetErrorListModel errorListModel;
  //获取推送失败列表
  private GetPushFailListModel pushFailListModel;

  /**
   * Requested by loadOmissionList. Its results arrive on the _GetOmissionListDataModel channel,
   * read as ErrorListDataBean.
   */
  private GetOmissionListDataModel omissionListModel;

  //站上重传
  private StationReuploadModel reuploadModel;

  //获取约配推送失败列表
  private GetAppointDeliveryPushFailListModel appointPushFailListModel;

  //获取综合异常列表
  private GetQuestionErrorListData questionErrorListModel;

  //获取快递公司数据
  private GetExpressDataModel expressDataModel;

  /**
   * Prefix for every per-screen LiveDataBus key posted here, e.g. "Err" gives
   * "Err_GetErrorListModel". It is also searched for 失败列表 to decide whether push messages reach
   * the items. Only the two-argument constructor sets it.
   */
  private String keyPrefix;


  /**
   * Runs this() first so stationDataModel exists and is registered before the JSON is stored. No
   * request starts until a load method is called.
   */
  public UploadErrorListViewModel(String json, String keyPrefix) {
    this();
    this.keyPrefix = keyPrefix;
    stationDataModel.setJson(json);

  }

  public UploadErrorListViewModel() {
    stationDataModel = new QueryStationDataModel();
    stationDataModel.register(this);
  }

  /**
   * Supplies the JSON and keyPrefix that ViewModelProvider cannot pass to a constructor by itself.
   */
  public static class UploadErrorListViewModelFactory implements ViewModelProvider.Factory {

    private String json;
    private String keyPrefix;

    public UploadErrorListViewModelFactory(String json, String keyPrefix) {
      this.json = json;
      this.keyPrefix = keyPrefix;

    }

    /**
     * Ignores modelClass and always builds an UploadErrorListViewModel. Because the generic cast
     * is unchecked, requesting another class fails with a ClassCastException at the caller.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

      //noinspection unchecked
      return (T) new UploadErrorListViewModel(json, keyPrefix);
    }
  }

  /**
   * Releases observers of a failed request. The error, omission and question lists get null on
   * ErrorListDataBean channels, and the sign-template, push-fail and appointment push-fail lists
   * get null on ArrayList channels. A station query instead sets the global isLastPage flag to
   * false. Reupload, express-data and null models post nothing.
   */
  private void dispatchFailureModel(BaseModel baseModel, String waybillNo) {

    if (baseModel != null) {
      if (baseModel instanceof QueryStationDataModel) {
        //赋值为非最后一页
        LiveDataBus.get().with("isLastPage", Boolean.class).postValue(false);
      } else if (baseModel instanceof GetSignTemplateModel) {
        LiveDataBus.get().with(keyPrefix + "_GetSignTemplateModel",
          ArrayList.class).postValue(null);
      } else if (baseModel instanceof GetErrorListModel) {
        LiveDataBus.get().with(keyPrefix + "_GetErrorListModel",
          ErrorListDataBean.class).postValue(null);
      } else if (baseModel instanceof GetOmissionListDataModel) {
        LiveDataBus.get().with(keyPrefix + "_GetOmissionListDataModel",
          ErrorListDataBean.class).postValue(null);
      } else if (baseModel instanceof GetPushFailListModel) {
        LiveDataBus.get().with(keyPrefix + "_GetPushFailListModel",
          ArrayList.class).postValue(null);
      } else if (baseModel instanceof GetAppointDeliveryPushFailListModel) {
        LiveDataBus.get().with(keyPrefix + "_GetAppointDeliveryPushFailListModel",
          ArrayList.class).postValue(null);
      } else if (baseModel instanceof GetQuestionErrorListData) {
        LiveDataBus.get().with(keyPrefix + "_GetQuestionErrorListData",
          ErrorListDataBean.class).postValue(null);
      }
    }
  }

  //获取签收模板
  public void loadSignTemplate() {
    // The model is created and registered once. Later calls reuse the same instance, so the
    // listener is never registered twice.
    if (signTemplateModel == null) {
      signTemplateModel = new GetSignTemplateModel();
      signTemplateModel.register(this);
    }
    // The sign-template request takes no JSON, so nothing is set before load.
    signTemplateModel.load();
  }

  //获取异常列表
  public void loadErrorList(String json) {
    if (errorListModel == null) {
      errorListModel = new GetErrorListModel();
      errorListModel.register(this);
    }
    errorListModel.setJson(json);
    errorListModel.load();
  }

  //获取指定快递公司数据
  public void loadExpressData(String optType, String expressCode) {
    if (expressDataModel == null) {
      expressDataModel = new GetExpressDataModel();
      expressDataModel.register(this);
    }
    // Both setters run before each load, so a reused model always sends the current call's values
    // rather than the previous ones.
    expressDataModel.setExpressCode(expressCode);
    expressDataModel.setOptType(optType);
    expressDataModel.load();
  }

  /**
   * Stores the query JSON and starts the station request. The model is rebuilt and re-registered
   * if the field has been set to null.
   */
  public void loadStationData(String json) {
    if (stationDataModel == null) {
      stationDataModel = new QueryStationDataModel();
      stationDataModel.register(this);
    }
    stationDataModel.setJson(json);
    stationDataModel.load();
  }


  /**
   * Each list loader replaces the model's JSON before load, so only the latest query is sent.
   */
  public void loadOmissionList(String json) {
    if (omissionListModel == null) {
      omissionListModel = new GetOmissionListDataModel();
      omissionListModel.register(this);
    }
    omissionListModel.setJson(json);
    omissionListModel.load();
  }

  public void loadPushFailList(String json) {
    if (pushFailListModel == null) {
      pushFailListModel = new GetPushFailListModel();
      pushFailListModel.register(this);
    }
    pushFailListModel.setJson(json);
    pushFailListModel.load();
  }

  /**
   * Success is signalled only by the string success on the _reuploadStationSuccess channel. On
   * failure nothing is posted there; only a toast appears, or INVALID_TOKEN for code 4003.
   */
  public void reuploadStation(String json) {
    if (reuploadModel == null) {
      reuploadModel = new StationReuploadModel();
      reuploadModel.register(this);
    }
    reuploadModel.setJson(json);
    reuploadModel.load();
  }

  /**
   * Results arrive on the _GetAppointDeliveryPushFailListModel channel as the raw response data.
   */
  public void loadAppointPushFailList(String json) {
    if (appointPushFailListModel == null) {
      appointPushFailListModel = new GetAppointDeliveryPushFailListModel();
      appointPushFailListModel.register(this);
    }
    appointPushFailListModel.setJson(json);
    appointPushFailListModel.load();
  }

  /**
   * Results arrive on the _GetQuestionErrorListData channel, read as ErrorListDataBean.
   */
  public void loadQuestionErrorList(String json) {
    if (questionErrorListModel == null) {
      questionErrorListModel = new GetQuestionErrorListData();
      questionErrorListModel.register(this);
    }
    questionErrorListModel.setJson(json);
    questionErrorListModel.load();
  }


  /**
   * Handles errors reported by any registered model. It clears the matching channel through
   * dispatchFailureModel, then toasts the error message on the application context.
   */
  @Override
  public void onLoadFail(BaseModel baseModel, BaseErrorResponse error) {

    dispatchFailureModel(baseModel, error.waybillNo);
    ToastUtils.showToast(BaseApplication.getAppContext(), error.message);
  }


  /**
   * Returns without posting when no page view is attached or the response is null. Code 200 routes
   * by model type, 4003 posts INVALID_TOKEN on the shared VIEW_STATUS channel, and other codes
   * toast the server message after dispatchFailureModel.
   */
  @Override
  public void onLoadFinish(BaseModel baseModle, BaseResponse response) {
    if (getPageView() == null) {
      return;
    }

    if (response == null) {
      return;
    }

    ArrayList list;
    AddressItemViewViewModel item;
    // The instanceof chain checks each model type in turn. A response from an unlisted model type
    // with code 200 posts nothing.
    if (response.code == 200) {
      if (baseModle instanceof QueryStationDataModel) {

        // response.data must be a BasePageResponseBean here. Null data or an empty resultData
        // posts null on _stationListData rather than an empty list.
        if (null != response.data) {
          if (((BasePageResponseBean) response.data).resultData != null
                  && ((BasePageResponseBean) response.data).resultData.size() > 0) {
            list = new ArrayList();
            for (Object element : ((BasePageResponseBean) response.data).resultData) {
              ScanRecordBean data = (ScanRecordBean) element;
              item = new AddressItemViewViewModel(data.expressName, data.expressCode,
                      data.pushTime, data.waybillNo, "", data.destAddr, data.destName, data.destPhone);
              item.stationPickCode = TextUtils.isEmpty(data.taskCode) ? "" : data.taskCode;
              item.changeAddrStatus = data.changeAddStatus;
              item.changeAddrMsg = data.changeAddInfo;
              item.vipStatus = data.vipStatus;
              item.freshStatus = data.freshStatus;
              item.codStatus = data.codStatus;
              item.codInfo = data.codInfo;
              item.codCharge = data.codCharge;
              item.id = data.id;
              item.courierCode = TextUtils.isEmpty(data.stationCode) ? "" : data.stationCode;
              item.courierName = TextUtils.isEmpty(data.stationName) ? "" : data.stationName;

              // Only prefixes containing 失败列表 copy the push message into errorMessage.
              if (keyPrefix.contains("失败列表")) {
                item.errorMessage = TextUtils.isEmpty(data.pushMessage) ? "" : data.pushMessage;
              }
              String expressName;
              if (TextUtils.isEmpty(data.expressCode)) {
                item.setDrawable(R.mipmap.img_logo);
                expressName = "运单号：";
              } else {
                item.setDrawable(ExpressUtils.getExpressLogo(data.expressCode));
                expressName = ExpressUtils.getExpressType(data.expressCode).getName();
              }
              item.expressName = expressName;
              // For codStatus 1, an empty codInfo becomes a charge text, e.g. codCharge 8 gives
              // 代收/到付:8元. A non-empty codInfo is kept.
              if (data.codStatus == 1) {
                item.codStatus = data.codStatus;
                item.codInfo = TextUtils.isEmpty(data.codInfo) ? "代收/到付:" + data.codCharge + "元" : data.codInfo;
              }
              list.add(item);
            }
            LiveDataBus.get().with(keyPrefix + "_stationListData", ArrayList.class).postValue(list);
          } else {
            LiveDataBus.get().with(keyPrefix + "_stationListData",
              ArrayList.class).postValue(null);
          }
        } else {
          LiveDataBus.get().with(keyPrefix + "_stationListData",
            ArrayList.class).postValue(null);
        }
      } else if (baseModle instanceof StationReuploadModel) {
        LiveDataBus.get().with(keyPrefix + "_reuploadStationSuccess",
          String.class).postValue("success");
      } else if (baseModle instanceof GetSignTemplateModel) {
        LiveDataBus.get().with(keyPrefix + "_GetSignTemplateModel",
          ArrayList.class).postValue(response.data);
      } else if (baseModle instanceof GetErrorListModel) {
        // response.data is posted unchanged, and observers of the error, omission and question
        // channels read it as ErrorListDataBean.
        LiveDataBus.get().with(keyPrefix + "_GetErrorListModel",
          ErrorListDataBean.class).postValue(response.data);
      } else if (baseModle instanceof GetOmissionListDataModel) {
        LiveDataBus.get().with(keyPrefix + "_GetOmissionListDataModel",
          ErrorListDataBean.class).postValue(response.data);
      } else if (baseModle instanceof GetQuestionErrorListData) {
        LiveDataBus.get().with(keyPrefix + "_GetQuestionErrorListData",
          ErrorListDataBean.class).postValue(response.data);
      } else if (baseModle instanceof GetPushFailListModel) {
        // Push-fail lists are posted unchanged on ArrayList channels, with no item mapping as done
        // for station records.
        LiveDataBus.get().with(keyPrefix + "_GetPushFailListModel",
          ArrayList.class).postValue(response.data);
      } else if (baseModle instanceof GetAppointDeliveryPushFailListModel) {
        LiveDataBus.get().with(keyPrefix + "_GetAppointDeliveryPushFailListModel",
          ArrayList.class).postValue(response.data);
      } else if(baseModle instanceof GetExpressDataModel){
        // The toast appears only once BaseApplication.testMode is set. The data is posted either way.
        if (BaseApplication.testMode) {
          ToastUtils.showToast(BaseApplication.getAppContext(), "获取快递公司数数据成功！" + keyPrefix);
        }
        // The channel key holds only keyPrefix, not the optType or expressCode of the request, so
        // successive lookups share one channel.
        LiveDataBus.get().with(keyPrefix + "_GetExpressDataModel",
          ArrayList.class).postValue(response.data);
      }

    } else if (response.code == 4003) {
      // The model-specific channel is cleared before the global invalid-token status is posted.
      dispatchFailureModel(baseModle, response.waybillNo);
      LiveDataBus.get().with(
        "VIEW_STATUS",
        ViewStatus.class).postValue(ViewStatus.INVALID_TOKEN);
    } else {
      dispatchFailureModel(baseModle, response.waybillNo);
      ToastUtils.showToast(BaseApplication.getAppContext(), response.message);
    }

  }

}
