/*
 * Shows a Baidu map for picking or navigating to a place in the city passed in the launching
 * intent. Each location fix is smoothed against a short history and posted to a handler, which
 * drops a marker and starts a city-limited POI search for the area extra or the fix's address.
 * Search results fill both a map overlay and a list, and choosing one centers the map and then
 * either opens Baidu navigation (app or web page) or returns the PoiInfo to the caller, depending
 * on navigationFlag and selectOnLocate. Map taps, POI taps and clearing the search box move the
 * single marker, and the poiSelected flag (set by a located fix, cleared by user taps) decides
 * whether a chosen result is returned.
 */
package com.talnelin.locker.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.map.LocationHelper;
import com.talnelin.base.map.PoiSearchOverlay;
import com.talnelin.base.map.ScaleFactors;
import com.talnelin.base.map.adapter.PoiListAdapter;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.LocationEntity;
import com.talnelin.locker.R;
import com.talnelin.locker.databinding.ActivityLocationBinding;
import com.talnelin.locker.pageentity.BaiduMapPageEntity;

import java.util.LinkedList;
import java.util.List;

/**
 * The activity is its own POI search listener, list item listener and adapter item listener, so
 * search results and list taps all arrive back in this class.
 */
public class LocationActivity extends MvvmActivity<ActivityLocationBinding, MvvmBaseViewModel> implements OnGetPoiSearchResultListener, AdapterView.OnItemClickListener, PoiListAdapter.PoiItemListener {
    private BaiduMapPageEntity mapPageEntity;
    /**
     * The position the single marker shows; map taps, POI taps and located fixes overwrite it.
     */
    private LatLng currentLatLng;
    /**
     * The last located position, kept so that clearing the search text can move the marker back to
     * it.
     */
    private LatLng originLatLng;

