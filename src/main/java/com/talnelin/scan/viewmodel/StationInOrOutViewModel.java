/*
 * Loads station scan records through a QueryStationDataModel and turns each returned
 * ScanRecordBean into an AddressItemViewViewModel for list display. The view model registers
 * itself as the model's listener, so results arrive through onLoadFinish or onLoadFail. Those
 * callbacks publish outcomes on LiveDataBus channels named by keyPrefix plus a suffix, not through
 * fields. The factory carries the request JSON and keyPrefix into the two-argument constructor,
 * which runs this() first so the data model exists before setJson is called. Observers must
 * subscribe to the same prefixed keys to receive list, reupload and template results.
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
import com.talnelin.network.common.api.bean.ScanRecordBean;
import com.talnelin.network.common.api.bean.base.BasePageResponseBean;
import com.talnelin.scan.R;
import com.talnelin.scan.model.GetSignTemplateModel;
import com.talnelin.scan.model.QueryStationDataModel;
import com.talnelin.scan.model.StationReuploadModel;

import java.util.ArrayList;

/**
 * Acts both as the view model and as the listener of its data models. The listener type parameters
 * fix the callback payloads to BaseResponse on success and BaseErrorResponse on failure.
 */
public class StationInOrOutViewModel extends MvvmBaseViewModel<ViewStatusListener, QueryStationDataModel> implements BaseModel.IModelListener<BaseResponse, BaseErrorResponse> {

  /**
   * Created and registered in the no-argument constructor. loadStationData recreates and
   * re-registers it if the field has been set to null.
   */
  protected QueryStationDataModel stationDataModel;

  /**
   * Prefix for every per-screen LiveDataBus key this class posts, e.g. "In" gives
   * "In_stationListData". It is also searched for the text 失败列表 to decide whether push messages
   * are copied into items. Only the two-argument constructor sets it.
   */
  private String keyPrefix;

  /**
   * Delegates to the no-argument constructor first so stationDataModel is created and registered
   * before the JSON is stored on it. No request is started here.
   */
  public StationInOrOutViewModel(String json, String keyPrefix) {
    this();
    this.keyPrefix = keyPrefix;
    stationDataModel.setJson(json);
  }

  public StationInOrOutViewModel() {
    stationDataModel = new QueryStationDataModel();
    stationDataModel.register(this);
  }

  /**
   * Lets ViewModelProvider build this view model with constructor arguments, which a no-argument
   * factory cannot supply.
   */
  public static class StationViewModelFactory implements ViewModelProvider.Factory {

    private String json;
    private String keyPrefix;

    public StationViewModelFactory(String json, String keyPrefix) {
      this.json = json;
      this.keyPrefix = keyPrefix;

    }

    /**
     * Ignores modelClass and always returns a StationInOrOutViewModel. Because the generic cast is
     * unchecked, requesting any other class fails with a ClassCastException at the caller.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

      //noinspection unchecked
      return (T) new StationInOrOutViewModel(json, keyPrefix);
    }
  }

  /**
   * Publishes the empty side of a failed request so observers stop waiting. A station query resets
   * the global, unprefixed isLastPage flag to false, and a sign-template request posts null on its
   * prefixed channel. A null model or any other model type posts nothing.
   */
  private void dispatchFailureModel(BaseModel baseModel, String waybillNo) {

    if (baseModel != null) {
      if (baseModel instanceof QueryStationDataModel) {
        //赋值为非最后一页
        LiveDataBus.get().with("isLastPage", Boolean.class).postValue(false);

      } else if (baseModel instanceof GetSignTemplateModel) {
        LiveDataBus.get().with(keyPrefix + "_GetSignTemplateModel",
          ArrayList.class).postValue(null);
      }
    }
  }

