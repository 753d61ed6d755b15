/*
 * Hosts a screen with a city-selectable title bar, a read-only search bar and a two-tab pager
 * whose pages are an "all" list and a "favorites" list. initViews builds the shared state, then
 * the pager adapter, the two fragments and a pill-shaped tab navigator, in that order. Tab changes
 * reported by the indicator update currentTabIndex, the tab name held in fragmentEventEntity and
 * currentFragment. A city picked in SelectCityActivity comes back through onActivityResult and is
 * pushed into the same fragmentEventEntity, which is then handed to currentFragment.
 */
package com.talnelin.locker.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickDispatcher;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.adapter.ViewPagerAdapter;
import com.talnelin.common.bean.BaseCityBean;
import com.talnelin.common.entity.ActivityHandlerEventEntity;
import com.talnelin.common.entity.Channel;
import com.talnelin.common.entity.CommonSearchPage;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.FragmentHandlerEventEntity;
import com.talnelin.common.listener.ObjectCallback;
import com.talnelin.common.listener.ValueCallback2;
import com.talnelin.locker.R;
import com.talnelin.locker.databinding.ActivityQueryEmptyBoxBinding;
import com.talnelin.locker.fragment.EmptyBoxAllFragment;
import com.talnelin.locker.fragment.EmptyBoxMyFavoriteFagment;
import com.talnelin.locker.pageentity.QueryEmptyBoxPageEntity;
import com.talnelin.selectcity.SelectCityActivity;

