package com.talnelin.scan.model;

import com.talnelin.base.activity.IBaseView;
import com.talnelin.base.model.BasePagingModel;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.views.picturetitleview.PictureTitleViewViewModel;

import java.util.ArrayList;

/**
 * Loads one tab's locally stored scans through its own ScanListModel and hands the rows to the
 * attached page view.
 */
public class ScanListViewModel extends MvvmBaseViewModel<ScanListViewModel.IScanListView, ScanListModel>
        implements BasePagingModel.IPagingModelListener<ArrayList<PictureTitleViewViewModel>> {

    public interface IScanListView extends IBaseView {
        void onScansLoaded(ArrayList<PictureTitleViewViewModel> scans);
    }

    public ScanListViewModel(String channelId, String channelName) {
        model = new ScanListModel(channelId, channelName);
        // Registering here is what routes the model's results into onLoadFinish below.
        model.register(this);
    }

    /**
     * Rereads the tab's scans from the local database; type is the selected gate (格口) name.
     */
    public void tryToRefresh(String type) {
        model.getDataFromDb(type);
    }

    @Override
    public void onLoadFinish(BasePagingModel model, ArrayList<PictureTitleViewViewModel> data, boolean isEmpty,
                             boolean isFirstPage, boolean hasNextPage) {
        // Results arriving while no page view is attached are dropped.
        if (getPageView() != null) {
            getPageView().onScansLoaded(data);
        }
    }
}
