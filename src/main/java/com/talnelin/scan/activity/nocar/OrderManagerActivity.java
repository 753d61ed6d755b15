/*
 * Runs the delivery-order management screen: a ViewPager of list fragments for four order
 * statuses, a tab indicator above it, and a filter popup. The shared NoCarOrderManagerPageEntity
 * holds the current tab name, status, time range and express code, and every change to it is
 * published over EventBus under the tag "nocar_order_manager_list". initPage has to build the
 * adapter first, then the channels and indicator, then the first tab's filter, and only then
 * schedule the intent-driven tab choice. Each tab's start and end times are kept in SPUtils under
 * the tab name plus "startTime" or "endTime", and filter choices are kept per page position in
 * filterParams.
 */
package com.talnelin.scan.activity.nocar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.FragmentPagerAdapter;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.DateUtils;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.Channel;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.views.widget.filter.FilterView;
import com.talnelin.common.views.widget.filter.entiy.FilterParam;
import com.talnelin.scan.R;
import com.talnelin.scan.adapter.ScanHistoryFragmentAdapter;
import com.talnelin.scan.databinding.ActivityOrderManagerBinding;
import com.talnelin.scan.entity.NoCarOrderManagerPageEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.simple.eventbus.EventBus;

public class OrderManagerActivity extends MvvmActivity<ActivityOrderManagerBinding, MvvmBaseViewModel> {
    /**
     * Shown as the title-bar text by initPage.
     */
    private String title = "配送单管理";
    /**
     * Rebuilt by setupFilterPopup on every tab selection, so it always reports confirmations for
     * the tab it was built for.
     */
    FilterView filterPopup;
    private NoCarOrderManagerPageEntity pageEntity;
    private ScanHistoryFragmentAdapter pagerAdapter;
    private Activity hostActivity;
    /**
     * Last confirmed filter per ViewPager position, used to restore the popup's state when it is
     * reopened on that tab.
     */
    private Map<Integer, FilterParam> filterParams = new HashMap<>();
    /**
     * Created on the first selectTabDelayed call and dropped in releaseResources, which also
     * removes any pending selectTabRunnable.
     */
    private Handler mHandler;
    private Runnable selectTabRunnable;

    @Override
    public int getVariableId() {
        return 0;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_manager;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        // Returns null: this screen is driven through its binding and EventBus rather than through
        // a view model.
        return null;
    }

    @Override
    protected void initViews() {
        initPage();
    }

    @Override
    protected void loadData() {

    }

    private void selectTabDelayed() {
        // The first call creates the handler and its runnable; the 300 ms delay gives the adapter
        // and indicator set up in initPage time to settle before a tab is chosen.
        if (mHandler == null) {
           mHandler = new Handler();
           selectTabRunnable = new Runnable() {
                @Override
                public void run() {
                    selectTabFromIntent();
                }
            };
            mHandler.postDelayed(selectTabRunnable, 300);
        } else {
            if (mHandler == null || selectTabRunnable == null) {
                return;
            }
            // Later calls repost the same runnable, so each call schedules one more tab lookup.
            mHandler.postDelayed(selectTabRunnable, 300);
        }
    }
    /**
     * 初始化控件
     */
    private void initPage() {
        pageEntity = new NoCarOrderManagerPageEntity();
        // Title-bar filter button: toggles the popup and, when it opens, restores whatever was
        // confirmed for the current page, which may be null.
        binding.setPageModel(new ClickHelper(new ClickHelper.CancelListener() {
            @Override
            public void onClick(View view) {
                if (filterPopup != null) {
                    if (filterPopup.isVisible()) {
                        filterPopup.hide();
                    } else {
                        filterPopup.show();
                        FilterParam param = filterParams.get(binding.viewPager.getCurrentItem());
                        filterPopup.restoreFilter(param);
                    }
                }
            }
        }));
        binding.setTitleModel(new CommonTitleModel.Builder().setTitleName(title).
                setShowFilterFlag(true).setShowBackBtn(true).create());
        binding.setScanHistoryPageEntity(pageEntity);
        binding.setActivity(this);
        // Order matters: initChannels calls pagerAdapter.setChannels, so the adapter must already
        // exist, and setupFilterPopup needs binding.tabLayout ready.
        initViewPager();
        initChannels();
        setupFilterPopup(0);
        selectTabDelayed();
    }

