/*
 * Hosts a search bar above a tabbed pager of per-channel list pages, and relays the user's actions
 * to those pages over EventBus. The channel list is fixed in code: "到件" always, plus "派件" when the
 * stored role string contains ORG_SORTING. The list is handed to the pager adapter and then to a
 * tab indicator bound to the same pager. selectedTabName follows the indicator's selected page.
 * Typed searches and camera scans both go out through postScanResult tagged with that name, and
 * the delete and upload buttons post the name alone. Pages post back whether the bottom buttons
 * should show, and that flag is stored in the bound SearchPageEntity.
 */
package com.talnelin.scan.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnelin.base.utils.SPUtils;

import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanzhenjie.permission.runtime.Permission;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.fragment.MvvmFragment;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.entity.Channel;
import com.talnelin.scan.R;
import com.talnelin.scan.activity.HomeSearchActivity;
import com.talnelin.scan.adapter.HomeSearchFragmentAdapter;
import com.talnelin.scan.databinding.FragmentHomeSearchBinding;
import com.talnelin.scan.entity.SearchPageEntity;
import com.talnelin.scan.model.SearchScanEntity;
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
import org.simple.eventbus.Subscriber;

public class HomeSearchFragment extends MvvmFragment<FragmentHomeSearchBinding, MainScanViewModel> implements
    MainScanViewModel.MainScanView {
    private HomeSearchFragmentAdapter pagerAdapter;
    private SearchPageEntity searchPageEntity;
    private SearchScanEntity scanEntity;

    private ArrayList<Channel> channels;

    /**
     * Time in milliseconds of the last accepted scan tap, used by startScan to drop taps that come
     * less than 1500 ms apart.
     */
    private long lastScanTime = 0;

    /**
     * 当前选择中的TabName
     */
    private String selectedTabName;

    /**
     * Reads the channels field directly, so it must run after loadChannels has assigned that
     * field.
     */
    private void initMagicIndicator() {
        binding.magicIndicator.setBackgroundColor(Color.WHITE);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode is off when there is exactly one channel and on when there are two.
        commonNavigator.setAdjustMode(channels.size() == 1 ? false : true);
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return channels == null ? 0 : channels.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // Builds one bold title per channel, and tapping a title moves the pager to that
                // position; the binding at the end of this method then keeps the indicator in
                // step.
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(
                    context);
                colorTransitionPagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);

                // 当前选择中的标题文案
                colorTransitionPagerTitleView.setText(channels.get(position).channelName);
                //初始未选中的文字颜色
                colorTransitionPagerTitleView.setNormalColor(getActivity().getResources().getColor(
                    R.color.tab_no_selected_color));
                //选中的文字颜色
                colorTransitionPagerTitleView.setSelectedColor(getActivity().getResources().getColor(
                    R.color.font_black));
                colorTransitionPagerTitleView.setTextSize(20);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(position);
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(2);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 4));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 8));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // The only place selectedTabName is written: it is looked up by page position in
                // the same channels list that the titles use.
                linePagerIndicator.setmCallBack(new LinePagerIndicator.ViewPageSelectCallBack() {
                    @Override
                    public void onPageSelected(int position) {
                        // 更新当前选择中的Tab
                        selectedTabName = channels.get(position).channelName;
                    }
                });
                linePagerIndicator.setColors(getActivity().getResources().getColor(R.color.main_theme_color));
                return linePagerIndicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Ties the indicator to the pager in both directions, so swipes move the indicator and its
        // callback above updates selectedTabName.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    @Override
    protected void initData() {

    }

    /**
     * 初始化ViewPager
     */
    public void initViewPager() {
        // Must exist before loadChannels runs, because loadChannels calls setChannels on it.
        pagerAdapter = new HomeSearchFragmentAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so with at most two
        // channels neither list page is torn down while the other is shown, and both stay
        // registered for events.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setScrollable(true);
    }

    /**
     * 加载channels,写死的
     */
    public void loadChannels() {
        ArrayList<Channel> channels = new ArrayList<>();
        channels.add(new Channel("到件", ""));
        if (SPUtils.getStringValue("ROLE_TYPE").contains("ORG_SORTING")) {
            channels.add(new Channel("派件", ""));
        }

        if (channels.size() > 0) {
            pagerAdapter.setChannels(channels);
            this.channels = channels;
            initMagicIndicator();
        }
    }

    @Override
    public void showChannels(ArrayList<Channel> channels) {

    }

    public void onDelClick(View view) {
        EventBus.getDefault().post(selectedTabName, "HomeSearchDelBtnClick");
    }

    public void onBackClick(View view) {
        getActivity().finish();
    }

    public void onScanClick(View view) {
        startScan();
    }

    public void onSearchClick(View view) {
        // Whitespace-only input passes this check and is posted trimmed, so "  " goes out as an
        // empty scan result.
        if (!TextUtils.isEmpty(searchPageEntity.getSearchStr())) {
            searchPageEntity.setSearchStr(searchPageEntity.getSearchStr().trim());
            KeyboardUtils.hideKeyboard(BaseApplication.getAppContext(), binding.searchEdit);
            postScanResult(searchPageEntity.getSearchStr().trim());
        }
    }

    private void postScanResult(String result) {
        // The same SearchScanEntity instance is reused and overwritten on every post, so
        // subscribers should read it at once rather than keep it.
        scanEntity.scanResult = result;
        scanEntity.tabName = selectedTabName;
        EventBus.getDefault().post(scanEntity, "HomeSearchCameraScanResult");
    }

    public void onClearClick(View view) {
        searchPageEntity.setSearchStr("");
    }

    public void onUploadClick(View view) {
        EventBus.getDefault().post(selectedTabName, "HomeSearchUpLoadBtnClick");
    }

    private void startScan() {
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastScanTime > 1500) {
            lastScanTime = System.currentTimeMillis();
            ((HomeSearchActivity) getActivity()).requestPermissions(new MvvmActivity.PermissionCallback() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(getContext(), CaptureActivity.class);
                    intent.putExtra("IS_SCAN_ALLWAYS", false);
                    // Request code 101 is the one onActivityResult checks for.
                    startActivityForResult(intent, 101);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast(getContext(), "没有相机权限，暂时不能使用相机!");
                }
            }, Permission.Group.CAMERA);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no intent or no extras are ignored. RESULT_TYPE 1 puts the decoded text
        // into the search box and posts it like a typed search, RESULT_TYPE 2 shows a failure
        // toast, and any other value is ignored.
        if (requestCode == 101) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 1) {
                String result = bundle.getString(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING);
                searchPageEntity.setSearchStr(result);
                KeyboardUtils.hideKeyboard(BaseApplication.getAppContext(), binding.searchEdit);
                postScanResult(result);
                LogUtils.logInfo("HomeSearchFragment", "解析结果:" + result);
            } else if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 2) {
                ToastUtils.showToast(getContext(), "解析二维码失败");
                LogUtils.logInfo("HomeSearchFragment", "二维码解析失败:");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: the adapter is created before loadChannels uses it, and both entities
        // exist before EventBus registration, so showOrHideBottomBtn never writes to a null
        // searchPageEntity. bindViewModel comes last because it binds those entities.
        initViewPager();
        loadChannels();
        searchPageEntity = new SearchPageEntity();
        scanEntity = new SearchScanEntity();
        EventBus.getDefault().register(this);
        bindViewModel();
    }

    private void bindViewModel() {
        binding.setFragment(this);
        binding.setSearchEntity(searchPageEntity);
    }

    /**
     * 显示or隐藏底部按钮
     * 当ViewPager中的Fragment选中数据时，显示底部按钮
     */
    @Subscriber(tag = "HomeSearchShowOrHideBottomBtn")
    public void showOrHideBottomBtn(boolean isShowBottomBtn) {
        // Pages post their own showBottomBtn flag under this tag whenever their check state or
        // visibility changes; the last post received decides what is shown.
        searchPageEntity.setShowBottomBtn(isShowBottomBtn);
    }


    @Override
    protected String getPageName() {
        return "HomeSearchFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_search;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public MainScanViewModel createViewModel() {
        return new MainScanViewModel();
    }
}
