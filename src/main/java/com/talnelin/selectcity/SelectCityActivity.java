/*
 * Lets the user pick a city and returns it to the caller as the ACTIVITY_RESULT extra with
 * RESULT_OK. initViews loads the saved history, wires the side index and the search box, and
 * starts a background thread. That thread parses province.json into a flat city list and a hot
 * province list, then posts message 1001. The main-thread handler reacts by building the list
 * header and adapters once. Province and history clicks arrive through the provinceName and
 * cityName bus channels, and a history city or the located city ends with finishWithCity; finish
 * then clears every list, the handler and both bus registrations.
 */
package com.talnelin.selectcity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import androidx.annotation.NonNull;

import com.talnelin.base.utils.SPUtils;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.bean.BaseCityBean;
import com.talnelin.common.bean.CityBean;
import com.talnelin.common.bean.GetJsonDataUtil;
import com.talnelin.common.bean.ProvinceBean;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.selectcity.databinding.ActivitySelectCityBinding;
import com.talnelin.selectcity.entity.SelectCityPageEntity;
import com.talnelin.selectcity.view.PinyinUtils;
import com.talnelin.selectcity.view.SideBar;
import com.talnelin.selectcity.view.SortLetterComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

public class SelectCityActivity extends MvvmActivity<ActivitySelectCityBinding, MvvmBaseViewModel> {


    /*************        定位信息        ***************/
    private String locatedCity; //当前定位到的城市

    /*************        页面配置对象        ***************/
    private SelectCityPageEntity pageEntity;

    /**
     * 定位按钮
     */
    private Button cityNameButton;

    /**
     * 显示所有城市的列表
     */
    private CityListAdapter cityListAdapter;
    /**
     * 显示热门省份的列表
     */
    private ProvinceGridAdapter provinceAdapter;
    /**
     * 显示历史城市的列表
     */
    private CityGridAdapter historyAdapter;

    /**
     * 上一次点击的省份
     */
    private ProvinceBean selectedProvince;

    /**
     * Name of the placeholder entries added to the history and province lists; the provinceName
     * observer matches on it. clearData sets it to null.
     */
    private String switchCityLabel = BaseApplication.getAppContext().getResources().getString(R.string.switch_city);
    /**
     * 热门省份列表
     */
    private ArrayList<ProvinceBean> hotProvinceList = new ArrayList<ProvinceBean>();
    /**
     * 历史城市列表
     */
    private ArrayList<BaseCityBean> historyCityList = new ArrayList<BaseCityBean>();

    /**
     * All parsed provinces plus the switch-city placeholder at the end; the observer shows it in
     * the province grid when the 'more' entry is pressed.
     */
    private ArrayList<ProvinceBean> provinceList;

    private GridView hotProvinceGrid;

    private GridView historyCityGrid;

    /**
     * Flat list of every city from every province, filled on the parsing thread and then replaced
     * on the main thread by sorted copies in showCityList.
     */
    private ArrayList<CityBean> cityList = new ArrayList<CityBean>();

    /**
     * Set before the parsing thread starts and nulled in clearData; parseCities reads it once, so
     * its null check and its send use the same reference.
     */
    private SelectCityActivity.UpdateHandler uiHandler;


    /**
     * Text that is only spaces passes the emptiness check, trims to "", and filterCities("") then
     * shows every city instead of a toast.
     */
    public void clickSearch(View v) {
        if (isValidClick(v)) {
            if (!TextUtils.isEmpty(pageEntity.getSearchContent())) {
                KeyboardUtils.hideKeyboard(this);
                filterCities(pageEntity.getSearchContent().trim());
            } else {
                ToastUtils.showToast("请输入搜索内容");
            }
        }
    }