    /**
     * maginc indicator
     */
    private ArrayList<Channel> channelList;

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while channelList is null, so the indicator draws no tabs before
                // initChannels or after releaseResources.
                return channelList == null ? 0 : channelList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // A zero-dip line height makes the indicator invisible; it is kept for the
                // page-selection callback below.
                indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 0.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setmCallBack(new LinePagerIndicator.ViewPageSelectCallBack() {
                    @Override
                    public void onPageSelected(int position) {
                        //记录 position 用来判断 记住标签选中状态下的条件搜索
                        setupFilterPopup(position);
                        // Only a real tab switch saves and loads dates. Example: going from 待配送 to
                        // 配送中 stores the current range under 待配送startTime/待配送endTime, sets status
                        // "2", loads 配送中's saved range (or today), and posts the entity.
                        if (!channelList.get(position).channelName.equals(pageEntity.getmCurrentTabName())) {
                            //切换任务 保存数据到缓存
                            saveTabDates();
                            pageEntity.setmCurrentTabName(channelList.get(position).channelName);
                            pageEntity.status = (channelList.get(position).channelId);
                            applyTabDateRange();
                            postPageEntity();
                        }
                    }
                });
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {

                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(channelList.get(position).channelName);
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.color_999fa6));
                clipPagerTitleView.setClipColor(BaseApplication.getAppContext().getResources().getColor(R.color.main_theme_color));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, which then drives the indicator's
                        // selection callback.
                        binding.viewPager.setCurrentItem(position);
                    }
                });
                return clipPagerTitleView;
            }

        });
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    private void postPageEntity() {
        // Fragments listening for this tag receive the same pageEntity instance each time.
        EventBus.getDefault().post(pageEntity, "nocar_order_manager_list");
    }

    private void releaseResources() {
        if (channelList != null && channelList.size() > 0) {
            for (Channel channel : channelList) {
                // Empty strings make applyTabDateRange fall back to today the next time the screen
                // opens.
                com.talnelin.base.utils.SPUtils.saveStringValue(channel.channelName + "startTime", "");
                com.talnelin.base.utils.SPUtils.saveStringValue(channel.channelName + "endTime", "");
                com.talnelin.base.utils.SPUtils.saveIntValue(channel.channelName, 0);
            }
        }
        if (binding != null) {
            // The remaining fields are nulled or cleared so the activity does not keep the
            // binding, adapter, entity or handler alive; a second call, from finish and then
            // onDestroy, finds them null and skips them.
            binding = null;
        }
        if(hostActivity!=null){
            hostActivity=null;
        }
        if (pageEntity != null) {
            pageEntity = null;
        }
        if (channelList != null && channelList.size() > 0) {
            channelList.clear();
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
                pagerAdapter = null;
            }
            channelList = null;
        }
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
        if (mHandler != null) {
            // Removes a tab lookup still pending from selectTabDelayed so it cannot run after the
            // binding is gone.
            mHandler.removeCallbacks(selectTabRunnable);
            mHandler = null;
        }
        if (selectTabRunnable != null) {
            selectTabRunnable = null;
        }
        if (filterParams != null) {
            filterParams.clear();
            filterParams = null;
        }
    }

    private void saveTabDates() {
        //切换任务保存数据到缓存
        com.talnelin.base.utils.SPUtils.saveStringValue(pageEntity.getmCurrentTabName() + "startTime", pageEntity.getStartTime());
        com.talnelin.base.utils.SPUtils.saveStringValue(pageEntity.getmCurrentTabName() + "endTime", pageEntity.getEndTime());
    }

    /**
     * 
     * 从sp里面获取日期并设置
     **/
    private void applyTabDateRange() {
        String startTime = com.talnelin.base.utils.SPUtils.getStringValue(pageEntity.getmCurrentTabName() + "startTime");
        String endTime = com.talnelin.base.utils.SPUtils.getStringValue(pageEntity.getmCurrentTabName() + "endTime");
        // An empty stored value means no saved range, so the day from DateUtils.getDateByOffset(0)
        // is used from 00:00:00 to 23:59:59.
        pageEntity.setStartTime(TextUtils.isEmpty(startTime) ? DateUtils.getDateByOffset(0) + " 00:00:00" : startTime);
        pageEntity.setEndTime(TextUtils.isEmpty(endTime) ? DateUtils.getDateByOffset(0)  + " 23:59:59" : endTime);
    }
    /**
     * 
     * 根据Intent传递过来的数据，自动切换到指定的tab下
     **/
    private void selectTabFromIntent() {
        if (getIntent() == null) return;
        Intent targetIntent = getIntent();
        LogUtils.logInfo("OrderManagerActivity","intent:"+targetIntent.toString());
        // The extra is matched as a substring of the channel names, and the first name containing
        // it wins.
        String deliverSign = targetIntent.getStringExtra("HOME_CLICK_DELIVER_SIGN");

        int defaultPage = -1;
        if (pagerAdapter != null && !TextUtils.isEmpty(deliverSign)) {
            ArrayList<Channel> channels = pagerAdapter.getChannels();
            if (channels != null) {
                int tabSize = channels.size();
                for (int i = 0; i < tabSize; i++) {
                    if (channels.get(i).channelName.contains(deliverSign)) {
                        defaultPage = i;
                        break;
                    }
                }
            }
        }
        LogUtils.logInfo("OrderManagerActivity","defaultPage:"+defaultPage);
        int tabIndex = defaultPage;
        LogUtils.logInfo("OrderManagerActivity","tabIndex:"+tabIndex);
        // A match on the first tab needs no page change because that tab is already current, so it
        // and the no-match case post the entity directly to start the first load.
        if (tabIndex != -1 && tabIndex != 0) {
            binding.viewPager.setCurrentItem(tabIndex);
        } else {
            this.postPageEntity();
        }
    }
    
    private void putFilterParam(int position, FilterParam param){
        // Overwrites any earlier filter for this position; entries are keyed by page index, not
        // tab name.
        filterParams.put(position, param);
    }

    private void setupFilterPopup(final int tabIndex){
        // Removes the previous popup's views from tabLayout before a new FilterView is built into
        // it.
        binding.tabLayout.removeAllViews();
        filterPopup = null;
        FilterView.FilterViewBuilder filterBuilder = new FilterView.FilterViewBuilder(this, binding.tabLayout);
        filterBuilder.setExpressCompanyHidden(true);
        filterBuilder.setNotifyStateHidden(true);
        filterBuilder.setDeliverTypeHidden(true);
        filterBuilder.setWaybillClassifyHidden(true);
        filterBuilder.setExpressCompanyHidden(true);

        filterBuilder.setListener(new FilterView.FilterListener() {
            @Override
            public void onConfirm(FilterParam filterParam) {
                // tabIndex is the position captured when this popup was built, which is the tab
                // that was selected at that time.
                putFilterParam(tabIndex, filterParam);
                if(pageEntity!=null) {
                    filterParam.setmCurrentTabName(pageEntity.getmCurrentTabName());
                    pageEntity.setStartTime(filterParam.getStartTime());
                    pageEntity.setEndTime(filterParam.getEndTime());
                    // setExpressCode also posts the entity, so one confirm publishes the new time
                    // range and express company together.
                    setExpressCode(filterParam.getSelectExpressCompany());
                }
            }

            @Override
            public void onCancel() {

            }
        });
        filterPopup = filterBuilder.build();
    }

    private void setExpressCode(String expressCode) {
        pageEntity.expressCode = expressCode;
        this.postPageEntity();
    }
    public void initViewPager() {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means only the visible fragment reaches the
        // resumed state; the offscreen limit of 3 keeps all four pages alive.
        pagerAdapter = new ScanHistoryFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(3); //缓存 Fragment 数量
        binding.viewPager.setScrollable(true); //是否可以滑动 Fragment

    }

    public void initChannels() {
        ArrayList<Channel> list = new ArrayList<>();
        // The second argument becomes pageEntity.status when the tab is selected; 已取消 maps to "0".
        list.add(new Channel("待配送", "1"));
        list.add(new Channel("配送中", "2"));
        list.add(new Channel("已完成", "3"));
        list.add(new Channel("已取消", "0"));

        if (list.size() > 0) {
            // Sets the first tab as current without posting; the first post comes from
            // selectTabFromIntent.
            pageEntity.setmCurrentTabName(list.get(0).channelName);
            pagerAdapter.setChannels(list);
            pagerAdapter.notifyDataSetChanged();
            channelList = list;
            // Must run after channelList is set, since the indicator adapter reads it for its
            // count and titles.
            this.initMagicIndicator();
        }
    }

    //关闭页面
    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so persisted dates are reset as the screen closes; onDestroy
        // calls it again.
        this.releaseResources();
    }

    public void onClickFilterBtn(View view) {
        if (filterPopup != null) {
            if (filterPopup.isVisible()) {
                filterPopup.hide();
            } else {
                filterPopup.show();
                FilterParam param = filterParams.get(binding.viewPager.getCurrentItem());
                // With no confirmed filter for this page, one is rebuilt from the entity's start
                // time unless that time is today's 00:00:00, the default, in which case null is
                // passed.
                if(pageEntity!=null&&param==null){
                    String startTimep=pageEntity.getStartTime();
                    if(!startTimep.equals(DateUtils.getDateByOffset(0) + " 00:00:00")){
                        param=new FilterParam();
                        // When DateUtils.isFirstBigger reports the start as after the date two
                        // days back, only exact matches for yesterday's or the day before's
                        // midnight become a selected day; any other start leaves the param empty.
                        if (DateUtils.isFirstBigger( startTimep,DateUtils.getDateByOffset(-2))) {
                            if(startTimep.equals(DateUtils.getDateByOffset(-1)+" 00:00:00")){
                                param.setSelectDay(DateUtils.getDateByOffset(-1));
                            } else if(startTimep.equals(DateUtils.getDateByOffset(-2)+" 00:00:00")){
                                param.setSelectDay(DateUtils.getDateByOffset(-2));
                            }
                        }else{
                            // Otherwise the first ten characters of the start time, its date part,
                            // are used as both saved start and saved end.
                            param.setSaveStartTime(startTimep.substring(0,10));
                            param.setSaveEndTime(startTimep.substring(0,10));
                        }
                    }
                }
                filterPopup.restoreFilter(param);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default EventBus before resources are released.
        EventBus.getDefault().unregister(this);
        this.releaseResources();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
