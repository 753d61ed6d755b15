/*
 * Home-page function tile that routes taps to one of two LiveDataBus events keyed by module and
 * tab name. In edit mode, a tap on the tile works like a tap on the corner button. It toggles
 * between add and remove, swaps the corner icon and posts the model on the right_top_click key.
 * Outside edit mode, the tile posts on the plain item click key.
 */
package com.talnelin.common.views.listItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.common.R;
import com.talnelin.common.databinding.HomeModuleItemViewRpBinding;

/**
 * 首页功能按钮的自定义view
 */
public class HomePageItemViewRp extends BaseCustomView<HomeModuleItemViewRpBinding,HomePageItemViewModelRp> {
    private String moduleName;
    private String tabName;


    public HomePageItemViewRp(Context context) {
        super(context);
    }

    public HomePageItemViewRp(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePageItemViewRp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomePageItemViewRp(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public HomePageItemViewRp(Context context, String moduleName, String tabName) {
        super(context);
        this.moduleName = moduleName;
        this.tabName = tabName;
    }

    @Override
    protected void setDataToView(HomePageItemViewModelRp viewModel) {
        getDataBinding().setViewModel(viewModel);
        getDataBinding().setItemView(this);
    }


    @Override
    protected void onRootClick(View v) {

        // Edit mode decides what a whole-tile tap means; subscribers see the toggled flag because
        // it is changed before posting.
        if (getViewModel().showEditFlag){
            HomePageItemViewModelRp homeModuleItemViewModelRp = getViewModel();
            homeModuleItemViewModelRp.showAddEdtiFlag = !homeModuleItemViewModelRp.showAddEdtiFlag;
            // A true flag shows the add icon and a false flag the delete icon; setEdiDrawable
            // notifies the binding only if the icon actually changes.
            getViewModel().setEdiDrawable(homeModuleItemViewModelRp.showAddEdtiFlag? R.drawable.icon_add : R.drawable.icon_delete);

            LiveDataBus.get().with(moduleName + tabName + "home_item_right_top_click", HomePageItemViewModelRp.class).postValue(homeModuleItemViewModelRp);

        }else{
            LiveDataBus.get().with(moduleName + tabName + "home_item_click", HomePageItemViewModelRp.class).postValue(getViewModel());

        }
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.home_module_item_view_rp;
    }

    /**
     * 点击右上角的 +号或-号
     * @param view
     */
    public void onClickEditPic(View view){

        // Does the same toggle and post as the edit-mode tile tap, but without checking
        // showEditFlag, so it toggles regardless of edit mode.
        HomePageItemViewModelRp homePageItemViewModelRp = getViewModel();
        homePageItemViewModelRp.showAddEdtiFlag = !homePageItemViewModelRp.showAddEdtiFlag;
        getViewModel().setEdiDrawable(homePageItemViewModelRp.showAddEdtiFlag? R.drawable.icon_add : R.drawable.icon_delete);
        LiveDataBus.get().with(moduleName + tabName + "home_item_right_top_click", HomePageItemViewModelRp.class).postValue(homePageItemViewModelRp);
    }

}
