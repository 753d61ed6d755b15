/*
 * Shows delivery records in two tabs, waiting and done, each a DeliveryRecordFragment in a
 * ViewPager with a MagicIndicator tab strip above it, plus a title bar and a read-only search
 * field. initViews runs initTitleAndState, which sets up the search bar, the title and the maps,
 * and then initViewPager, which builds the pager adapter, creates the fragments and finally calls
 * initNavigator. The indicator's page-selected callback is the one place that keeps selectedTab,
 * the handler entity's tab name and currentFragment in step with the visible page. The search
 * field's touch handler reads selectedTab to tell CommonSearchActivity which tab is active.
 */
package com.talnelin.locker.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickDispatcher;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.adapter.ViewPagerAdapter;
import com.talnelin.common.entity.ActivityHandlerEventEntity;
import com.talnelin.common.entity.Channel;
import com.talnelin.common.entity.CommonSearchPage;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.FragmentHandlerEventEntity;
import com.talnelin.common.listener.ObjectCallback;
import com.talnelin.common.listener.ValueCallback2;
import com.talnelin.locker.R;
import com.talnelin.locker.databinding.ActivityDeliveryRecordBinding;
import com.talnelin.locker.fragment.DeliveryRecordFragment;
import com.talnelin.locker.pageentity.QueryEmptyBoxPageEntity;
import com.talnelin.locker.viewmodel.DeliveryRecordViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class DeliveryRecordActivity extends MvvmActivity<ActivityDeliveryRecordBinding, MvvmBaseViewModel> implements ValueCallback2<ActivityHandlerEventEntity<String>>, ClickHelper.RightBtnListener {
    private CommonNavigatorAdapter navigatorAdapter;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Keyed by tab position: 0 holds the waiting fragment and 1 the done fragment, matching the
     * order of channels.
     */
    private SparseArray<ObjectCallback> fragmentMap;
    private FragmentHandlerEventEntity handlerEntity;
    private CommonNavigator navigator;
    private ArrayList<Channel> channels;
    /**
     * Updated only by the indicator callback, and only when the selected pager item is an
     * ObjectCallback.
     */
    private ObjectCallback currentFragment;
    private HashMap<String, Boolean> tabSelectedCache;
    private CommonSearchPage searchPage;
    /**
     * Resolved once, at construction, from the application context; these two names label the
     * tabs, are passed to the fragments and pick the tab extras in the search intent.
     */
    private String waitChannelName = BaseApplication.getAppContext().getResources().getString(R.string.locker_delivery_record_wait_delivery_channel_name);
    private String doneChannelName = BaseApplication.getAppContext().getResources().getString(R.string.locker_delivery_record_done_channel_name);
    private String moduleName = BaseApplication.getAppContext().getString(R.string.locker_delivery_record_module_name);
    /**
     * A value of -1 means no page has been reported yet; the indicator callback sets it to the
     * selected position.
     */
    private int selectedTab = -1;

    /**
     * Order matters: initPagerAdapter creates pagerAdapter, and initTabFragments hands it the
     * fragments. Reversing the calls would hit a null pagerAdapter.
     */
    private void initViewPager() {
        initPagerAdapter();
        initTabFragments();
    }

    /**
     * Only the first call builds the navigator, sizes the layouts and binds it to the ViewPager.
     * Later calls call notifyDataSetChanged() on the existing adapter instead of building a second one.
     */
    private void initNavigator() {
        if (navigatorAdapter == null) {
            resizeIndicatorLayout();
            navigatorAdapter = new CommonNavigatorAdapter() {

                @Override
                public int getCount() {
                    // Returning 0 while channels is null lets the navigator draw no tabs instead
                    // of failing.
                    return channels == null ? 0 : channels.size();
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    // One dp in pixels is the unit for the indicator geometry. At density 3
                    // borderWidth is 3 px and naviHeight is 78 px, so the line is 72 px tall and
                    // offset by 3 px, filling the 26dp-high magicIndicator with a 1dp gap above
                    // and below.
                    float borderWidth = UIUtil.dip2px(context, 1.0);
                    LogUtils.logInfo("QueryEmptyBoxActivity", "navigatorHeight-->borderWidth：" + borderWidth);
                    float naviHeight = 26 * borderWidth;
                    LogUtils.logInfo("QueryEmptyBoxActivity", "navigatorHeight-->Height：" + naviHeight);
                    indicator.setLineHeight(naviHeight - 2 * borderWidth);
                    indicator.setRoundRadius(UIUtil.dip2px(context, 8.0));
                    indicator.setYOffset(borderWidth);
                    indicator.setColors(BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color));
                    indicator.setmCallBack(new LinePagerIndicator.ViewPageSelectCallBack() {
                        @Override
                        public void onPageSelected(int select) {
                            // The guard skips all updates when the reported page equals
                            // selectedTab, so state changes only when the page really changes.
                            if (selectedTab != select) {
                                LogUtils.logInfo("QueryEmptyBoxActivity", "binding.magicIndicator2-->Height：" + binding.magicIndicator.getHeight());
                                selectedTab = select;
                                handlerEntity.setmCurrentTabName(channels.get(select).channelName);
                                // getItem returns a Fragment, so the cast is guarded; if the item
                                // is not an ObjectCallback, currentFragment keeps its previous
                                // value.
                                if (pagerAdapter.getItem(select) instanceof ObjectCallback) {
                                    currentFragment = (ObjectCallback) pagerAdapter.getItem(select);
                                }
                            }
                        }
                    });
                    return indicator;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int position) {
                    ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                    // position indexes channels, so the title order follows the channel order: the
                    // waiting tab is 0 and the done tab is 1.
                    titleView.setText(channels.get(position).channelName);
                    titleView.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color));
                    titleView.setClipColor(Color.WHITE);
                    titleView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // Only the ViewPager is moved here; the indicator and selection state
                            // follow through the binding made by ViewPagerHelper.bind.
                            binding.viewPager.setCurrentItem(position);
                        }
                    });
                    return titleView;
                }
            };
            binding.magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
            navigator = new CommonNavigator(this);
            // channels is filled by initTabFragments before this runs. Adjust mode is turned off
            // only when there is exactly one tab.
            navigator.setAdjustMode(channels.size() != 1);
            navigator.setScrollPivotX(0.8f);
            navigator.setAdapter(navigatorAdapter);
            binding.magicIndicator.setNavigator(navigator);
            // Binding forwards the ViewPager's scroll and selection events to the indicator, which
            // in turn drives the onPageSelected callback above.
            ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        } else {
            // Redraws the existing tabs from the current channels list without rebinding the
            // navigator.
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    private void initSearchBar() {
        searchPage = new CommonSearchPage
                .Builder()
                .setSearchContentHit("请输入需要搜索的单号")
                .onCreate();
        binding.setSearchPage(searchPage);

        ClickDispatcher searchHandler = new ClickDispatcher();
        // Only ACTION_UP opens the search screen, and returning true consumes it; all other
        // actions return false and pass through.
        binding.searchLayout.searchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Intent intent = new Intent(DeliveryRecordActivity.this, CommonSearchActivity.class);
                    //传入模块名称
                    intent.putExtra("MODULE_NAME", moduleName);
                    //传入当前Tab
                    intent.putExtra("TAB_NAME", selectedTab == 0 ? waitChannelName : doneChannelName);
                    //是否显示扫码按钮
                    intent.putExtra("COMMON_SEARCH_SHOW_SCAN_FLAG", true);
                    //传入搜索模块的Tab
                    intent.putExtra("COMMON_SEARCH_MODULE_TAB_NAME", selectedTab == 1 ? doneChannelName : waitChannelName);
                    //传入EditText显示内容
                    intent.putExtra("COMMON_SEARCH_ET_HINT", "请输入需要搜索的单号");
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.searchLayout.searchContainer.getLayoutParams();
        // Adds a 16dp left margin to the search container, leaving the other sides at 0.
        params.setMargins((int) BaseApplication.getAppContext().getResources().getDimension(R.dimen.dp_16), 0, 0, 0);
        binding.searchLayout.searchContainer.setLayoutParams(params);
        // With no focus and no key listener, the field never shows a keyboard or accepts text; it
        // serves only as the trigger for the touch listener above.
        binding.searchLayout.searchInput.setFocusableInTouchMode(false);
        binding.searchLayout.searchInput.setKeyListener(null);
        binding.searchLayout.searchInput.setClickable(false);
        binding.searchLayout.searchInput.setFocusable(false);
        binding.setSearchHandler(searchHandler);
    }

    private void resizeIndicatorLayout() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.indicatorLayout.getLayoutParams();
        // Heights are 38 and 26 times the pixel size of one dp, so any rounding dip2px applies to
        // 1dp is multiplied. The 6dp top margin on the 26dp indicator leaves 6dp below it inside
        // the 38dp layout.
        params.height = 38 * UIUtil.dip2px(BaseApplication.getAppContext(), 1.0);
        binding.indicatorLayout.setLayoutParams(params);
        LinearLayout.LayoutParams params4MagicIndicator = (LinearLayout.LayoutParams) binding.magicIndicator.getLayoutParams();
        params4MagicIndicator.height = 26 * UIUtil.dip2px(BaseApplication.getAppContext(), 1.0);
        params4MagicIndicator.setMargins(0, UIUtil.dip2px(BaseApplication.getAppContext(), 6.0), 0, 0);
        binding.magicIndicator.setLayoutParams(params4MagicIndicator);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onValue(ActivityHandlerEventEntity<String> entity) {

    }

    private void registerSmsReceiver() {
    }

    /**
     * Maps and handler entity are created only if absent, so calling this again keeps existing
     * state. It must run before initTabFragments, which writes into fragmentMap.
     */
    private void initTitleAndState() {
        QueryEmptyBoxPageEntity entity = new QueryEmptyBoxPageEntity();
        initSearchBar();
        // The activity is passed as the RightBtnListener, so the title's right button reaches
        // rightBtnCallBack.
        ClickHelper titleClickHelper = new ClickHelper(this);
        binding.setTitleHandler(titleClickHelper);
        CommonTitleModel titleModel = new CommonTitleModel(moduleName, false);
        binding.setTitleModel(titleModel);
        if (handlerEntity == null) {
            handlerEntity = new FragmentHandlerEventEntity();
        }
        if (tabSelectedCache == null) {
            tabSelectedCache = new HashMap<>();
        }
        if (fragmentMap == null) {
            fragmentMap = new SparseArray<>();
        }
    }

    @Override
    public void rightBtnCallBack(View view) {
        // The right title button closes this screen.
        finish();
    }

    public void initPagerAdapter() {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        //固定一页
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setScrollable(true);
    }

    public void initTabFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // channels is replaced on every call, and positions must agree across channels, fragments
        // and fragmentMap: 0 is waiting and 1 is done.
        channels = new ArrayList<>();
        channels.add(new Channel(waitChannelName, ""));
        channels.add(new Channel(doneChannelName, ""));
        //1 待寄出
        DeliveryRecordFragment fragment1Delivery = DeliveryRecordFragment.newInstance("", waitChannelName, moduleName);
        fragments.add(fragment1Delivery);
        fragmentMap.put(0, fragment1Delivery);
        //2 已寄出
        DeliveryRecordFragment fragment2Send = DeliveryRecordFragment.newInstance("", doneChannelName, moduleName);
        fragmentMap.put(1, fragment2Send);
        fragments.add(fragment2Send);
        // fragments always holds two entries at this point, so the adapter is filled and
        // initNavigator runs on every call.
        if (fragments.size() > 0) {
            pagerAdapter.setFragments(fragments);
            initNavigator();
        }
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery_record;
    }

    @Override
    protected DeliveryRecordViewModel createViewModel() {
        return new DeliveryRecordViewModel();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // This must come before initViewPager, because initTabFragments writes into the
        // fragmentMap created here.
        initTitleAndState();
        registerSmsReceiver();
        initViewPager();
    }
}
