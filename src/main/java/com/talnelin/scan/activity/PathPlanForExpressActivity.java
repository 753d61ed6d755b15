/*
 * Shows the stops from a path-plan request on a Baidu map and hands the selected stop to Baidu Map
 * navigation. initViews sets up the map, installs the marker-click listener and the LiveData
 * observer, then sends the request; loadData sends it again. Responses arrive on the
 * "query_path_plan_data" bus key. Each stop gets a marker and an info window, is stored in
 * pathPlanBeans under its latitude and longitude joined as text, and is joined to the others by a
 * polyline when there is more than one. selectedPoint is shared by marker clicks, info-window
 * buttons and gotoNavigation, which uses it to look up the stored stop. onDestroy unregisters the
 * observer and drops this state.
 */
package com.talnelin.scan.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.DateUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.network.common.api.bean.request.PathOrAggretationRequesBean;
import com.talnelin.network.common.api.bean.response.PathPlanResponse;
import com.talnelin.network.common.api.bean.response.PathPlanResponseBean;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.ActivityPathPlanForExpressBinding;
import com.talnelin.scan.entity.PathPlanForExpressPageEntity;
import com.talnelin.scan.viewmodel.PathPlanForExpressViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PathPlanForExpressActivity extends MvvmActivity<ActivityPathPlanForExpressBinding, PathPlanForExpressViewModel> {

    private BaiduMap baiduMap;

    //路径规划请求对象
    private PathOrAggretationRequesBean pathRequest;

    /**
     * Bound to the layout in initViews; the observer toggles its navigation-info flag depending on
     * whether a response has stops.
     */
    private PathPlanForExpressPageEntity pageEntity;

    //以途经点经纬度拼接作为key
    private HashMap<String,PathPlanResponseBean> pathPlanBeans = new HashMap<String, PathPlanResponseBean>();
    //目的地点
    private LatLng selectedPoint;
    // 当前地点
    private LatLng currentLocation;
    /**
     * Both icons are recycled and set to null in releaseResources.
     */
    private BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_mark);
    private BitmapDescriptor selectedMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_mark_select);
    //百度经纬度坐标类型
    private String coordType = "bd09ll";
    private String titleName = "路径规划";

    @Override
    protected void loadData() {

        requestPathPlan();
    }

    // 处理位置更新的回调
    @Override
    public void onLocationReceived(BDLocation location) {
        if (location != null){
            currentLocation = new LatLng(location.getLatitude(),location.getLongitude());
        }

    }

    public void gotoNavigation(View v){
        if (null != selectedPoint) {
            PathPlanResponseBean pathPlanResponseBean = pathPlanBeans.get("" + selectedPoint.latitude + selectedPoint.longitude);
            if (null != pathPlanResponseBean) {
                Intent finalIntent;
                if (ExpressUtils.isAppInstalled(BaseApplication.getAppContext(), "com.baidu.BaiduMap")) {//传入指定应用包名
                    finalIntent = new Intent();
                    StringBuilder sb = new StringBuilder();
                    // addressKey is passed through Uri.encode for both title and content so spaces
                    // or '&' cannot break the query string; coord_type tells the receiver the
                    // coordinates are bd09ll.
                    sb.append("location=" + selectedPoint.latitude + "," + selectedPoint.longitude+"&title="+Uri.encode(pathPlanResponseBean.addressKey)+"&content="+Uri.encode(pathPlanResponseBean.addressKey)+"&traffic=on&src=andr.baidu.openAPIdemo&coord_type="+coordType);
                    finalIntent.setData(Uri.parse("baidumap://map/marker?" + sb.toString()));
                    startActivity(finalIntent);

                } else {
                    // Unlike the app branch, this one sets ACTION_VIEW so the system can choose a
                    // handler for the http URI.
                    finalIntent = new Intent();
                    finalIntent.setAction(Intent.ACTION_VIEW);
                    StringBuilder sb = new StringBuilder();
                    sb.append("location="+ selectedPoint.latitude+","+selectedPoint.longitude+"&title="+Uri.encode(pathPlanResponseBean.addressKey)+"&content="+Uri.encode(pathPlanResponseBean.addressKey)+"&traffic=on&output=html&src=webapp.baidu.openAPIdemo&coord_type="+coordType);
                    Uri uri = Uri.parse("http://api.map.baidu.com/marker?" + sb.toString());
                    finalIntent.setData(uri);
                    startActivity(finalIntent);
                }
            } else {
                ToastUtils.showToast(BaseApplication.getAppContext(),"数据错误");
            }
        } else{
            ToastUtils.showToast(BaseApplication.getAppContext(),"数据异常");
        }
    }

    /**
     * Called from onResume. Location starts only while no position has been received, and
     * releaseResources resets currentLocation to null.
     */
    private void startLocationIfNeeded() {
        // 尚未获取到当前位置时开始定位
        if (null == currentLocation) {
            startLocation();
        }
    }

    /**
     * Serializes the current pathRequest on every call, so it relies on createViewModel having set
     * the field.
     */
    private void requestPathPlan() {
        viewModel.loadPathPlan(new Gson().toJson(pathRequest));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_path_plan_for_express;
    }

    @Override
    protected PathPlanForExpressViewModel createViewModel() {
        // pathRequest is created here and kept in the field that requestPathPlan serializes later;
        // the factory receives the JSON of the same fresh request.
        pathRequest = new PathOrAggretationRequesBean();
        PathPlanForExpressViewModel.PathPlanForExpressViewModelFactory factory = new PathPlanForExpressViewModel.PathPlanForExpressViewModelFactory(new Gson().toJson(pathRequest));
        return new ViewModelProvider(this, factory).get(PathPlanForExpressViewModel.class);
    }

    @Override
    protected void initViews() {
        CommonTitleModel titleModel = new CommonTitleModel.Builder().setTitleName(titleName).setShowBackBtn(true).create();
        binding.setTitleModel(titleModel);
        binding.setHandler(new ClickHelper());

        pageEntity = new PathPlanForExpressPageEntity();
        binding.setPageEntity(pageEntity);

        binding.setActivity(this);

        baiduMap = binding.mapView.getMap();
        baiduMap.setMyLocationEnabled(true);

        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // Zoom controls are hidden and the zoom is fixed at 15 before any marker is added.
        binding.mapView.showZoomControls(false);

        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15.0F));

        setMarkerClickListener();

        setLiveDataObserver();

        // Runs after setLiveDataObserver so the observer is already registered when the result is
        // posted on the bus.
        requestPathPlan();

    }

    private void setMarkerClickListener() {

        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final com.baidu.mapapi.map.Marker marker) {

                final LatLng currentPoint = marker.getPosition();
                // A tapped marker becomes the selection in the same way as a tapped info-window
                // button.
                onPointSelected(currentPoint);

                return false;
            }
        });

    }

    private void selectLocation(LatLng latLng) {
        // A null argument redraws the current selection instead; false keeps the existing
        // overlays.
        addSelectedMarker(null == latLng ? selectedPoint : latLng, false);
    }

    private void showInfoWindow(final LatLng position,String content) {
        View view = LayoutInflater.from(BaseApplication.getAppContext()).inflate( R.layout.path_plan_mark_infor_window_layout,null);
        Button button = ((Button)view.findViewById(R.id.button));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the info-window button selects that stop, as clicking its marker does.
                onPointSelected(position);
            }
        });
        button.setText(content);
        // The window is anchored at the stop and offset by the negative of the dp_40 dimension.
        InfoWindow mInfoWindow = new InfoWindow(view, position,-(int)BaseApplication.getAppContext().getResources().getDimension(R.dimen.dp_40));
        baiduMap.showInfoWindow(mInfoWindow,false);
    }

    /**
     * Draws the plain icon; a null point draws nothing. isClear would wipe every overlay first,
     * but the callers shown pass false.
     */
    private void addMarker(LatLng latLng,boolean isClear) {
        if (null != latLng) {
            MarkerOptions optionsNormal = new MarkerOptions().position(latLng).icon(markerIcon);
            if (isClear) {
                baiduMap.clear();
            }
            baiduMap.addOverlay(optionsNormal);
        }
    }


    private void moveMapTo(LatLng latLng) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * Same as addMarker but with the selected icon, and it also recenters the map on the point.
     */
    private void addSelectedMarker(LatLng latLng,boolean isClear) {
        if (null != latLng) {
            MarkerOptions optionsNormal = new MarkerOptions().position(latLng).icon(selectedMarkerIcon);
            if (isClear) {
                baiduMap.clear();
            }
            baiduMap.addOverlay(optionsNormal);

            moveMapTo(latLng);
        }
    }

    private void onPointSelected(LatLng latLng) {
        // Order matters: the old selection is redrawn with the plain icon before selectedPoint is
        // overwritten. On the first selection the old point is null and addMarker draws nothing.
        addMarker(selectedPoint,false);

        addSelectedMarker(latLng,false);

        selectedPoint = latLng;
    }

    private void setLiveDataObserver() {
        LiveDataBus.get().with("query_path_plan_data", PathPlanResponse.class).observe(this, new Observer<PathPlanResponse>() {
            @Override
            public void onChanged(PathPlanResponse response) {
                if (null != response) {
                    List<PathPlanResponseBean>  pathPlanResponseBeans = response.list;
                // A null or empty list hides the navigation info but still falls through to the
                // duration text below.
                if (null != pathPlanResponseBeans && pathPlanResponseBeans.size() > 0){
                    pageEntity.setShowNavigationInforFlag(true);
                    // index numbers the stops from 1 in the info-window labels. total_ sums
                    // waybillNum over all stops, e.g. 3 + 5 = 8 shown as the clustered-address
                    // count.
                    int index = 1,total_ = 0;
                    List<LatLng> pointList = new ArrayList<LatLng>();
                    List<Integer> colorList = new ArrayList<Integer>();
                    for (PathPlanResponseBean pathPlanResponseBean : pathPlanResponseBeans) {
                        LatLng latLng = new LatLng(pathPlanResponseBean.latitude,pathPlanResponseBean.longitude);
                        // Entries from earlier responses stay in the map; it is cleared only in
                        // releaseResources.
                        pathPlanBeans.put("" +latLng.latitude + latLng.longitude,pathPlanResponseBean);
                        // Only the first stop of the first response becomes the selection while
                        // nothing is selected; later stops and later responses get plain markers.
                        if (null == selectedPoint){
                            selectedPoint = latLng;
                            selectLocation(latLng);
                        } else {
                            addMarker(latLng,false);
                        }
                        showInfoWindow(latLng,"途经点"+index+"："+pathPlanResponseBean.addressKey+"\n运单数："+pathPlanResponseBean.waybillNum);
                        total_ = total_ + pathPlanResponseBean.waybillNum;
                        pointList.add(latLng);
                        // One colour entry per point, matching pointList in length for
                        // colorsValues.
                        colorList.add(getResources().getColor(R.color.main_theme_color));
                        index++;
                    }
                    // A polyline needs at least two points, so a single stop gets only its marker.
                    if (pathPlanResponseBeans.size() > 1) {
                        PolylineOptions mTexturePolyOption = new PolylineOptions().width(10).color(0xAAFF0000).points(pointList).colorsValues(colorList);
                        baiduMap.addOverlay(mTexturePolyOption);
                    }
                    binding.aggregationTv.setText("已聚类地址："+total_+"个");
                } else {
                    pageEntity.setShowNavigationInforFlag(false);
                }
                    if (response.duration > 0) {
                        // duration is multiplied by 1000 before formatting, e.g. 90.5 becomes
                        // 90500; zero or negative values show the fixed zero text.
                        binding.durationTv.setText("预计耗时：" + DateUtils.formatDuration((long) (response.duration*1000)));
                    } else {
                        binding.durationTv.setText("预计耗时：0 分");
                    }
                }
            }
        });
    }

    private void releaseResources() {

        // Unregistering first means no late bus delivery can reach the fields nulled below.
        LiveDataBus.get().unregister("query_path_plan_data", this);

        pageEntity = null;
        currentLocation = null;
        selectedPoint = null;
        baiduMap = null;
        // The null checks make a second call harmless, since each icon is recycled once and then
        // nulled.
        if (null != markerIcon) {
            markerIcon.recycle();
            markerIcon = null;
        }

        if (null != selectedMarkerIcon) {
            selectedMarkerIcon.recycle();
            selectedMarkerIcon = null;
        }
        if (null != pathPlanBeans){
            pathPlanBeans.clear();
        }
        pathRequest = null;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts location only while no position has been received.
        startLocationIfNeeded();
    }
}