import java.util.ArrayList;
import java.util.HashMap;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class QueryEmptyBoxActivity extends MvvmActivity<ActivityQueryEmptyBoxBinding, MvvmBaseViewModel> implements ValueCallback2<ActivityHandlerEventEntity<String>>, ClickHelper.RightBtnListener {
    /**
     * These field initializers run when the activity object is constructed, so the stored job
     * number and city are read once and are not refreshed on later resumes.
     */
    private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
    /**
     * The saved city name is looked up under a key that has the job number appended, so each job
     * number keeps its own city.
     */
    private String orgCityName = SPUtils.getStringValue("ORG_CITY_NAME" + jobNumber);
    private String switchCityText = BaseApplication.getAppContext().getResources().getString(com.talnelin.selectcity.R.string.switch_city);
    /**
     * An empty saved city shows the switch-city label instead. A name ending in "市" has that
     * character removed, so "X市" shows as "X"; replaceAll drops every occurrence, not only the
     * trailing one.
     */
    private String cityName = TextUtils.isEmpty(orgCityName) ? switchCityText : orgCityName.endsWith("市") ? orgCityName.replaceAll("市", "") : orgCityName;
    private String allChannelName = BaseApplication.getAppContext().getResources().getString(R.string.locker_empty_box_all_channel_name);
    private String myFavoriteChannelName = BaseApplication.getAppContext().getResources().getString(R.string.locker_empty_box_myfavorite_channel_name);
    private String queryName = BaseApplication.getAppContext().getString(R.string.locker_empty_box_query_name);
    /**
     * -1 means no page has been reported by the indicator callback yet; afterwards it holds 0 for
     * the all tab or 1 for the favorites tab.
     */
    private int currentTabIndex = -1;
    private CommonSearchPage searchPage;
    private CommonTitleModel titleModel;
    private QueryEmptyBoxPageEntity pageEntity;
    private ArrayList<Channel> channels;
    private ViewPagerAdapter pagerAdapter;
    private CommonNavigator commonNavigator;
    private FragmentHandlerEventEntity fragmentEventEntity;
    /**
     * The fragment that receives city changes from onActivityResult; set to the all fragment in
     * initTabFragments and switched on each tab change.
     */
    private ObjectCallback currentFragment;
    private HashMap<String, Boolean> selectionMap;
    /**
     * Keyed by tab index, matching the order of channels and of the pager's fragment list.
     */
    private SparseArray<ObjectCallback> tabFragments;
    private CommonNavigatorAdapter navigatorAdapter;

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_empty_box;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    /**
     * Order matters: initTitleAndState creates fragmentEventEntity, selectionMap and
     * tabFragments, and initViewPager then builds the pager and fills tabFragments.
     */
    @Override
    protected void initViews() {
        // Must run first, since it creates titleModel, fragmentEventEntity and tabFragments, which
        // initTabFragments and the navigator callbacks use.
        initTitleAndState();
        registerSmsReceiver();
        initViewPager();
    }

    private void registerSmsReceiver() {

    }

    /**
     * The adapter must exist before initTabFragments hands it the fragments, so this call order
     * cannot be swapped.
     */
    private void initViewPager() {
        initPagerAdapter();
        initTabFragments();
    }

    private void initTitleAndState() {
        pageEntity = new QueryEmptyBoxPageEntity();
        initSearchBar();
        binding.setTitleHandler(new ClickHelper(new ClickHelper.ConfirmListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), SelectCityActivity.class);
                // Request code 108 is the value onActivityResult checks to recognise the city
                // picker's reply.
                startActivityForResult(intent, 108);
            }
        }));
        titleModel = new CommonTitleModel.Builder().setTitleName(queryName).setShowCitySelectFlag(true).setCityName(cityName).create();
        binding.setTitleModel(titleModel);
        binding.setPageEntity(pageEntity);
        binding.setQueryActivity(this);
        if (fragmentEventEntity == null) {
            fragmentEventEntity = new FragmentHandlerEventEntity();
        }
        if (selectionMap == null) {
            selectionMap = new HashMap<>();
        }
        if (tabFragments == null) {
            tabFragments = new SparseArray<ObjectCallback>();
        }
    }

    @Override
    protected void loadData() {

    }

    public void initPagerAdapter() {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        binding.viewpager.setAdapter(pagerAdapter);
        // With only two pages and a limit of 1, the page next to the visible one is kept, so
        // neither fragment is destroyed when switching tabs.
        binding.viewpager.setOffscreenPageLimit(1);
        binding.viewpager.setScrollable(true);
    }

    private void initSearchBar() {
        searchPage = new CommonSearchPage.Builder()
                .setSearchContentHit("请输入需要搜索的地址").onCreate();
        binding.setSearchPage(searchPage);

        ClickDispatcher clickDispatcher = new ClickDispatcher();
        //搜索框
        binding.searchLayoutBinding.searchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger-up event opens the search screen and is consumed; other actions
                // return false, so a single tap starts one activity.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Intent intent = new Intent(QueryEmptyBoxActivity.this, CommonSearchActivity.class);
                    intent.putExtra("MODULE_NAME", queryName);
                    // Only index 0 maps to the all-channel name; any other value of
                    // currentTabIndex, including its starting -1, sends the favorites name.
                    intent.putExtra("TAB_NAME", currentTabIndex == 0 ? allChannelName : myFavoriteChannelName);
                    intent.putExtra("COMMON_SEARCH_ET_HINT", "请输入需要搜索的地址");
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
        // The cast requires the search container's parent to be a LinearLayout; its left margin is
        // set to 16dp while other margins are zeroed.
        LinearLayout.LayoutParams searchContainerParams = (LinearLayout.LayoutParams) binding.searchLayoutBinding.searchContainer.getLayoutParams();
        searchContainerParams.setMargins((int) BaseApplication.getAppContext().getResources().getDimension(R.dimen.dp_16), 0, 0, 0);

        binding.searchLayoutBinding.searchContainer.setLayoutParams(searchContainerParams);
        // These four calls make the input non-editable and unfocusable, so it acts only as a tap
        // target for the touch listener above.
        binding.searchLayoutBinding.searchInput.setFocusableInTouchMode(false);
        binding.searchLayoutBinding.searchInput.setKeyListener(null);
        binding.searchLayoutBinding.searchInput.setClickable(false);
        binding.searchLayoutBinding.searchInput.setFocusable(false);

        binding.setSearchHandler(clickDispatcher);
    }

    public void initTabFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        channels = new ArrayList<>();
        channels.add(new Channel(allChannelName, ""));
        channels.add(new Channel(myFavoriteChannelName, ""));
        EmptyBoxAllFragment allFragment = EmptyBoxAllFragment.newInstance("", allChannelName, queryName);
        fragments.add(allFragment);
        // The all fragment is stored at index 0 and the favorites fragment at index 1, matching
        // the channel order used for titles and tab names.
        tabFragments.put(0, allFragment);

        EmptyBoxMyFavoriteFagment myFavoriteFagment = EmptyBoxMyFavoriteFagment.newInstance("", myFavoriteChannelName, queryName);
        tabFragments.put(1, myFavoriteFagment);
        fragments.add(myFavoriteFagment);
        // Two fragments are always added above, so this branch always runs; it hands them to the
        // adapter created in initPagerAdapter, which therefore must already exist.
        if (fragments.size() > 0) {
            pagerAdapter.setFragments(fragments);
            initNavigator();
            // currentFragment is set only if the fragment implements ObjectCallback; otherwise it
            // stays as it was.
            if (allFragment instanceof ObjectCallback) {
                currentFragment = (ObjectCallback) allFragment;
            }
        }
    }

    private void initNavigator() {
        // The navigator and its adapter are built only on the first call; later calls just refresh
        // the titles from channels.
        if (navigatorAdapter == null) {
            resizeIndicatorLayout();
            navigatorAdapter = new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return channels == null ? 0 : channels.size();
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator mIndicator = new LinePagerIndicator(context);
                    float borderWidth = UIUtil.dip2px(context, 1);
                    // The indicator is 26dp tall, matching the magicIndicator height set in
                    // resizeIndicatorLayout. At a density of 3, borderWidth is 3px, the height is
                    // 78px, the line is 78 - 6 = 72px and it sits 3px down, leaving a 1dp border
                    // above and below the pill.
                    float navigatorHeight = 26 * borderWidth;
                    LogUtils.logInfo("QueryEmptyBoxActivity", "navigatorHeight-->borderWidth：" + borderWidth);
                    LogUtils.logInfo("QueryEmptyBoxActivity", "navigatorHeight-->Height：" + navigatorHeight);
                    mIndicator.setLineHeight(navigatorHeight - 2 * borderWidth);
                    mIndicator.setRoundRadius(UIUtil.dip2px(context, 8));
                    mIndicator.setYOffset(borderWidth);
                    mIndicator.setColors(BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color));
                    mIndicator.setmCallBack(new LinePagerIndicator.ViewPageSelectCallBack() {
                        @Override
                        public void onPageSelected(int nextPosition) {
                            // Repeated reports for the same page are ignored. On a real change the
                            // city selector is shown only on tab 0, and the tab name and current
                            // fragment are switched to the new page.
                            if (currentTabIndex != nextPosition) {
                                titleModel.setShowCitySelectFlag(nextPosition == 0);
                                LogUtils.logInfo("QueryEmptyBoxActivity", "binding.magicIndicator2-->Height：" + binding.magicIndicator.getHeight());
                                currentTabIndex = nextPosition;
                                fragmentEventEntity.setmCurrentTabName(channels.get(nextPosition).channelName);
                                // The fragment is looked up through the pager adapter by position,
                                // so it follows the adapter's list order, not tabFragments.
                                if (pagerAdapter.getItem(nextPosition) instanceof ObjectCallback) {
                                    currentFragment = (ObjectCallback) pagerAdapter.getItem(nextPosition);
                                }
                            }
                        }
                    });
                    return mIndicator;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                    // Titles come from channels by position, so channels and the adapter's
                    // fragment list must stay in the same order.
                    clipPagerTitleView.setText(channels.get(index).channelName);
                    clipPagerTitleView.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color));
                    // Unselected titles use the theme color; the part covered by the pill is drawn
                    // white.
                    clipPagerTitleView.setClipColor(Color.WHITE);
                    clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a title moves the pager to that page.
                            binding.viewpager.setCurrentItem(index);
                        }
                    });
                    return clipPagerTitleView;
                }
            };
            binding.magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
            commonNavigator = new CommonNavigator(this);
            // With two channels adjust mode is on, so the titles share the indicator's width
            // evenly; a single channel turns it off.
            commonNavigator.setAdjustMode(channels.size() != 1);
            commonNavigator.setScrollPivotX(0.8f);
            commonNavigator.setAdapter(navigatorAdapter);

            binding.magicIndicator.setNavigator(commonNavigator);
            // Ties the indicator to the pager so swipes and page changes move the pill.
            ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
        }else {
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onValue(ActivityHandlerEventEntity<String> dataEntity) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 108) {
            if (data != null) {
                // The picker returns the chosen city as a serializable BaseCityBean under
                // ACTIVITY_RESULT.
                final BaseCityBean cityInfo = (BaseCityBean) data.getSerializableExtra("ACTIVITY_RESULT");
                String cityName = cityInfo.getName();
                // The title shows the name with every "市" removed, while the fragment gets the
                // full name.
                titleModel.setCityName(cityName.replace("市", ""));
                // Choosing the switch-city entry itself is sent to the fragment as an empty city
                // name.
                fragmentEventEntity.setCityName(cityName.equals(switchCityText) ? "" : cityName);
                // Only the fragment on the visible tab is told about the new city.
                currentFragment.onResult(fragmentEventEntity);
            }
        }
    }

    @Override
    public void rightBtnCallBack(View rightView) {
        finish();
    }

    private void resizeIndicatorLayout() {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)binding.indicatorLayout.getLayoutParams();
        // The outer layout is 38dp and the indicator 26dp with a 6dp top margin, leaving 6dp
        // below. At a density of 2 that is 76px, 52px and 12px.
        linearParams.height = 38 * UIUtil.dip2px(BaseApplication.getAppContext(), 1);
        binding.indicatorLayout.setLayoutParams(linearParams);
        LinearLayout.LayoutParams magicIndicatorParams = (LinearLayout.LayoutParams)binding.magicIndicator.getLayoutParams();
        magicIndicatorParams.height = 26 * UIUtil.dip2px(BaseApplication.getAppContext(), 1);
        magicIndicatorParams.setMargins(0, UIUtil.dip2px(BaseApplication.getAppContext(), 6), 0, 0);
        binding.magicIndicator.setLayoutParams(magicIndicatorParams);

    }
}
