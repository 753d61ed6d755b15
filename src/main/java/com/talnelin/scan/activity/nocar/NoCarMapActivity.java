/*
 * Shows a Baidu map in one of two modes, chosen from the module name passed in the intent. In the
 * use-car mode it marks every station, selects the one nearest the current position and lists its
 * vehicles. In the track mode it shows one order's reported car position in a pager. Data arrives
 * on LiveDataBus channels keyed by moduleName, which observeLiveData watches, while loadMapData
 * asks the view model to load for the current mode on resume, on load, on search and when the
 * search text is emptied. Location fixes pass through bdLocationListener, recordLocation and
 * handler into currentLocation. The fields targetPoint, stationIndexMap, stationList and overlays
 * link marker taps, pager pages and station selection, and the chosen station and car feed
 * openScan.
 */
package com.talnelin.scan.activity.nocar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.talnelin.base.utils.SPUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.dalnebex.library.SlideBottomLayout;
import com.uuzuche.lib_zxing.activity.CustomeScanActivity;
import com.yanzhenjie.permission.runtime.Permission;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.map.LocationHelper;
import com.talnelin.base.map.ScaleFactors;
import com.talnelin.base.map.adapter.PoiListAdapter;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.LocationEntity;
import com.talnelin.common.entity.NoCarInfor;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.adapter.ViewPagerAdapter;
import com.talnelin.common.views.listItem.NoCarOrderManagerItemViewModel;
import com.talnelin.common.views.listItem.NoCarSelectCarItemViewModel;
import com.talnelin.common.views.listItem.NoCarTrackItemViewModel;
import com.talnelin.network.common.api.bean.NoCarStationBean;
import com.talnelin.network.common.api.bean.QueryVehiclePositionResp;
import com.talnelin.network.common.api.bean.QueryVehicleStationResp;
import com.talnelin.network.common.api.bean.request.QueryVehicleBean;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.ActivityNocarMapBinding;
import com.talnelin.scan.viewmodel.NoCarMapViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class NoCarMapActivity extends MvvmActivity<ActivityNocarMapBinding, NoCarMapViewModel> implements OnGetPoiSearchResultListener,
        AdapterView.OnItemClickListener, PoiListAdapter.PoiItemListener, SlideBottomLayout.OnSlideListener {
    /**
     * Starts as the use-car name, and initData replaces it with the "MODULE_NAME" extra. It picks
     * the mode in initViews, prefixes every LiveDataBus key in observeLiveData, names the car
     * adapter and is passed as the scan event name.
     */
    private String moduleName = "用车";
    /**
     * Read from the "INTENT_DATA" boolean extra. In track mode, true together with an orderItem
     * makes loadMapData query only that order's vehicle and hide the search bar.
     */
    private boolean isTracking;
    // 百度地图对象
    private BaiduMap baiduMap;
    /**
     * Created in onCreate before super.onCreate, and destroyed in onDestroy; its results come back
     * to onGetPoiResult.
     */
    private PoiSearch poiSearch = null;
    /**
     * Results of the last successful POI search; onItemClick indexes it by list position, and
     * releaseResources clears it and sets it to null.
     */
    private List<PoiInfo> poiResults;
    /**
     * City of the last fix that handler processed.
     */
    private String city;
    /**
     * Marker bitmaps are loaded once, when the activity object is built, and are recycled in
     * onDestroy. markIcon is the normal station marker, selectIcon the selected one and movingIcon
     * the tracked car.
     */
    private BitmapDescriptor markIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_mark);
    private BitmapDescriptor waitIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_car_wait);
    private BitmapDescriptor movingIcon =  BitmapDescriptorFactory.fromResource(R.drawable.icon_car_moving);
    private BitmapDescriptor selectIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_mark_select);
    /**
     * Bound page state: mode flags, search text, and flags for stations loaded, car selected,
     * track data present, list expanded and POI list visible.
     */
    private BaiduMapPageEntity pageEntity;

    /**
     * Order passed as the "INTENT_SERIALIZABLE_EXTRA" extra. In track mode its VIN drives the
     * single-car query, and its text fields are copied into each track item.
     */
    private NoCarOrderManagerItemViewModel orderItem;
    /**
     * Coordinate of the currently selected spot. Before a new spot is selected, the handlers
     * redraw this point with the normal marker, so only the new spot keeps the selected icon.
     */
    private LatLng targetPoint;
    /**
     * Seeded from saved preferences in initData and replaced by each handled fix. The
     * nearest-station search measures from it, and requestLocationIfNeeded prompts only while it
     * is null.
     */
    private LatLng currentLocation;
    private LocationHelper locationHelper;
    /**
     * Both values are read from preferences when the activity object is built. deviceScan is keyed
     * by "DEVICE_SCAN" plus the job number, and when true the scan opens without a camera
     * permission request.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    private boolean deviceScan = SPUtils.getBooleanValue("DEVICE_SCAN" + jobNumber);
    /**
     * Holds the selected-station markers added by addSelectMarker. addPointMarker and addCarMarker
     * remove all of them before drawing, so a new selection replaces the earlier selected icon.
     */
    private ArrayList<Overlay> overlays = new ArrayList<Overlay>();
    /**
     * 当前站点内可使用的车辆列表数据
     */
    private ArrayList<NoCarSelectCarItemViewModel> carList = new ArrayList<>();
    /**
     * Built in initCarList; the car-click observer uses it to redraw a row that was deselected.
     */
    private RecyclerViewAdapter carListAdapter;
    /**
     * Station list from the last station response; every value in stationIndexMap is an index into
     * it.
     */
    private List<NoCarStationBean> stationList;
    /**
     * 当前选中的站点信息
     */
    private NoCarStationBean currentStation;
    /**
     * 站点坐标对应的站点序号
     */
    private HashMap<String, Integer> stationIndexMap = new HashMap<>();
    /**
     * 在途追踪列表
     */
    private ArrayList<NoCarTrackItemViewModel> trackList = new ArrayList<>();
    /**
     * Created only in track mode, by initTrackPager; the position observer hands it the track
     * list.
     */
    private ViewPagerAdapter trackPagerAdapter;
    /**
     * The car row whose select flag was last seen true. A click on a different row deselects this
     * one, and openScan reads its name and VIN.
     */
    private NoCarSelectCarItemViewModel selectedCar;

    /**
     * Builds the page state, title bar and map, then wires listeners, the car list, the track
     * pager in track mode only, and the data observers. The mode flags and the bus keys are fixed
     * from moduleName at this point.
     */
    @Override
    protected void initViews() {
        pageEntity = new BaiduMapPageEntity();
        binding.setMapPageEntity(pageEntity);
        // The mode comes from a substring of moduleName. A name containing neither text leaves
        // both flags false, and loadMapData then loads the use-car map.
        pageEntity.useCarMode = moduleName.contains("用车");
        pageEntity.trackMode = moduleName.contains("在途追踪");
        binding.setActivity(this);
        binding.setPageModel(new ClickHelper());
        binding.setTitleModel(new CommonTitleModel.Builder()
                .setNeedBlackBtnFlag(true)
                .setBackGroundColor(BaseApplication.getAppContext().getResources().getColor(R.color.white_70))
                .setTitleName(moduleName)
                .setTitleTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.color_333333))
                .setShowBackBtn(true)
                .create());
        // baiduMap must be set before setListeners adds map listeners and before
        // observeLiveData, whose observers clear and draw on it.
        baiduMap = binding.mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        binding.mapView.showZoomControls(false);
        // Starting zoom level; showMarkerAt zooms further, to 18, for a chosen POI.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15));
        setListeners();
        initCarList();
        // The position observer depends on trackPagerAdapter, which exists only when this branch
        // runs.
        if (pageEntity.trackMode) {
            initTrackPager();
        }
        observeLiveData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nocar_map;
    }

    @Override
    public NoCarMapViewModel createViewModel() {
        // The factory receives moduleName as it stands when the view model is created, plus an
        // empty second argument.
        return new ViewModelProvider(this, new NoCarMapViewModel.NoCarMapViewModelFactory(moduleName, ""))
                .get(NoCarMapViewModel.class);
    }

    @Override
    public void initData() {
        // The extras fill moduleName, isTracking and orderItem; missing extras give null or false.
        if (getIntent() != null) {
            String mapNameKey = "MODULE_NAME";
            moduleName = getIntent().getStringExtra(mapNameKey);
            String intentDataKey = "INTENT_DATA";
            isTracking = getIntent().getBooleanExtra(intentDataKey, false);
            String orderItemKey = "INTENT_SERIALIZABLE_EXTRA";
            orderItem = (NoCarOrderManagerItemViewModel) getIntent().getSerializableExtra(orderItemKey);
        }
        // Saved coordinates give a start position before any fix. Both strings must be non-empty,
        // or currentLocation stays null and onResume prompts for location. A non-numeric value
        // makes parseDouble throw NumberFormatException.
        String latKey = "LATIUDE";
        String lat = SPUtils.getStringValue(latKey);
        String lngKey = "LONGITUDE";
        String lng = SPUtils.getStringValue(lngKey);
        if (!TextUtils.isEmpty(lng) && !TextUtils.isEmpty(lat)) {
            currentLocation = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        poiSearch = PoiSearch.newInstance();
        // The location helper belongs to the application object; this screen only removes its
        // listener and stops it in onDestroy.
        locationHelper = ((BaseApplication)getApplication()).helper;
        // poiSearch must exist before setListeners registers this activity as its result listener.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Teardown runs in this order: bitmaps, POI search, location listener and helper, the
        // lists, then releaseResources.
        super.onDestroy();
        if (markIcon != null) {
            markIcon.recycle();
        }
        if (selectIcon != null) {
            selectIcon.recycle();
        }
        if (waitIcon != null) {
            waitIcon.recycle();
        }
        if (movingIcon != null) {
            movingIcon.recycle();
        }
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        if (locationHelper != null) {
            // The listener is removed before releaseResources sets handler to null, so no late fix
            // reaches a missing handler.
            locationHelper.removeLocationListener(bdLocationListener);
            locationHelper.stop();
        }
        if (trackList != null) {
            trackList.clear();
        }
        if (stationIndexMap != null) {
            stationIndexMap.clear();
        }
        releaseResources();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The map view gets the pause and resume calls of the activity.
        binding.mapView.onPause();
        // The last known position is kept so the resume reload can still pick the nearest station.
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
        // Each resume prompts for location if there is still no position, then reloads data for
        // the mode, so coming back from another screen redraws the stations.
        requestLocationIfNeeded();
        loadMapData();
    }

    /**
     * 订阅站点、轨迹、车辆选择及车辆位置数据
     */
    private void observeLiveData() {
        // Station responses redraw the map from scratch. The map and the index are cleared, each
        // station with non-zero coordinates gets a marker and an info window, and the station
        // nearest currentLocation is selected. Example: stations 800 m and 300 m away. Index 0
        // sets shortest to 800, then 300 < 800 makes index 1 the selection.
        String useCarMapKey = moduleName + "_use_car_map_data";
        LiveDataBus.get().with(useCarMapKey, QueryVehicleStationResp.class).observe(this, queryVehicleStationResp -> {
            if (queryVehicleStationResp != null && queryVehicleStationResp.stationList != null) {
                baiduMap.clear();
                stationIndexMap.clear();
                stationList = queryVehicleStationResp.stationList;
                LatLng target = null;
                // A value of -1 in both variables means nothing has been chosen yet, so the first
                // valid station always wins the first comparison.
                int currentDrawIndex = -1;
                //计算离给个站点的距离
                //计算最近的站点，然后选定该站点
                double shortestDistrance = -1.0D;
                //取出结果中的站点信息
                int size = stationList.size();
                for (int i = 0; i < size; i++) {
                    NoCarStationBean noCarStationBean = stationList.get(i);
                    //获取站点经纬度，将其换成百度地图需要的点
                    double lat = noCarStationBean.lat;
                    double lng = noCarStationBean.lng;
                    if (lat != 0 && lng != 0) {//排除某些异常站点信息
                        //站点经纬度
                        LatLng point = new LatLng(lat, lng);
                        // The key joins latitude and longitude as text, so 31.2 and 121.5 give
                        // "31.2121.5". A later lookup matches only when a tapped position yields
                        // exactly the same doubles.
                        stationIndexMap.put(point.latitude + "" + point.longitude, i);
                        //计算当前位置到站点的距离
                        double distrance = DistanceUtil.getDistance(currentLocation, point);
                        if (shortestDistrance == -1.0D || shortestDistrance > distrance) {
                            shortestDistrance = distrance;
                            currentDrawIndex = i;
                            if (BaseApplication.testMode) {
                                LogUtils.logInfo("shortestDistrance", "距离是" + distrance + "米,下标是" + i);
                            }
                            target = point;
                        }
                        //将站点在地图上进行标记
                        addPointMarker(point, false);
                        //地图标点信息显示窗口-站内可用车辆
                        ArrayList<NoCarSelectCarItemViewModel> vehicleList = noCarStationBean.vehicleList;
                        int count = vehicleList == null ? 0 : vehicleList.size();
                        // The window title is the station name with its vehicle count, for example
                        // "North(3)". A null vehicle list counts as 0.
                        showInfoWindow(point, noCarStationBean.name + "(" + count + ")");
                    }
                }
                //自动选择距离最近的站点进行选择
                if (target != null) {
                    targetPoint = target;
                    showSelectedStation(target);
                    selectStation(currentDrawIndex);
                }
                pageEntity.setStationLoaded(true);
            }
        });

        String trackCarMapKey =  moduleName + "_track_car_map_data";
        // Track-list responses only clear the map, and only when stations have been indexed;
        // nothing is drawn here.
        LiveDataBus.get().with(trackCarMapKey, ArrayList.class).observe(this, addressItemViewViewModels -> {
            if (stationIndexMap != null && stationIndexMap.size() > 0) {
                baiduMap.clear();
            }
        });
        String carClickKey = moduleName + moduleName + "_handleClickEvent";
        // The car-selected flag follows the clicked row, and any other row that was selected is
        // unset and redrawn, so at most one row stays selected. A deselect click leaves
        // selectedCar pointing at the row it deselected.
        LiveDataBus.get().with(carClickKey, NoCarSelectCarItemViewModel.class).observe(this, model -> {
            if (model != null) {
                pageEntity.setCarSelected(model.isSelectFlag());
                if (selectedCar != null && model != selectedCar) {
                    selectedCar.setSelectFlag(false);
                    carListAdapter.refreshItem(selectedCar);
                }
                if (model.isSelectFlag()) {
                    selectedCar = model;
                }
            }
        });
        String carPositionKey = moduleName + "_query_car_position_data";
        // Each position response builds one track item from the order's fields plus the response's
        // charge, range and position. It then shows the car marker and an info window. This path
        // uses trackPagerAdapter, which exists only in track mode, and orderItem.vehicleName for
        // the window title.
        LiveDataBus.get().with(carPositionKey, QueryVehiclePositionResp.class).observe(this, res -> {
            if (res != null) {
                if (stationIndexMap != null && stationIndexMap.size() > 0) {
                    baiduMap.clear();
                }
                LatLng target = new LatLng(res.lat, res.lon);
                NoCarTrackItemViewModel viewModel = new NoCarTrackItemViewModel();
                if (orderItem != null) {
                    viewModel.status = orderItem.status;
                    viewModel.address = orderItem.address;
                    viewModel.createTime = orderItem.createTime;
                    viewModel.vehicleName = orderItem.vehicleName;
                    viewModel.vin = orderItem.vin;
                    viewModel.stationName = orderItem.stationName;
                    viewModel.waybillNumber = orderItem.waybillNumber;
                    viewModel.detailAddr = orderItem.detailAddr;
                }
                viewModel.soc = res.soc;
                viewModel.socMileage = res.socMileage;
                viewModel.latitude = res.lat;
                viewModel.longitude = res.lon;
                // Each position response replaces the previous entry for this car, and the whole
                // list is handed to the pager again.
                trackList.clear();
                trackList.add(viewModel);
                trackPagerAdapter.setItems(trackList);
                pageEntity.setHasTrackData(trackList.size() > 0);
                // The car marker also centres the map on the reported position.
                addCarMarker(target, false);
                showInfoWindow(target, orderItem.vehicleName);
            }
        });
    }

    /**
     * 初始化在途追踪翻页
     */
    private void initTrackPager() {
        trackPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Keeps two pages on each side of the current one alive.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(trackPagerAdapter);
    }

    /**
     * 清空地图并在指定坐标显示标记
     */
    private void showMarkerAt(LatLng latLng) {
        // Clears every marker and window, hides the POI list, marks the chosen point and zooms to
        // 18 centred on it.
        baiduMap.clear();
        setPoiSearchVisible(false);
        MarkerOptions options = new MarkerOptions().position(latLng).icon(markIcon);
        baiduMap.addOverlay(options);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(18.0f);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * 添加地图的标记信息
     */
    private void addMarker(LatLng latLng, BitmapDescriptor icon) {
        MarkerOptions ooA = new MarkerOptions().position(latLng).icon(icon);
        // The returned overlay is not kept, so this marker goes away only when the whole map is
        // cleared.
        Overlay overlay = baiduMap.addOverlay(ooA);
    }

    /**
     * 地图标记信息窗口
     */
    private void showInfoWindow(LatLng target, String title) {
        // A new view is inflated for each window. The button passes the same coordinate to
        // handleMapPointClick, so tapping the window acts like tapping the station.
        View view = LayoutInflater.from(BaseApplication.getAppContext()).inflate(R.layout.mark_infor_window_layout, null);
        //获取组件并传值
        Button button = view.findViewById(R.id.button);
        button.setText(title);
        //点击窗口按钮时按站点点击处理
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleMapPointClick(target);
            }
        });
        // The window is offset by -50 dp from its point in track mode and by -40 dp otherwise.
        int offset = pageEntity.trackMode ? -(int) BaseApplication.getAppContext().getResources().getDimension(R.dimen.dp_50) :
                -(int) BaseApplication.getAppContext().getResources().getDimension(R.dimen.dp_40);
        InfoWindow infoWindow = new InfoWindow(view, target, offset);
        //在地图上显示信息窗口
        baiduMap.showInfoWindow(infoWindow, false);
    }

    /**
     * 绘制站点到地图
     *
     * @param target   站点坐标
     * @param needClear 是否需要清除地图上的所有标点
     */
    private void addPointMarker(LatLng target, boolean needClear) {
        // Removes the tracked selected markers first, so redrawing the old selection with markIcon
        // drops its selected icon. A null target, such as a targetPoint not yet set, draws
        // nothing. needClear true would wipe the whole map, and every call here passes false.
        if (target != null) {
            if (overlays != null && overlays.size() > 0) {
                baiduMap.removeOverLays(overlays);
                overlays.clear();
            }
            MarkerOptions options = new MarkerOptions().position(target).icon(markIcon);
            if (needClear) {
                baiduMap.clear();
            }
            baiduMap.addOverlay(options);
        }
    }

    /**
     * 追踪订单选中时，UI显示
     */
    private void showTrackItem(NoCarTrackItemViewModel selected) {

    }

    /**
     * 记录位置，位置抖动较小时取与上一次位置的中点
     */
    private Bundle recordLocation(BDLocation location) {
        // Keeps a short history of fixes and smooths small moves. Each stored entry adds distance
        // in metres divided by the elapsed milliseconds, divided again by 1000, times
        // scaleFactors[i]. For example, an entry 20 m away recorded 1000 ms ago adds 20 / 1000 /
        // 1000 = 0.00002 times its factor.
        Bundle bundle = new Bundle();
        // With fewer than two stored fixes there is no smoothing, and iscalculate is 0.
        if (!locationHistory.isEmpty() && locationHistory.size() >= 2) {
            //只保留最近的记录
            if (locationHistory.size() > 5) {
                // The oldest entry is dropped before the loop, so the loop reads at most five
                // entries, indexes 0 to 4 of scaleFactors, and the list holds at most six after
                // the append.
                locationHistory.removeFirst();
            }
            double distance = 0;
            for (int i = 0; i < locationHistory.size(); i++) {
                distance += (DistanceUtil.getDistance(new LatLng(locationHistory.get(i).location.getLatitude(), locationHistory.get(i).location.getLongitude()),
                        new LatLng(location.getLatitude(), location.getLongitude())) / (System.currentTimeMillis() - locationHistory.get(i).time) / 1000) * ScaleFactors.scaleFactors[i];
            }
            // A weighted sum strictly between the two bounds moves the fix to the midpoint with
            // the newest stored fix, for example latitudes 31.0 and 31.2 giving 31.1, and sets
            // iscalculate to 1.
            if (distance > 0.00000999 && distance < 0.00005) {
                location.setLongitude((locationHistory.get(locationHistory.size() - 1).location
                        .getLongitude() + location.getLongitude()) / 2);
                location.setLatitude((locationHistory.get(locationHistory.size() - 1).location
                        .getLatitude() + location.getLatitude()) / 2);
                bundle.putInt("iscalculate", 1);
            } else {
                bundle.putInt("iscalculate", 0);
            }
        } else {
            bundle.putInt("iscalculate", 0);
        }
        // The possibly averaged fix is always stored, and the returned bundle is never null.
        LocationEntity locationEntity = new LocationEntity();
        locationEntity.location = location;
        locationEntity.time = System.currentTimeMillis();
        locationHistory.add(locationEntity);
        return bundle;
    }

    /**
     * 选中一个站点，这个站点如果有车，显示在站点列表
     *
     * @param currentDrawIndex
     */
    private void selectStation(int currentDrawIndex) {
        //更新当前站点属性
        currentStation = stationList.get(currentDrawIndex);
        // currentDrawIndex must be a valid index into stationList. currentStation is what openScan
        // later sends to the scan screen.
        if (currentStation != null) {
            //更新站点列表的车辆信息
            carList = currentStation.vehicleList;
            if (carList != null && carList.size() > 0) {
                carListAdapter.setData(carList);
                showContent();
            } else {
                showEmptyView();
            }
            //同时更新其他数据
            binding.bottomAddressTv.setText(TextUtils.isEmpty(currentStation.address) ? "" : currentStation.address);
            binding.bottomNameTv.setText(TextUtils.isEmpty(currentStation.name) ? "" : currentStation.name);
        }
    }

    /**
     * 标记当前位置并移动地图到该位置
     */
    private void focusLocation(LatLng from) {
        // Adds a focus marker at the fix and moves the map centre there, keeping the zoom.
        addMarker(from, BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_focuse_mark));
        int size = trackList != null ? trackList.size() : 0;
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(from));
    }

    /**
     * Same steps as addPointMarker but with the moving-car icon, and the map is then centred on
     * the car.
     */
    private void addCarMarker(LatLng target, boolean needClear) {
        if (target != null) {
            if (overlays != null && overlays.size() > 0) {
                baiduMap.removeOverLays(overlays);
                overlays.clear();
            }
            MarkerOptions options = new MarkerOptions().position(target).icon(movingIcon);
            if (needClear) {
                baiduMap.clear();
            }
            baiduMap.addOverlay(options);
            moveMapCenter(target);
        }
    }

    private void setPoiSearchVisible(boolean visible) {
        pageEntity.setShowPoiSearch(visible);
    }

    private void showSelectedStation(LatLng target) {
        // A null target falls back to the stored targetPoint.
        addSelectMarker(target == null ? targetPoint : target, false);
    }

    /**
     * needAddPoint true clears the map first. The new marker is kept in overlays, so the next
     * addPointMarker or addCarMarker removes it.
     */
    private void addSelectMarker(LatLng target, boolean needAddPoint) {
        if (target != null) {
            MarkerOptions options = new MarkerOptions().position(target).icon(selectIcon);
            if (needAddPoint) {
                baiduMap.clear();
            }
            Overlay marker = baiduMap.addOverlay(options);
            if (marker != null) {
                overlays.add(marker);
            }
            moveMapCenter(target);
        }
    }

    private void moveMapCenter(LatLng target) {
        // Only the centre changes; zoom and rotation stay as they are.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(target);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * 处理地图点击事件
     *
     * @param target 站点坐标
     */
    private void handleMapPointClick(LatLng target) {
        // A tap away from an indexed station gives a null index and changes nothing. In use-car
        // mode it deselects the car, redraws the old station as normal, marks and stores the new
        // one and loads its vehicles, then returns. In track mode it redraws the old point and
        // moves the pager to the station index.
        if (stationIndexMap != null) {
            Integer stationIndex = stationIndexMap.get(target.latitude + "" + target.longitude);
            if (stationIndex != null
                    && pageEntity.useCarMode && stationList != null) {
                pageEntity.setCarSelected(false);
                //将之前选中的站点恢复为普通标记
                addPointMarker(targetPoint, false);
                NoCarStationBean stationBean = stationList.get(stationIndex);
                LatLng choosePoint = new LatLng(stationBean.lat, stationBean.lng);
                addSelectMarker(choosePoint, false);
                targetPoint = choosePoint;
                selectStation(stationIndex);
                return;
            }
            if (stationIndex != null
                    && pageEntity.trackMode) {
                addPointMarker(targetPoint, false);
                binding.viewPager.setCurrentItem(stationIndex);
            }
        }
    }

    @Override
    protected void loadData() {
        // Reloads through the same mode switch that onResume uses.
        loadMapData();
    }

    /**
     * 释放资源
     */
    private void releaseResources() {
        // Clears the POI results, drops pending handler messages and the handler, recycles
        // markIcon, and drops the view model, the location history and two bus registrations.
        if (poiResults != null) {
            poiResults.clear();
            poiResults = null;
        }
        if (handler != null) {
            // A null token removes every pending callback and message for this handler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (markIcon != null) {
            markIcon.recycle();
            markIcon = null;
        }
        viewModel = null;
        if (locationHistory != null) {
            locationHistory.clear();
            locationHistory = null;
        }
        LiveDataBus.get().unregister("dataList", this);
        LiveDataBus.get().unregister("isLastPage", this);
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        immersionBar.reset();
        immersionBar.transparentStatusBar();
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
    }

    public void doSearch() {
        // Hides the keyboard and reloads through loadMapData. The trimmed search text is read
        // here, but the loads it starts pass an empty query.
        KeyboardUtils.hideKeyboard(NoCarMapActivity.this);
        String param = pageEntity.getSearchContent().trim();
        loadMapData();
    }

    @Override
    public void onLocationReceived(BDLocation location) {
        // Only replaces currentLocation, and ignores null fixes; nothing is redrawn.
        if (location != null) {
            currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
        }
    }

    @Override
    public void onExpandChanged(boolean isExpand) {
        if (pageEntity != null) {
            pageEntity.setListExpandFlag(isExpand);
        }
    }

    public void handleClickDelIcon(View view) {
        if (!isValidClick(view)) {
            return;
        }
        if (pageEntity != null) {
            // Empties the bound search text.
            pageEntity.setSearchContent("");
        }
    }

    public void handleClickSearchBtn(View view) {
        if (!isValidClick(view)) {
            return;
        }
        String param = pageEntity.getSearchContent();
        // Empty text shows a toast and skips the search.
        if (!TextUtils.isEmpty(param)) {
            KeyboardUtils.hideKeyboard(view.getContext(), binding.searchEdit);
            doSearch();
        } else {
            String tipShow = "请输入搜索内容";
            ToastUtils.showToast(tipShow);
        }
    }

    public void jumpToOrderDetail(View view) {
        if (!isValidClick(view)) {
            return;
        }
        // Opens the delivery order detail screen with no extras.
        startActivity(new Intent(NoCarMapActivity.this, DeliveryOrderInforActivity.class));
    }

    public void jumpToScanActivity(View view) {
        if (!isValidClick(view)) {
            return;
        }
        // On devices flagged for scanning, the camera permission request is skipped.
        if (deviceScan) {
            openScan(moduleName);
        } else {
            checkCameraPermission(moduleName);
        }
    }
    private void checkCameraPermission(String intentData) {
        // Calls within 1500 ms of the last accepted one are ignored. If permission is granted the
        // scanner opens; if denied a toast explains why.
        if (System.currentTimeMillis() - reservedTimestamp5 > 1500) {
            reservedTimestamp5 = System.currentTimeMillis();
            requestPermissions(new PermissionCallback() {
                @Override
                public void onGranted() {
                    openScan(intentData);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast(BaseApplication.getAppContext(), "没有相机权限，暂时不能使用相机!");
                }
            }, Permission.Group.CAMERA);

        }
    }

    private void openScan(String scanEventName) {
        // Calls within 1000 ms of the last accepted one are ignored. This expects both a selected
        // station and a selected car, since their fields fill the NoCarInfor sent to the scanner.
        if (System.currentTimeMillis() - reservedTimestamp4 > 1000) {
            reservedTimestamp4 = System.currentTimeMillis();
            NoCarInfor nocarIntentData = new NoCarInfor();
            nocarIntentData.address = currentStation.address;
            nocarIntentData.stationId = currentStation.id;
            nocarIntentData.stationName = currentStation.name;
            nocarIntentData.vehicleName = selectedCar.name;
            nocarIntentData.vin = selectedCar.vin;
            Intent intent = new Intent(this, CustomeScanActivity.class);
            // The scan screen gets an always-scan flag, the station and car data, and the use-car
            // tab name.
            intent.putExtra("IS_SCAN_ALLWAYS", true);
            intent.putExtra("INTENT_DATA", nocarIntentData);
            String tabName = BaseApplication.getAppContext().getResources().getString(R.string.nocar_use_car_module_name);
            intent.putExtra("CURRENT_SCAN_TAB_NAME", tabName);
            startActivity(intent);
            LogUtils.logInfo("点击", "结束时间：" + System.currentTimeMillis());
        }
    }

    /**
     * 初始化车辆列表
     */
    private void initCarList() {
        // Refresh and load-more are turned off because the rows change only when selectStation
        // loads a station. The empty view shows until then.
        carListAdapter = new RecyclerViewAdapter(moduleName, moduleName);
        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        binding.listView.setAdapter(carListAdapter);
        setLoadSir(binding.listView);
        showEmptyView();
    }

    /**
     * 注册搜索框、地图及翻页监听
     */
    private void setListeners() {
        // Clearing the field reloads the map data; other edits wait for the search button.
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    loadMapData();
                }
            }
        });
        //添加地图点击监听事件
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                handleMapPointClick(latLng);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                targetPoint = mapPoi.getPosition();

            }
        });
        //地图点击标志监听
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // A tap on any marker, station or not, goes through the station lookup by its
                // exact position.
                LatLng target = marker.getPosition();
                handleMapPointClick(target);
                return false;
            }
        });
        poiSearch.setOnGetPoiSearchResultListener(this);
        binding.slideBottomLayout.setCallback(this);
        // ViewPager calls both this single listener and those added with addOnPageChangeListener,
        // so both onPageSelected handlers run for each page change.
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.viewPager.setCurrentItem(position);
                NoCarTrackItemViewModel selected = trackList.get(position);
                // The old selection is redrawn as normal first. The selection moves only when the
                // item's coordinates exactly match an indexed station.
                addPointMarker(targetPoint, false);
                if (stationIndexMap == null) {
                    return;
                }
                if (selected != null) {
                    Integer stationIndex = stationIndexMap.get(selected.latitude + "" + selected.longitude);
                    if (stationIndex == null) {
                        return;
                    }
                    //依据订单的位置信息确定站点信息
                    LatLng choosePoint = new LatLng(selected.latitude, selected.longitude);
                    targetPoint = choosePoint;
                    addSelectMarker(targetPoint, false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The selected track item is passed to showTrackItem.
                NoCarTrackItemViewModel viewModel = trackList.get(position);
                showTrackItem(viewModel);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 按当前模块加载地图数据
     */
    private void loadMapData() {
        // Track mode with isTracking and an order sends the order's VIN as JSON, for example
        // {"vin":...}, and hides the search bar. Track mode otherwise loads every tracked car, and
        // every other case loads the use-car station map.
        if (pageEntity.trackMode) {
            if (isTracking && orderItem != null) {
                Gson gson = new Gson();
                QueryVehicleBean queryVehicleBean = new QueryVehicleBean(orderItem.vin);
                String param = gson.toJson(queryVehicleBean);
                viewModel.loadSingleCar(param);
                binding.searchLayout.setVisibility(View.GONE);
            } else {
                viewModel.loadTrackCarMap("");
            }
        } else {
            viewModel.loadUseCarMap("");
        }
    }

    /**
     * 尚无当前位置时发起定位
     */
    private void requestLocationIfNeeded() {
        // Only prompts; the fix arrives later through the location listener and handler.
        if (currentLocation == null) {
            promptEnableLocation();
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null result is handled as not found. NO_ERROR stores the POIs and builds an adapter
        // with this activity as item listener. AMBIGUOUS_KEYWORD lists the suggested cities, so
        // cities A and B give "在A,B,找到结果". Any other status is ignored.
        SearchResult.ERRORNO status = poiResult != null ? poiResult.error : SearchResult.ERRORNO.RESULT_NOT_FOUND;
        if (status == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            baiduMap.clear();
            setPoiSearchVisible(false);
            String tipShow = "未找到结果";
            ToastUtils.showToast(tipShow);
        } else if (status == SearchResult.ERRORNO.NO_ERROR) {
            setPoiSearchVisible(true);
            baiduMap.clear();
            poiResults = poiResult.getAllPoi();
            PoiListAdapter poiListAdapter = new PoiListAdapter(this, poiResults);
            poiListAdapter.setItemListener(this);
        } else if (status == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            List<CityInfo> cities = poiResult.getSuggestCityList();
            String tipShow = "在";
            for (CityInfo cityInfo : cities) {
                tipShow += cityInfo.city;
                tipShow += ",";
            }
            tipShow += "找到结果";
            ToastUtils.showToast(tipShow);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes poiResults, and a POI without a location is ignored.
        PoiInfo poiInfo = poiResults.get(position);
        //获取到地图的定点
        if (poiInfo.getLocation() == null) {
            return;
        }
        //显示地图标记点
        showMarkerAt(poiInfo.getLocation());
    }
    /**
     * 定位结果回调
     */
    BDAbstractLocationListener bdLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // 仅处理网络定位与离线定位的结果
            if (location == null || !(location.getLocType() == BDLocation.TypeNetWorkLocation
                    || location.getLocType() == 66)) {
                return;
            }
            // recordLocation may average the fix in place and always returns a bundle. The fix is
            // added under "loc" and handed to handler for main-thread use.
            Message msg = handler.obtainMessage();
            Bundle bundle = recordLocation(location);
            if (bundle != null) {
                bundle.putParcelable("loc", location);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        }
    };
    /**
     * Recent fixes used by recordLocation for smoothing; releaseResources clears it and sets it to
     * null.
     */
    private LinkedList<LocationEntity> locationHistory = new LinkedList<LocationEntity>();
    /**
     * Built with no Looper argument while the activity object is constructed, so messages are
     * handled on the main thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Stores the city and position from the fix and focuses the map there; any
                // exception in this block is caught and ignored.
                BDLocation location = msg.getData().getParcelable("loc");
                int iscalculate = msg.getData().getInt("iscalculate");
                if (location != null) {
                    city = location.getCity();//获取城市
                    currentLocation = new com.baidu.mapapi.model.LatLng(
                            location.getLatitude(), location
                            .getLongitude());
                    focusLocation(currentLocation);
                }
            } catch (Exception e) {

            }
        }

    };
}