    private BaiduMap baiduMap;
    private String currentCity;
    private String city;
    private String area;
    private List<PoiInfo> poiList;
    /**
     * Page index sent with every search; the only other write is the reset to 0 when a search
     * finds nothing.
     */
    private int pageNum = 0;
    private LocationHelper locationHelper;
    private PoiSearch poiSearch = null;
    /**
     * True after a location fix has triggered a search; handlePoiSelected returns a result to the
     * caller only while this is false, so user taps clear it first.
     */
    private boolean poiSelected = false;
    public boolean selectOnLocate;
    public boolean navigationFlag = true;
    private boolean isCacheEnabled;
    /**
     * Sent as the coord_type parameter of both navigation URLs built in handlePoiSelected.
     */
    private String coordType = "bd09ll";
    private String addressText;
    private GeoCoder geoCoder;
    private BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_mark);
    /**
     * Recent fixes with their arrival times, used by smoothLocation to estimate speed; trimmed
     * there to at most six entries.
     */
    private LinkedList<LocationEntity> locationHistory = new LinkedList<>();

    // Releases the cached results, the marker icon and the location history.
    private void releaseReferences() {
        // Each part is cleared only when present, so the method still returns normally if some
        // references were already released.
        if (poiList != null) {
            poiList.clear();
            poiList = null;
        }
        viewModel = null;

        if (markerIcon != null) {
            markerIcon.recycle();
            markerIcon = null;
        }

        mapPageEntity = null;

        if (locationHistory != null) {
            locationHistory.clear();
            locationHistory = null;
        }
    }

    private void initListeners() {
        // The search icon and the image layout run the same check: an empty query shows a toast,
        // and a non-empty one hides the keyboard and searches.
        binding.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mapPageEntity.getSearchContent();
                if (!TextUtils.isEmpty(content)) {
                    KeyboardUtils.hideKeyboard(v.getContext(), binding.searchInput);
                    searchPoi(content);
                } else {
                    ToastUtils.showToast("请输入搜索内容");
                }
            }
        });
        binding.imgSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mapPageEntity.getSearchContent();
                if (!TextUtils.isEmpty(content)) {
                    KeyboardUtils.hideKeyboard(v.getContext(), binding.searchInput);
                    searchPoi(content);
                } else {
                    ToastUtils.showToast("请输入搜索内容");
                }
            }
        });
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box undoes a search: the marker goes back to the located position
                // and the result list is hidden.
                if (TextUtils.isEmpty(s.toString())) {
                    currentLatLng = originLatLng;
                    setPoiSearchVisible(false);
                    showCurrentLocationMarker();
                }
            }
        });
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                poiSelected = false;
                reverseGeocode(marker.getPosition());
                // Returning true consumes the click; onGetPoiResult later replaces this listener
                // with the result overlay.
                return true;
            }
        });
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                poiSelected = false;
                // Taps within 1000 ms of the last accepted tap are ignored, e.g. a second tap 400
                // ms later does nothing.
                if (System.currentTimeMillis() - lastClickTime > 1000) {
                    lastClickTime = System.currentTimeMillis();
                    currentLatLng = latLng;
                    reverseGeocode(currentLatLng);
                    showCurrentLocationMarker();
                }
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                poiSelected = false;
                currentLatLng = mapPoi.getPosition();
                reverseGeocode(currentLatLng);
                showCurrentLocationMarker();
            }
        });
        poiSearch.setOnGetPoiSearchResultListener(this);
    }

    /**
     * Clears every overlay, including search results, so only one marker stays on the map; does
     * nothing until a position is known.
     */
    private void showCurrentLocationMarker() {
        if (currentLatLng != null) {
            String.format(addressText + ",当前经度： %f 当前纬度：%f", currentLatLng.longitude, currentLatLng.latitude);
            MarkerOptions overlayOptions = new MarkerOptions()
                    .position(currentLatLng)
                    .icon(markerIcon);
            baiduMap.clear();
            baiduMap.addOverlay(overlayOptions);

        }
    }

    /**
     * Clears the map and hides the result list before marking the point, then centers on it at
     * zoom 18.
     */
    private void moveToLocation(LatLng latLng) {
        baiduMap.clear();
        setPoiSearchVisible(false);
        MarkerOptions overlayOptions = new MarkerOptions()
                .position(latLng)
                .icon(markerIcon);
        baiduMap.addOverlay(overlayOptions);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng);
        builder.zoom(18f);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    private void handlePoiSelected(PoiInfo poiInfo) {
        LatLng latLng = poiInfo.getLocation();
        if (latLng != null) {
            moveToLocation(latLng);
            // In navigation mode the chosen place opens in the Baidu Maps app when its package is
            // installed; otherwise the same parameters, plus output=html, go to the web marker
            // page. The search text is encoded as both title and content.
            if (navigationFlag) {
                Intent intent;
                if (ExpressUtils.isAppInstalled(BaseApplication.getAppContext(), "com.baidu.BaiduMap")) {
                    intent = new Intent();
                    StringBuilder url = new StringBuilder("location=" + latLng.latitude + "," + latLng.longitude + "&title=" + Uri.encode(mapPageEntity.getSearchContent()) + "&content=" + Uri.encode(mapPageEntity.getSearchContent()) + "&traffic=on&src=andr.baidu.openAPIdemo&coord_type=" + coordType);
                    intent.setData(Uri.parse("baidumap://map/marker?" + url.toString()));
                } else {
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    StringBuilder url = new StringBuilder("location=" + latLng.latitude + "," + latLng.longitude + "&title=" + Uri.encode(mapPageEntity.getSearchContent()) + "&content=" + Uri.encode(mapPageEntity.getSearchContent()) + "&traffic=on&output=html&src=webapp.baidu.openAPIdemo&coord_type=" + coordType);
                    intent.setData(Uri.parse("http://api.map.baidu.com/marker?" + url.toString()));
                }
                startActivity(intent);
            } else {
                // Outside navigation mode the result is returned only when selection on locate is
                // enabled and the choice came from the user rather than from a located fix.
                if (selectOnLocate && !poiSelected) {
                    returnPoiResult(poiInfo);
                }
            }
        }
    }


    @Override
    protected void loadData() {

    }

    @Override
    public void finish() {
        // References are released only after the base finish has run.
        super.finish();
        releaseReferences();
    }

    public void searchPoi(String searchText) {
        // With no city from the intent no search is sent; results are limited to that city.
        if (!TextUtils.isEmpty(city)) {
            KeyboardUtils.hideKeyboard(this);
            poiSearch.searchInCity(new PoiCitySearchOption()
                    .city(city)
                    .keyword(searchText)
                    .pageNum(pageNum)
                    .cityLimit(true)
                    .scope(2));
        }
    }

    public void onClidkDelImg(View v) {
        if (mapPageEntity != null) {
            mapPageEntity.setSearchContent("");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before the base onCreate because initListeners registers this activity as its
        // result listener.
        poiSearch = PoiSearch.newInstance();
        if (isCacheEnabled) {
            locationHelper = ((BaseApplication) getApplication()).helper;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view, POI search and geocoder are released here, and the location listener is
        // detached before the shared helper is stopped.
        if (markerIcon != null) {
            markerIcon.recycle();
        }
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        if (locationHelper != null) {
            locationHelper.removeLocationListener(bdLocationListener);
            locationHelper.stop();
        }
        if (binding != null) {
            binding.mapView.onDestroy();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult result) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult result) {

    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // A missing result or not-found error resets the page, clears the map and hides the list;
        // this check comes before isFinishing, so the toast can still appear while the activity
        // closes.
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            pageNum = 0;
            baiduMap.clear();
            setPoiSearchVisible(false);
            ToastUtils.showToast(BaseApplication.getAppContext(), "未找到结果");
            return;
        }
        if (isFinishing()) {
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            setPoiSearchVisible(true);
            baiduMap.clear();
            // Drawing waits for the next layout pass so that the measured height of the now
            // visible result panel can be used as bottom padding when zooming to the markers; the
            // listener removes itself so it runs only once.
            binding.searchLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    PoiSearchOverlay overlay = new PoiSearchOverlay(baiduMap);
                    // From here marker taps go to the overlay instead of the reverse-geocode
                    // listener set in initListeners.
                    baiduMap.setOnMarkerClickListener(overlay);
                    overlay.setPoiResult(result);
                    overlay.drawOverlays();
                    overlay.zoomToMarkers(50, 50, 50, binding.searchLayout.getMeasuredHeight());
                    binding.searchLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            poiList = result.getAllPoi();
            // A single hit is handled at once, as if chosen from the list; with two or more hits
            // the list is shown for the user to choose.
            if (poiList.size() == 1) {
                handlePoiSelected(poiList.get(0));
            } else {
                PoiListAdapter adapter = new PoiListAdapter(this, poiList);
                adapter.setItemListener(this);
                binding.poiList.setAdapter(adapter);
                binding.poiList.setOnItemClickListener(this);
            }

        } else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            // For an ambiguous keyword the toast lists each suggested city followed by a comma.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("在");
            for (CityInfo cityInfo : result.getSuggestCityList()) {
                stringBuilder.append(cityInfo.city);
                stringBuilder.append(",");
            }
            stringBuilder.append("找到结果");
            ToastUtils.showToast(stringBuilder.toString());
        }
    }


    @Override
    public void onItemClick(AdapterView<?> view, View v, int position, long id) {
        PoiInfo poiInfo = poiList.get(position);
        // List entries without coordinates are ignored, so they can neither move the map nor be
        // returned.
        if (poiInfo.getLocation() == null) {
            return;
        }
        // A list tap counts as a user choice, so in select mode it may return the result.
        poiSelected = false;
        handlePoiSelected(poiInfo);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
        // Location also starts from initViews, so the first resume after creation calls
        // startLocation a second time.
        startLocation();
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            String province = getIntent().getStringExtra("LOCATION_PROVINCE");
            city = getIntent().getStringExtra("LOCATION_CITY");
            area = getIntent().getStringExtra("LOCATION_AREA");
            // Navigation mode is on unless the caller passes false under this key.
            navigationFlag = getIntent().getBooleanExtra("TAVIGATION_FLAG", true);
            double longitude = getIntent().getDoubleExtra("LONGITUDE", 0);
            double latitude = getIntent().getDoubleExtra("LATITUDE", 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        // No view model is created for this screen.
        return null;
    }

    @Override
    protected void initViews() {
        mapPageEntity = new BaiduMapPageEntity();
        binding.setMapPageEntity(mapPageEntity);
        binding.setTitleModel(new CommonTitleModel(true, "导航"));
        binding.setTitleHandler(new ClickHelper());
        binding.setActivity(this);
        baiduMap = binding.mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // The starting zoom is 15, and a later chosen result zooms to 18.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15));
        startLocation();
        initListeners();
    }

    BDAbstractLocationListener bdLocationListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                // Only fixes with these two location types are smoothed and passed on; others are
                // dropped.
                if (location.getLocType() == 161 || location.getLocType() == 66) {
                    Message locMsg = handler.obtainMessage();
                    Bundle locData;
                    locData = smoothLocation(location);
                    if (locData != null) {
                        // The fix, possibly with averaged coordinates, goes in the same bundle as
                        // the iscalculate flag set by smoothLocation.
                        locData.putParcelable("loc", location);
                        locMsg.setData(locData);
                        handler.sendMessage(locMsg);
                    }
                }
            }
        }
    };

    /**
     * Created on the thread that builds the activity, so fixes from the listener are applied on
     * that thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                BDLocation location = msg.getData().getParcelable("loc");
                int iscalculate = msg.getData().getInt("iscalculate");
                if (location != null) {
                    // A fix whose city does not contain the requested city is ignored, and so is
                    // any exception raised while handling the fix.
                    if (location.getCity().contains(city)) {
                        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                        currentCity = location.getCity();
                        currentLatLng = latLng;
                        originLatLng = latLng;
                        // Fixes that smoothLocation averaged get the focus icon; others get the
                        // normal marker icon.
                        BitmapDescriptor bmDescriptor = BitmapDescriptorFactory.fromResource(iscalculate == 0
                                ? R.drawable.icon_openmap_mark : R.drawable.icon_openmap_focuse_mark);
                        MarkerOptions options = new MarkerOptions()
                                .position(latLng)
                                .icon(bmDescriptor);
                        baiduMap.addOverlay(options);
                        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
                        if (!poiSelected) {
                            poiSelected = true;
                        }
                        // The area extra is searched when given; otherwise the fix's own street
                        // address is searched.
                        searchPoi(!TextUtils.isEmpty(area) ? area : location.getAddress().address);
                    }

                }

            } catch (Exception e) {
            }
        }
    };

    // Averages the new fix with the last one when the weighted speed over the recent fixes is small.
    private Bundle smoothLocation(BDLocation location) {
        Bundle locData = new Bundle();
        LocationEntity entity;
        // The first two fixes are stored as they are, because the score needs at least two earlier
        // points.
        if (locationHistory.isEmpty() || locationHistory.size() < 2) {
            entity = new LocationEntity();
            entity.location = location;
            entity.time = System.currentTimeMillis();
            locData.putInt("iscalculate", 0);
        } else {
            // With six stored fixes the oldest is dropped before scoring, so the loop covers at
            // most five and reads ScaleFactors at indices 0 to 4.
            if (locationHistory.size() > 5) {
                locationHistory.removeFirst();
            }
            double score = 0;
            for (int i = 0; i < locationHistory.size(); ++i) {
                LatLng lastPoint = new LatLng(locationHistory.get(i).location.getLatitude(), locationHistory.get(i).location.getLongitude());
                LatLng curPoint = new LatLng(location.getLatitude(), location.getLongitude());
                double distance = DistanceUtil.getDistance(lastPoint, curPoint);
                // The distance is divided by elapsed milliseconds and then by 1000; e.g. 10 m over
                // 2000 ms gives 10 / 2000 / 1000 = 0.000005, which is then multiplied by the
                // weight for that index.
                double curspeed = distance / (System.currentTimeMillis() - locationHistory.get(i).time) / 1000;
                score += curspeed * ScaleFactors.scaleFactors[i];
            }
            // Only a score strictly between the two bounds averages the new fix with the newest
            // stored one; e.g. longitudes 116.30 and 116.32 become 116.31. Larger or smaller
            // scores keep the raw fix.
            if (score > 0.00000999 && score < 0.00005) {
                location.setLongitude((location.getLongitude() + locationHistory.get(locationHistory.size() - 1).location.getLongitude()) / 2);
                location.setLatitude((location.getLatitude() + locationHistory.get(locationHistory.size() - 1).location.getLatitude()) / 2);
                locData.putInt("iscalculate", 1);
            } else {
                locData.putInt("iscalculate", 0);
            }
            entity = new LocationEntity();
            entity.location = location;
            entity.time = System.currentTimeMillis();
        }
        // The fix is stored after any averaging, so the next call compares against the smoothed
        // position.
        locationHistory.add(entity);
        return locData;
    }

    private void reverseGeocode(LatLng latLng) {
        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
        }
        // Asks for up to 100 nearby POIs on the first page around the tapped point.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng).pageNum(0).pageSize(100));
    }

    private void returnPoiResult(PoiInfo poiInfo) {
        // -1 is Activity.RESULT_OK; the chosen PoiInfo is added to the launching intent under
        // "LOCATION" and sent back.
        setResult(-1, getIntent().putExtra("LOCATION", poiInfo));
        finish();
    }

    private void setPoiSearchVisible(boolean visible) {
        // Does nothing once releaseReferences has cleared the page entity.
        if (mapPageEntity != null) {
            mapPageEntity.setShowPoiSearch(visible);
        }
    }
}
