/*
 * Builds the locker module's home page: a three-column grid of entry tiles, a title bar, and a
 * route to the appointment web page. loadPageItems fills the tiles in initData by pairing a name
 * array with an icon array from resources, and onViewCreated gives that list to the adapter.
 * Pull-to-refresh and load-more are both turned off, and there is no view model. A LiveDataBus
 * message on "goToMyAppointment" opens the appointment page, debounced to one second.
 */
package com.talnelin.locker.fragment;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.talnelin.base.utils.SPUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.fragment.MvvmFragment;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.viewmodel.UIAttachable;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.locker.R;
import com.talnelin.locker.adapter.HomePageModelAdapter;
import com.talnelin.locker.databinding.FragmentHomeBinding;
import com.talnelin.locker.pageentity.HomePageEntity;
import com.talnelin.locker.view.HomeItemView;
import com.talnelin.locker.viewmodel.HomePageItemViewModel;
import com.talnelin.webview.JsBridgeActivity;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

/**
 * “首页”Fragment
 */
public class HomeFragment extends MvvmFragment<FragmentHomeBinding, UIAttachable>  implements View.OnClickListener, HomeItemView.HomeItemCallback {

   private ArrayList<HomePageItemViewModel> items ;
   private HomePageModelAdapter adapter;
   /**
    * Read from shared preferences when the fragment is constructed, and cleared when the view is
    * destroyed.
    */
   private String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
   private String title = "快递柜";
   private String pageName;

    public HomeFragment() {
        SPUtils.getBooleanValue("DEVICE_SCAN" + jobNumber);
    }

    /**
     * Applies the status bar style only when the base class allows immersion: dark icons on the
     * theme color, without fitting system windows.
     */
    @Override
    public void initImmersionBar() {
        if (isImmersionEnabled()) {
            ImmersionBar mImmersionBar = ImmersionBar.with(this);

            mImmersionBar.statusBarDarkFont(true)
                    .statusBarColor(com.talnelin.common.R.color.main_theme_color)
                    .fitsSystemWindows(false)
                    .init();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseResources();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageName = "HomePageFragment";
        title = "快递柜";
        binding.listView.setHasFixedSize(true);
        // Three tiles per row; for example, six icons give two rows.
        binding.listView.setLayoutManager(new GridLayoutManager(getContext(),3));
        adapter = new HomePageModelAdapter(items ,this);
        binding.listView.setAdapter(adapter);

        // Both gestures are off, so the refresh listener set below is never triggered by the user.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        initBinding();

        setRefreshListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The resumed flag filters out the visibility hint that can arrive before the first
        // resume.
        if (isVisibleToUser && resumed) {
            refreshIfVisible();
        }
    }

    private void refreshIfVisible() {

    }

    private void refreshData() {
    }

    /**
     * The loop length comes from the icon array, so the name array must have at least as many
     * entries or indexing fails; for example, six icons and six names give six tiles. A missing
     * icon resolves to 0, and the typed array is recycled once it has been read.
     */
    private void loadPageItems(){
        items =  new ArrayList<HomePageItemViewModel>();
        String[] houseNameArray = getResources().getStringArray(R.array.locker_home_page_module_name);
        TypedArray typedArray = getResources().obtainTypedArray(R.array.locker_home_page_module_icon);
        int iconLength = typedArray.length();
        for(int i=0;i<iconLength;i++){
            items.add(new HomePageItemViewModel(houseNameArray[i],typedArray.getResourceId(i, 0)));
        }

        typedArray.recycle();
    }



    /**
     * Drops the tile list and the adapter, then removes the appointment channel's observers tied
     * to the view lifecycle owner.
     */
    private void releaseResources() {

        jobNumber = null;
        if (items != null) {
            items.clear();
            items = null;
        }

        adapter = null;
        title = null;
        pageName = null;
        LiveDataBus.get().unregister("goToMyAppointment", getViewLifecycleOwner());
    }


    private void setRefreshListener() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

            }
        });
    }


    private void observeAppointment(){
        // Observed with the fragment's own lifecycle; messages within 1000 ms of the last accepted
        // one are ignored, and an accepted one opens the "我的预约" page with a URL built by
        // ExpressUtils.
        LiveDataBus.get().with("goToMyAppointment",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if(System.currentTimeMillis()-lastClickTime>1000){
                    lastClickTime = System.currentTimeMillis();
                    JsBridgeActivity.start(getActivity(),"我的预约" , BaseApplication.webviewUrl+ ExpressUtils.buildUrl("appointmentList","",  "", 0,  -1,2),true,false);
                }
            }
        });
    }

    private void initBinding() {

        HomePageEntity homePageEntity = new HomePageEntity();
        // Binds the fragment, a ClickHelper presenter and a title model showing the current title.
        binding.setFragment(this);
        binding.setPresenter(new ClickHelper());
        binding.setTitleModel(new CommonTitleModel(false,title));
    }



    @Subscriber(tag = "connectedNetwork")
    public void connectedNetwork(String methodCode){
        // Runs whenever an EventBus event with tag "connectedNetwork" is delivered to this
        // fragment.
        refreshData();
    }


    @Override
    protected void initData() {
        loadPageItems();
        observeAppointment();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    protected String getPageName() {
        return pageName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public UIAttachable createViewModel() {

        // No view model is created; this page uses only its binding and resources.
        return null;
    }
}