  /**
   * Maps one ScanRecordBean to an item and appends it to list. A null record adds nothing, and
   * with a null list the item is built but not kept. The next-org column reads "code/name", e.g.
   * "A01/Hub", or is empty when the code is empty.
   */
  public void toAddressItem(ScanRecordBean data, ArrayList<AddressItemViewViewModel> list) {
    AddressItemViewViewModel item;
    String expressName;
    if (data != null) {
      item = new AddressItemViewViewModel(data.expressCompName, data.expressCompCode,
        data.scanTime, data.wayBillNo,
        TextUtils.isEmpty(data.nextExpressOrgCode) ? "" : (data.nextExpressOrgCode + "/" +
          data.nextExpressOrgName),
        data.recipientAddress, data.recipientName, data.recipientPhone);
      item.changeAddrStatus = data.changeAddStatus;
      item.changeAddrMsg = data.changeAddInfo;
      item.vipStatus = data.vipStatus;
      item.freshStatus = data.freshStatus;
      item.codStatus = data.codStatus;
      item.codInfo = data.codInfo;
      item.codCharge = data.codCharge;
      item.courierCode = data.courierCode;
      item.courierName = data.courierName;
      // Without a company code, the generic logo and the fixed label 运单号： are used. Otherwise the
      // logo and display name come from ExpressUtils lookups on the code.
      if (TextUtils.isEmpty(data.expressCompCode)) {
        item.setDrawable(R.mipmap.img_logo);
        expressName = "运单号：";
      } else {
        item.setDrawable(ExpressUtils.getExpressLogo(data.expressCompCode));
        expressName = ExpressUtils.getExpressType(data.expressCompCode).getName();
      }
      item.expressName = expressName;
      // Only for codStatus 1 is codInfo rebuilt. An empty codInfo becomes a charge text, e.g.
      // codCharge 12.5 gives 代收/到付:12.5元, while a non-empty one is kept.
      if (data.codStatus == 1) {
        item.codStatus = data.codStatus;
        item.codInfo = TextUtils.isEmpty(data.codInfo) ? "代收/到付:" + data.codCharge + "元" : data.codInfo;
      }
      if (null != list) {
        list.add(item);
      }
    }

  }

  /**
   * Stores the JSON query and starts the request. The result arrives later through onLoadFinish or
   * onLoadFail, not as a return value.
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
   * Failure path for errors reported by the model. It releases waiting observers through
   * dispatchFailureModel, then shows the error message as a toast on the application context.
   */
  @Override
  public void onLoadFail(BaseModel baseModel, BaseErrorResponse error) {
    dispatchFailureModel(baseModel, error.waybillNo);
    ToastUtils.showToast(BaseApplication.getAppContext(), error.message);

  }


  /**
   * Returns without posting when no page view is attached or the response is null, so observers
   * receive nothing in those cases. Code 200 is routed by model type. Code 4003 posts
   * INVALID_TOKEN on the shared VIEW_STATUS channel, and any other code toasts the server message.
   * Both non-200 paths first run dispatchFailureModel.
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
    if (response.code == 200) {
      if (baseModle instanceof QueryStationDataModel) {

        // response.data is cast to BasePageResponseBean here, so a station query must return a
        // paged body. Null data or an empty resultData posts null on the list channel, not an
        // empty list.
        if (null != response.data) {
          if (((BasePageResponseBean) response.data).resultData != null
                  && ((BasePageResponseBean) response.data).resultData.size() > 0) {
            list = new ArrayList();
            for (Object element : ((BasePageResponseBean) response.data).resultData) {
              ScanRecordBean data = (ScanRecordBean) element;
              // The field mapping differs from toAddressItem: it reads the expressName, pushTime,
              // waybillNo and dest fields and leaves the next-org column empty. The courier
              // columns are filled from the station code and name.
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

              // Only when keyPrefix contains 失败列表 is the push message copied into errorMessage.
              // For other prefixes that field is left unset.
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
              if (data.codStatus == 1) {
                item.codStatus = data.codStatus;
                item.codInfo = TextUtils.isEmpty(data.codInfo) ? "代收/到付:" + data.codCharge + "元" : data.codInfo;
              }
              list.add(item);
            }
            // The list is posted once after the loop, so observers receive one list per response.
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
        // Posts the fixed string success; the response body is not forwarded.
        LiveDataBus.get().with(keyPrefix + "_reuploadStationSuccess",
                String.class).postValue("success");
      } else if (baseModle instanceof GetSignTemplateModel) {
        LiveDataBus.get().with(keyPrefix + "_GetSignTemplateModel",
          ArrayList.class).postValue(response.data);
      }

    } else if (response.code == 4003) {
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
