/*
 * Builds the scanning screen as swipeable pages whose tabs depend on the stored role type.
 * onViewCreated first creates the pager adapter, then initChannels picks the channels and hands
 * them to both the adapter and the tab bar. initIndicator renders one bold, scaling title per
 * channel plus a short underline, and binds the bar to the pager so swiping and tapping stay in
 * step. Each selected tab's name is posted on EventBus with the tag "currentTabName".
 */
package com.talnelin.scan.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.fragment.MvvmFragment;
import com.talnelin.common.entity.Channel;
import com.talnelin.scan.R;
import com.talnelin.scan.adapter.MainScanFragmentAdapter;
import com.talnelin.scan.databinding.FragmentMainScanBinding;
import com.talnelin.scan.viewmodel.MainScanViewModel;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.ext.titles.ScaleTransitionPagerTitleView;

import org.simple.eventbus.EventBus;

public class MainScanFragment extends MvvmFragment<FragmentMainScanBinding, MainScanViewModel> implements MainScanViewModel.MainScanView {
    /**
     * Created in initViewPager, which must run before initChannels because initChannels passes the
     * chosen channels to it.
     */
    private MainScanFragmentAdapter adapter;
    /**
     * Stays null until initChannels finds a matching role; getCount then reports 0 tabs. Tab
     * positions index straight into this list.
     */
    private ArrayList<Channel> channels;

    private void initIndicator() {
        binding.magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            // number of tabs
            @Override
            public int getCount() {
                return channels == null ? 0 : channels.size();
            }

            // underline indicator under the selected tab
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the fixed 8dp width set below instead of the title width; a
                // 2dp radius on a 4dp-high line gives fully rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context,4));
                indicator.setLineWidth(UIUtil.dip2px(context,8));
                indicator.setRoundRadius(UIUtil.dip2px(context,2));
                // On each page selection the channel name at that position is broadcast under the
                // tag "currentTabName", so subscribers using that tag learn the current tab.
                indicator.setmCallBack(new LinePagerIndicator.ViewPageSelectCallBack() {
                    @Override
                    public void onPageSelected(int position) {
                        EventBus.getDefault().post(channels.get(position).channelName,"currentTabName");
                    }
                });
                indicator.setColors(getActivity().getResources().getColor(R.color.main_theme_color));
                return indicator;
            }

            // title view of the tab at the given position
            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ScaleTransitionPagerTitleView commonPagerTitleView = new ScaleTransitionPagerTitleView(context);
                commonPagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                commonPagerTitleView.setText(channels.get(position).channelName);
                commonPagerTitleView.setNormalColor(getActivity().getResources().getColor(R.color.tab_no_selected_color));
                commonPagerTitleView.setSelectedColor(getActivity().getResources().getColor(R.color.font_black));
                commonPagerTitleView.setTextSize(20);
                // Tapping a title moves the pager; the bar then follows through the binding made
                // at the end of initIndicator.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(position);
                    }
                });
                return commonPagerTitleView;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // keep the indicator in sync with the pager
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    @Override
    protected void initListeners() {

    }

    public void initViewPager() {
        adapter = new MainScanFragmentAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(adapter);
        // Up to two pages on each side stay alive; with at most two channels, both pages stay
        // loaded.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setScrollable(true);
    }

    public void initChannels(){
        ArrayList<Channel> channelList = new ArrayList<>();
        // The sorting role is checked first, so a ROLE_TYPE containing both markers gets only the
        // single channel. The service role gets two channels in fixed order, delivery first. Any
        // other value leaves the list empty.
        if (SPUtils.getStringValue("ROLE_TYPE").contains("ORG_SORTING")) {
            Channel channel = new Channel("到件扫描", "");
            channelList.add(channel);
        } else if (SPUtils.getStringValue("ROLE_TYPE").contains("ORG_SERVICE")){
            Channel deliveryChannel = new Channel("派件扫描", "");
            Channel channel = new Channel("签收扫描", "");
            channelList.add(deliveryChannel);
            channelList.add(channel);
        }
        // With no channels, the adapter is given no channels and the tab bar is never built.
        if (channelList.size()>0){
            adapter.setChannels(channelList);
            // Must be set before initIndicator, because the navigator adapter reads this field for
            // its count and titles.
            channels = channelList;
            initIndicator();
        }
    }

    @Override
    public void showChannels(ArrayList<Channel> channels) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter has to exist before initChannels hands channels to it.
        initViewPager();
        initChannels();
        binding.tabLayout.setTabMode(0);
    }

    @Override
    public int getDefaultTabMode() {
        // Returns the same 0 passed to tabLayout.setTabMode in onViewCreated.
        return 0;
    }

    @Override
    protected String getPageName() {
        return "MainScanFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_scan;
    }

    @Override
    public MainScanViewModel createViewModel() {
        return new MainScanViewModel();
    }
}
