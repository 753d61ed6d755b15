package com.talnelin.usercenter.viewmodel;

import com.talnelin.base.model.SuperBaseModel;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.usercenter.bindingmodel.ExpressListItemModel;

import java.util.ArrayList;

/**
 * View model of the linked express companies list. The list is requested by ExpressActivity and
 * handed to the page through IExpressListView.
 */
public class ExpressListViewModel extends MvvmBaseViewModel<ExpressListViewModel.IExpressListView, SuperBaseModel> {

    public interface IExpressListView {
        void onListItemChanged(ArrayList<ExpressListItemModel> bean);
    }
}
