/*
 * Loads the channel list through MainScanModel and pushes it straight to the attached page view
 * via showChannels. The model is created and registered in the constructor, so a result can arrive
 * any time after construction.
 */
package com.talnelin.scan.viewmodel;

import com.talnelin.base.activity.ViewStatusListener;
import com.talnelin.base.model.BaseModel;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.entity.Channel;
import com.talnelin.scan.model.MainScanModel;

import java.util.ArrayList;
import java.util.List;

public class MainScanViewModel extends MvvmBaseViewModel<MainScanViewModel.MainScanView, MainScanModel> implements BaseModel.IModelListener<ArrayList<Channel>, String> {
    protected MainScanModel mainScanModel;
    public ArrayList<Channel> channels = new ArrayList<>();

    public MainScanViewModel() {
        mainScanModel = new MainScanModel();
        mainScanModel.register(this);
    }

    @Override
    public void onLoadFail(BaseModel baseModel, String s) {

    }

    @Override
    public void onLoadFinish(BaseModel baseModel, ArrayList<Channel> response) {
        // A null response fails instanceof List and is ignored; otherwise channels is emptied and
        // refilled in place, so the view receives the same list object on every load.
        if ((baseModel instanceof MainScanModel) && getPageView() != null) {
            if (response instanceof List) {
                channels.clear();
                channels.addAll(response);
                getPageView().showChannels(channels);
            }
        }
    }

    public interface MainScanView extends ViewStatusListener {
        void showChannels(ArrayList<Channel> channels);
    }
}
