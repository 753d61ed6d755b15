/*
 * View model that asks its MainScanModel for channels and passes the loaded list to the attached
 * view. The constructor registers this object as the model's listener, getData starts a load that
 * may first serve cached data, and onLoadFinish copies the result into the public channels list
 * before calling onChannelsLoaded on the view.
 */
package com.talnelin.scan.model;

import com.talnelin.base.activity.IBaseView;
import com.talnelin.base.model.BaseModel;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class MainScanViewModel extends MvvmBaseViewModel<MainScanViewModel.IMainScanView, MainScanModel>
        implements BaseModel.IModelListener<ArrayList<Channel>, String> {
    public ArrayList<Channel> channels = new ArrayList<>();
    protected MainScanModel uMainModel = new MainScanModel();

    public interface IMainScanView extends IBaseView {
        void onChannelsLoaded(ArrayList<Channel> channels);
    }

    public MainScanViewModel() {
        uMainModel.register(this);
    }

    @Override
    public void onLoadFinish(BaseModel model, ArrayList<Channel> data) {
        // A result that arrives with no view attached is dropped, so channels keeps its previous
        // contents.
        if (model instanceof MainScanModel && getPageView() != null) {
            if (data instanceof List) {
                // Clearing first makes each load replace the list rather than append, so repeated
                // loads don't duplicate channels.
                channels.clear();
                channels.addAll(data);
                getPageView().onChannelsLoaded(channels);
            }
        }
    }

    /**
     * The body is empty, so on failure channels and the view stay as they were.
     */
    @Override
    public void onLoadFail(BaseModel model, String errMsg) {

    }

    public void getData() {
        uMainModel.getCachedDataAndLoad();
    }
}