    @Override
    public boolean shouldShowLoadingDialog() {
        return false;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initViews() {

        // The handler is created here, on the main thread, before loadCitiesInBackground starts the
        // thread that posts 1001 to it.
        uiHandler = new UpdateHandler();
        pageEntity = new SelectCityPageEntity();
        binding.setPageEntity(pageEntity);
        binding.setActivity(this);
        binding.setTitleModel(new CommonTitleModel(true, BaseApplication.getAppContext().getResources().getString(R.string.global_app_name)));
        binding.setPresenter(new ClickHelper());

        // loadHistoryCities runs before the parsing thread starts, so historyCityList is ready by
        // the time buildHeaderView reads it.
        loadHistoryCities();
        setupListeners();
        loadCitiesInBackground();
        setLiveDataObserver();
    }


    @Override
    protected void onResume() {
        super.onResume();
        promptEnableLocation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_city;
    }

    private void loadHistoryCities() {

        // If storage gives null, no placeholder is added and buildHeaderView skips the history
        // grid; an empty list gets one switch-city placeholder with code -1.
        historyCityList = SPUtils.getArrayEntity("HISTORY_SELECT_CITY", BaseCityBean.class);

        if (historyCityList != null && historyCityList.size() == 0) {
            BaseCityBean historyCity = new BaseCityBean();
            historyCity.setCode("-1");
            historyCity.setName(switchCityLabel);
            historyCityList.add(historyCity);
        }
        binding.sideBar.setTextView(binding.dialog);
    }

    private void setupListeners() {
        //设置右侧SideBar触摸监听
        binding.sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String letter) {
                //该字母首次出现的位置
                int position = cityListAdapter.getPositionForSection(letter.charAt(0));
                // The header added in showCityList takes ListView position 0, so adapter position
                // p is at list position p + 1; -1 means no city starts with that letter.
                if (position != -1) {
                    binding.countryList.setSelection(position + 1);
                }
            }
        });

        //ListView的点击事件
        binding.countryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        //根据输入框输入值的改变来过滤搜索
        binding.searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke refilters the list with the trimmed text.
                filterCities(s.toString().trim());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }

    private void loadCitiesInBackground() {
        // The loading dialog stays up until showCityList hides it after parsing.
        showLoadingDialog();

        // Parsing runs off the main thread; what it produces reaches the UI only through the 1001
        // message handled by UpdateHandler.
        new Thread(new Runnable() {

            @Override
            public void run() {
                parseCities();
            }
        }).start();
    }


    private void parseCities() {
        // finish (clearData) may null the fields while this thread still runs, so it keeps its own
        // references to the lists and reads uiHandler once before posting.
        ArrayList<ProvinceBean> hotProvinceList = this.hotProvinceList;
        ArrayList<CityBean> cityList = this.cityList;
        String json = new GetJsonDataUtil().getJson(BaseApplication.getAppContext(), "province.json");
        // Also stored in the field, so the observer's 'more' branch can later show all provinces.
        ArrayList<ProvinceBean> provinceList = this.provinceList = parseProvinceJson(json);
        for (int i = 0; i < provinceList.size(); i++) {
            //起到重置list的作用
            ArrayList<CityBean> cityItemList = new ArrayList<>();
            // The first five provinces in file order become hot provinces; with fewer than five,
            // all of them are hot.
            if (i < 5) {
                hotProvinceList.add(provinceList.get(i));
            }
            ArrayList<CityBean> tempCityItemList = new ArrayList<>();
            // Each province's cities are appended in order, so cityList holds all of province 0's
            // cities, then province 1's, and so on.
            for (int j = 0; j < provinceList.get(i).getCityList().size(); j++) {
                cityItemList.add(provinceList.get(i).getCityList().get(j));
            }
            tempCityItemList.addAll(cityItemList);
            cityList.addAll(tempCityItemList);

        }

        LogUtils.logInfo("SelectCityActivity", cityList.toArray().toString());
        // The switch-city placeholder goes after the real provinces, so it appears last in the
        // full province grid; it has no city list, and the provinceName observer uses that to
        // choose its branch.
        if (provinceList != null && provinceList.size() > 0) {
            ProvinceBean switchCityProvince = new ProvinceBean();
            switchCityProvince.setName(switchCityLabel);
            provinceList.add(switchCityProvince);
        }

        // With five or more provinces the hot grid ends with six entries, five provinces plus
        // 'more'; with three it has four. 'More' has no city list and is not the placeholder, so
        // pressing it takes the observer's last branch.
        if (hotProvinceList != null && hotProvinceList.size() > 0) {
            ProvinceBean moreProvince = new ProvinceBean();
            moreProvince.setName("更多");
            hotProvinceList.add(moreProvince);
        }

        UpdateHandler uiHandler = this.uiHandler;
        if (uiHandler != null) {
            uiHandler.sendEmptyMessage(1001);
        }
    }

    /**
     * 构建列表头部: 定位城市按钮、热门省份和历史城市.
     */
    private View buildHeaderView() {
        // Inflated without a parent and added as a ListView header, so it scrolls with the city
        // list.
        View view = getLayoutInflater().inflate(R.layout.headview, null);
        hotProvinceGrid = view.findViewById(R.id.gv_hot_province);
        historyCityGrid = view.findViewById(R.id.gv_history_select_city);
        cityNameButton = view.findViewById(R.id.btn_city_name);

        // Shows the located city if onLocationReceived already ran; otherwise it shows waiting
        // text that onLocationReceived later replaces.
        cityNameButton.setText(!TextUtils.isEmpty(locatedCity) ? locatedCity : "定位中……");
        cityNameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(locatedCity)) {
                    // Picks the first city, in the list's current order, whose name contains the
                    // located name; with no match, or with no located city yet, the click does
                    // nothing.
                    for (BaseCityBean bCityBean : cityList) {
                        if (bCityBean.getName().contains(locatedCity)) {
                            bCityBean.codeType = 1;
                            finishWithCity(bCityBean);
                            break;
                        }
                    }
                }
            }
        });


        //热门省份表
        provinceAdapter = new ProvinceGridAdapter(getApplicationContext(), R.layout.gridview_item, hotProvinceList);
        //历史城市
        if (historyCityList != null) {
            // A null history list leaves historyAdapter null and the history grid without an
            // adapter.
            historyAdapter = new CityGridAdapter(getApplicationContext(), R.layout.gridview_item, historyCityList);
            historyCityGrid.setAdapter(historyAdapter);
        }

        hotProvinceGrid.setAdapter(provinceAdapter);


        return view;
    }



    /**
     * finish also runs clearData, so no field may be read after this call.
     */
    private void finishWithCity(BaseCityBean city) {
        Intent intent = new Intent();
        city.getName();
        // Both callers set codeType to 1 on the city before passing it here.
        intent.putExtra("ACTIVITY_RESULT", city);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * 解析城市json代码
     */
    public ArrayList<ProvinceBean> parseProvinceJson(String provinceJSON) {
        // Each array element is turned back into a string and parsed by Gson; malformed input
        // stops at the failing element and returns the provinces parsed so far, possibly none.
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(provinceJSON);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    /**
     * Clears the search text and shows the full list again; does nothing once clearData has nulled
     * pageEntity.
     */
    public void onClidkDelImg(View v) {
        if (pageEntity != null && isValidClick(v)) {
            pageEntity.setSearchContent("");
            filterCities("");
        }
    }


    /**
     * A non-static inner handler built with the no-argument constructor binds to the looper of the
     * thread that creates it, which is the main thread in initViews.
     */
    public class UpdateHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1001:
                    showCityList();
                    break;
                default:
                    break;
            }
        }
    }

    private void showCityList() {
        // reservedFlag is set before the work, so a repeated 1001 message finds it true and does
        // nothing.
        if (!reservedFlag) {
            reservedFlag = true;
            //默认执行
            cityList = buildCityItems(cityList);
            // cityList now holds copies that carry only name, code and sort letter; sorting them
            // by letter is what the side index positions rely on.
            Collections.sort(cityList, new SortLetterComparator());
            cityListAdapter = new CityListAdapter(SelectCityActivity.this, cityList);

            // The header is added before the adapter is set, which gives the one-position offset
            // the side index listener adds back.
            binding.countryList.addHeaderView(buildHeaderView());
            binding.countryList.setAdapter(cityListAdapter);

            hideLoadingDialog();

        }
    }

    /**
     * 填充城市项.
     * <p>根据城市项里的名字返回其拼音、首字母.
     */
    private ArrayList<CityBean> buildCityItems(List<CityBean> models) {
        ArrayList<CityBean> cityItemList = new ArrayList<CityBean>();
        // Each distinct first letter is collected once for the side index.
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < models.size(); i++) {
            CityBean cityBean = new CityBean();
            cityBean.setName(models.get(i).getName());             //城市名字
            cityBean.setCode(models.get(i).getCode());            //城市编码
            // 汉字转换成拼音
            String pinyin = PinyinUtils.toPinyin(models.get(i).getName());
            // Only the first pinyin character is used, uppercased; for example, a name whose
            // pinyin starts with 'shang' gets S. A first character outside A to Z leaves the sort
            // letter unset and adds nothing to the index.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                cityBean.setSortLetters(sortString.toUpperCase());
                //去掉相同的字母
                if (!list.contains(sortString))
                    list.add(sortString);
            }
            cityItemList.add(cityBean);
        }
        Collections.sort(list);//排序
        // Every call replaces the side index with this list's letters, so choosing a province
        // narrows the index to that province's cities.
        binding.sideBar.setIndexText(list);//导入列表
        return cityItemList;
    }

    /**
     * 显示搜索到的城市名字列表.
     * <p>把过滤后的列表交给Adapter，更新ListView的显示内容.
     */
    private void filterCities(String keywords) {
        List<CityBean> filterCityList = new ArrayList<CityBean>();

        // Empty keywords show cityList itself, and the sort below then reorders cityList in place.
        if (TextUtils.isEmpty(keywords)) {
            filterCityList = cityList;
        } else {
            filterCityList.clear();
            for (CityBean cityBean : cityList) {
                String cityName = cityBean.getName();
                // A city matches when its name contains the keyword anywhere, ignoring case, or
                // when its pinyin starts with the keyword; for example, 'BEI' can match through
                // the pinyin prefix alone.
                if (cityName.toUpperCase().indexOf(
                        keywords.toString().toUpperCase()) != -1
                        || PinyinUtils.toPinyin(cityName).toUpperCase()
                        .startsWith(keywords.toString().toUpperCase())) {
                    filterCityList.add(cityBean);
                }
            }
        }

        //排序
        Collections.sort(filterCityList, new SortLetterComparator());
        // Requires cityListAdapter, which is created in showCityList.
        cityListAdapter.setCityList(filterCityList);
    }


    private void selectProvince(ProvinceBean item) {
        // Does nothing when the hot list is empty. Otherwise the item is flagged, the previous
        // item is unflagged, and an item not found by contains overwrites index 0; for example,
        // picking the seventh province from the full grid replaces the first hot province.
        if (null != hotProvinceList && hotProvinceList.size() > 0) {
            item.mSelectFlag = true;
            if (null != selectedProvince) {
                selectedProvince.mSelectFlag = false;
            }
            selectedProvince = item;
            if (!hotProvinceList.contains(item)) {
                hotProvinceList.set(0, item);
            }
            hotProvinceGrid.setAdapter(null);
            provinceAdapter = new ProvinceGridAdapter(getApplicationContext(), R.layout.gridview_item, hotProvinceList);
            hotProvinceGrid.setAdapter(provinceAdapter);
        }
    }

    private void setLiveDataObserver() {
        LiveDataBus.get().with("provinceName",ProvinceBean.class)
                .observe(this, new androidx.lifecycle.Observer<ProvinceBean>() {
                    @Override
                    public void onChanged(ProvinceBean event) {
                        if (event != null) {
                            // The branch depends on what the pressed entry carries: a real
                            // province has a city list, the switch placeholder has none but has
                            // the placeholder name, and 'more' has neither.
                            if (event.getCityList() != null) {
                                // The province's own list is replaced by sorted copies, so the
                                // city list and the side index show only that province.
                                event.setCityList(buildCityItems(event.getCityList()));
                                Collections.sort(event.getCityList(), new SortLetterComparator());
                                if (cityListAdapter != null) {
                                    cityListAdapter.setCityList(event.getCityList());
                                }
                                selectProvince(event);
                            } else if (switchCityLabel.equals(event.getName())) {
                                selectProvince(event);

                                // The result is discarded; the call only rebuilds the side index
                                // from all cities before filterCities("") shows cityList again.
                                buildCityItems(cityList);

                                filterCities("");
                            } else {
                                // 'More' shows provinceList in the province grid without changing
                                // the city list or the selection.
                                if (null != hotProvinceGrid) {

                                    hotProvinceGrid.setAdapter(null);
                                    provinceAdapter = new ProvinceGridAdapter(getApplicationContext(), R.layout.gridview_item, provinceList);
                                    hotProvinceGrid.setAdapter(provinceAdapter);
                                }
                            }
                        }
                    }
                });

        LiveDataBus.get().with("cityName",BaseCityBean.class)
                .observe(this, new androidx.lifecycle.Observer<BaseCityBean>() {
                    @Override
                    public void onChanged(BaseCityBean event) {

                        if (event != null) {
                            // An existing entry with the same code is removed first, so a city
                            // appears at most once before being inserted at index 0.
                            Iterator<BaseCityBean> valueIterator = historyCityList.iterator();
                            while (valueIterator.hasNext()) {
                                if (valueIterator.next().getCode().equals(event.getCode())) {
                                    valueIterator.remove();
                                    break;
                                }
                            }
                            historyCityList.add(0, event);
                            // Above six entries, one of the last two is dropped, so the list goes
                            // back to six; a switch placeholder in last place is kept.
                            if (historyCityList.size() > 6) {
                                // For example, six entries ending in the placeholder become seven
                                // after the insert; index 6 is then the placeholder, so index 5 is
                                // removed instead.
                                if (switchCityLabel.equals(historyCityList.get(6).getName())) {
                                    historyCityList.remove(5);
                                } else {
                                    historyCityList.remove(6);
                                }
                            }
                            SPUtils.saveArrayEntity("HISTORY_SELECT_CITY", historyCityList);
                            // The history is saved before finishing, because finishWithCity leads
                            // to clearData.
                            event.codeType = 1;
                            finishWithCity(event);
                        }
                    }
                });
    }

    @Override
    public void finish() {
        // clearData runs after super.finish, so any pending UI message and both bus observers are
        // dropped as the activity closes.
        super.finish();
        clearData();
    }

    private void clearData() {
        switchCityLabel = null;
        selectedProvince = null;
        provinceAdapter = null;
        historyAdapter = null;
        pageEntity = null;

        if (hotProvinceList != null) {
            hotProvinceList.clear();
            hotProvinceList = null;
        }
        if (historyCityList != null) {
            historyCityList.clear();
            historyCityList = null;
        }
        if (provinceList != null) {
            provinceList.clear();
            provinceList = null;
        }
        if (cityList != null) {
            cityList.clear();
            cityList = null;
        }

        if (uiHandler != null) {
            // Drops a pending 1001 so showCityList never runs after the lists are cleared.
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }

        // Unregisters both channels for this activity, matching the two observers added in
        // setLiveDataObserver.
        LiveDataBus.get().unregister("provinceName",this);
        LiveDataBus.get().unregister("cityName",this);
    }

    @Override
    public void onLocationReceived(BDLocation location) {
        if (location == null) {
            return;
        }

        // Updates only when no city is known yet, or when a new city name arrives that does not
        // contain the current one. A failed fix without a city keeps the known one.
        if (TextUtils.isEmpty(locatedCity) || (!TextUtils.isEmpty(location.getCity()) && !location.getCity().contains(locatedCity))) {
            location.getAddrStr();
            location.getCountry();
            location.getProvince();
            String city = location.getCity();
            location.getDistrict();
            location.getStreet();
            location.getAdCode();
            location.getTown();

            // For example, with locatedCity 'Wuhan', a fix reporting 'Wuhan City' contains it and
            // changes nothing, while 'Hefei' replaces it.
            locatedCity = city;
            // The button exists only after buildHeaderView; a fix that arrives earlier stays in
            // locatedCity and is shown when the header is built.
            if (cityNameButton != null) {
                cityNameButton.setText(locatedCity);
            }
        }
    }
}
