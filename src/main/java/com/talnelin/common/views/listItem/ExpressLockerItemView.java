/*
 * Renders one express-locker list row from an ExpressLockerItemViewViewModel and turns taps into
 * actions. setDataToView hands both the model and this view to the generated binding, so the
 * layout can reach this view's public handlers. Favorite toggles and appointment requests go out
 * through LiveDataBus. The favorite event key is built from the module and tab names given to the
 * three-argument constructor. Navigation builds a Baidu marker URI from the model's coordinates
 * and address, then starts an activity for it.
 */
package com.talnelin.common.views.listItem;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.R;
import com.talnelin.common.databinding.ExpressLockerItemViewBinding;

public class ExpressLockerItemView extends BaseCustomView<ExpressLockerItemViewBinding, ExpressLockerItemViewViewModel> {

    private String moduleName;
    private String tabName;

    /**
     * Coordinate-system name sent as coord_type in both navigation URIs, so the map reads the
     * latitude and longitude in that system.
     */
    private String mCoordType = "bd09ll";


    public ExpressLockerItemView(Context context) {
        super(context);
    }

    public ExpressLockerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpressLockerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ExpressLockerItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * The only constructor that sets moduleName and tabName; the others leave both null, and the
     * favorite event key is built by concatenating them.
     */
    public ExpressLockerItemView(Context context, String moduleName, String tabName) {
        super(context);
        this.moduleName = moduleName;
        this.tabName = tabName;
    }


    public void cancleOrAddFavorite(View view) {

        // Flips the flag before posting, so subscribers receive the model already holding the new
        // state; setIsfavorite also refreshes the bound UI when the value changes.
        getViewModel().setIsfavorite( !getViewModel().isIsfavorite());

        LiveDataBus.get().with(moduleName + tabName + "_cancle_or_add_collect", ExpressLockerItemViewViewModel.class).postValue(getViewModel());

    }


    public void btnDel(View view) {

    }

    public void collectOrNot(View view) {

    }

    /**
     * 预约
     */
    public void makeAnAppointment(View view) {
        // Posts only the item id as a decimal string, on a fixed key not prefixed by module or
        // tab; for example, itemId 42 sends "42".
        LiveDataBus.get().with("gotoAppointment",String.class).postValue(getViewModel().itemId+"");

    }


    //取消预约
    public void cancleAppointment(View view){

        ToastUtils.showToast(view.getContext(),view.getContext().getString(R.string.developing_note));

    }

    //前往支付
    public void goToPay(View view){

        ToastUtils.showToast(view.getContext(),view.getContext().getString(R.string.developing_note));

    }

    public void gotoNavigation(View view) {

        ExpressLockerItemViewViewModel viewModel = getViewModel();


        LatLng latLng = new LatLng(viewModel.latitude, viewModel.longitude);

        // Rejects any point whose latitude or longitude is zero or negative, which includes a
        // model whose coordinates were never set.
        if (!(latLng.latitude > 0 && latLng.longitude > 0)) {
            ToastUtils.showToast("经纬度数据有误！");
            return;
        }


        Intent intent;

        // With the Baidu Map app installed, the marker opens in the app through its own URI
        // scheme; otherwise the same marker is requested as an HTML page over http.
        if (ExpressUtils.isAppInstalled(BaseApplication.getAppContext(), "com.baidu.BaiduMap")) {//导航到百度地图

            intent = new Intent();
            StringBuilder locationBuilder = new StringBuilder();
            // The address is URI-encoded because it can hold non-ASCII text and brackets that
            // would otherwise break the query string.
            locationBuilder.append("location=" + latLng.latitude + "," + latLng.longitude + "&title=" + Uri.encode(viewModel.cabinetAddress) + "&content=" + Uri.encode(viewModel.cabinetAddress) + "&traffic=on");
            locationBuilder.append("&src=andr.baidu.openAPIdemo");
            locationBuilder.append("&coord_type=" + mCoordType);

            intent.setData(Uri.parse("baidumap://map/marker?" + locationBuilder.toString()));

        } else {

            intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);

            StringBuilder locationBuilder = new StringBuilder();
            locationBuilder.append("location=" + latLng.latitude + "," + latLng.longitude + "&title=" + Uri.encode(viewModel.cabinetAddress) + "&content=" + Uri.encode(viewModel.cabinetAddress) + "&traffic=on");
            locationBuilder.append("&output=html");
            locationBuilder.append("&src=webapp.baidu.openAPIdemo");
            locationBuilder.append("&coord_type=" + mCoordType);
            intent.setData(Uri.parse("http://api.map.baidu.com/marker?" + locationBuilder.toString()));

        }

        view.getContext().startActivity(intent);
    }

    @Override
    protected void setDataToView(ExpressLockerItemViewViewModel viewModel) {
        getDataBinding().setViewModel(viewModel);
        // Lets the layout call this view's handler methods, such as cancleOrAddFavorite or
        // gotoNavigation.
        getDataBinding().setItemView(this);
    }

    @Override
    protected void onRootClick(View view) {

    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.express_locker_item_view;
    }


}
