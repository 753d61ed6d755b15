/*
 * Shows a paged, pull-to-refresh list of the user's collected cabinets inside a tab, and lets the
 * user un-collect entries or open an entry's detail page. The fragment serializes its page entity
 * with Gson and hands it to CollectCabinetViewModel; results come back through LiveDataBus
 * channels whose keys start with moduleName+channelName, not as return values. Un-collecting an
 * item posts a cancel request, and a successful cancel triggers a fresh query. List scrolls are
 * reported to the host activity when it implements ValueCallback2, and item clicks arrive as
 * EventBus events that open a web page in JsBridgeActivity. Both names come from the arguments in
 * initData, so they must be set before observeData builds its channel keys.
 */
package com.talnelin.locker.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.fragment.MvvmFragment;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.common.listener.ObjectCallback;
import com.talnelin.common.listener.ValueCallback2;
import com.talnelin.common.entity.ActivityHandlerEventEntity;
import com.talnelin.common.entity.FragmentHandlerEventEntity;
import com.talnelin.common.entity.MethodEnum;
import com.talnelin.common.entity.SubItemCheckEntity;
import com.talnelin.common.views.adapter.RecyclerViewAdapter;
import com.talnelin.common.views.listItem.ExpressLockerItemViewViewModel;
import com.talnelin.locker.R;
import com.talnelin.locker.databinding.FragmentEmptyBoxMyFavoriteBinding;
import com.talnelin.locker.pageentity.CollectCabinetPageEntity;
import com.talnelin.locker.request.CollectCabinetRequestEntity;
import com.talnelin.locker.viewmodel.CollectCabinetViewModel;
import com.talnelin.webview.JsBridgeActivity;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 我的收藏
 */
public class EmptyBoxMyFavoriteFagment extends MvvmFragment<FragmentEmptyBoxMyFavoriteBinding,CollectCabinetViewModel> implements ObjectCallback<FragmentHandlerEventEntity>{

    /**
     * Paging state sent as the query payload; pageNo and isLastPage drive refresh and load-more,
     * and it is null after releaseResources.
     */
    private CollectCabinetPageEntity pageEntity;
    private String cityName;
    /**
     * Created on the first cancel and then reused, with only deviceId overwritten for each
     * request.
     */
    private CollectCabinetRequestEntity request;
    private RecyclerViewAdapter adapter;
    /**
     * Reused for every dispatch to the host; its method code is set just before each call to
     * dispatchEvent.
     */
    private ActivityHandlerEventEntity eventEntity =  new ActivityHandlerEventEntity();
    /**
     * Replaced by the list posted on the ListData channel; the adapter is given the same list.
     */
    private ArrayList<ExpressLockerItemViewViewModel> items = new ArrayList<>();
    /**
     * Host activity callback, set in onAttach and set again in initViews; it stays null when the
     * host does not implement ValueCallback2.
     */
    private ValueCallback2 listener;
    private String moduleName;
    private String channelName;
    /**
     * Returned by getPageName; initData sets it to the channel name, but onViewCreated later
     * replaces it with a fixed name.
     */
    private String fragmentName;


    /**
     * Goes back to page 1, clears the last-page flag and the no-more-data footer, then queries, so
     * pull-to-refresh, city changes and tab re-entry always start from the first page.
     */
    private void reloadData() {
        if(pageEntity!=null){
            pageEntity.pageNo  = 1;
            pageEntity.isLastPage = false;
        }
        binding.refreshLayout.setNoMoreData(false);
        queryData();
    }

    /**
     * Sends the current page entity as JSON; the resulting rows arrive later on the ListData
     * channel watched in observeData.
     */
    private void queryData(){
        viewModel.queryCollectData(new Gson().toJson(pageEntity));
    }

    /**
     * Runs from both onDestroyView and onDestroy, and each step checks for null, so a second call
     * does nothing. Once binding is null, finishLoading and setUserVisibleHint stop touching the
     * view.
     */
    private void releaseResources(){
        if(binding!=null){
            binding = null;
        }

        if(eventEntity!=null){
            eventEntity = null;
        }

        if(listener!=null){
            listener = null;
        }

        if(eventEntity!=null){
            eventEntity = null;
        }

        if(items!=null){
            items.clear();
            items = null;
        }

        if(adapter!=null){
            adapter = null;
        }

        if(pageEntity!=null){
            pageEntity = null;
        }
    }

    /**
     * Does nothing when the host activity is not a ValueCallback2.
     */
    private void dispatchEvent(){
        if(listener!=null){
            listener.onValue(eventEntity);
        }

    }

    private void setListeners() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                reloadData();
            }
        });

        binding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll state change, such as drag, settle or idle, reports IS_PAGE_SCROLL;
                // the check skips reporting after eventEntity is released.
                if (eventEntity != null) {
                    eventEntity.setMethodCode(MethodEnum.IS_PAGE_SCROLL.getmMethodCode());
                    dispatchEvent();
                }
            }
        });



        // initViews turns load-more off, so this runs only if it is enabled later. On the last
        // page it just closes the footer; otherwise it moves to the next page (pageNo 1 becomes 2)
        // and queries.
        binding.refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if(pageEntity!=null && pageEntity.isLastPage){
                    finishLoading();
                }else{
                    pageEntity.pageNo  = pageEntity.pageNo+1;
                    queryData();
                }
            }
        });
    }

    private void observeData(){
        // Key example: module "A" and channel "B" give "ABListData". A non-empty list replaces the
        // rows, but only while the adapter exists; a null or empty list shows the empty view. In
        // every case the spinners are closed, and observing through the view lifecycle stops
        // updates once the view is gone.
        LiveDataBus.get().with(moduleName+channelName+"ListData",ArrayList.class).observe(getViewLifecycleOwner(), new Observer<ArrayList<ExpressLockerItemViewViewModel>>() {
            @Override
            public void onChanged(ArrayList<ExpressLockerItemViewViewModel> viewModels) {

                if(viewModels!=null&&viewModels.size()>0){
                    if(adapter!=null){
                        items = viewModels;
                        adapter.setData(items);
                        showContent();
                    }
                }else{
                    showEmptyView();
                }
                finishLoading();
            }
        });

        // Re-queries without resetting, so the list is fetched again at the current pageNo.
        LiveDataBus.get().with(moduleName+channelName+"cancle_collect_success",Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    queryData();
                }
            }
        });

        // Only a row whose isfavorite is false sends a cancel request, carrying that row's
        // deviceId.
        LiveDataBus.get().with(moduleName+channelName+"_cancle_or_add_collect",ExpressLockerItemViewViewModel.class).observe(getViewLifecycleOwner(), new Observer<ExpressLockerItemViewViewModel>() {
            @Override
            public void onChanged(ExpressLockerItemViewViewModel expressLockerItemViewModel) {
                if(expressLockerItemViewModel!=null&&!expressLockerItemViewModel.isfavorite){
                    if(request==null){
                        request = new CollectCabinetRequestEntity();
                    }
                    request.deviceId = expressLockerItemViewModel.deviceId;
                    viewModel.cancleCollectItem(new Gson().toJson(request));
                }
            }
        });

        // This key has no module or channel prefix, so every instance reacts to a city choice; an
        // empty name is ignored.
        LiveDataBus.get().with("user_select_city_name", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if(!TextUtils.isEmpty(s)){
                    cityName = s;
                    reloadData();
                }
            }
        });
    }

    /**
     * The adapter, page entity and event entity are built before the listeners and observers that
     * use them. The empty view is shown until the first query returns.
     */
    private void initViews(){

        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerViewAdapter(channelName,moduleName,false,false);
        binding.listView.setAdapter(adapter);
        pageEntity = new CollectCabinetPageEntity();
        pageEntity.pageFlag = false;
        eventEntity = new ActivityHandlerEventEntity();
        if (getActivity() instanceof ValueCallback2) {
            listener = (ValueCallback2) getActivity();
        }
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        setLoadSir(binding.refreshLayout);
        binding.setFragment(this);

        showEmptyView();
        setListeners();
        observeData();
        queryData();
    }

    /**
     * The keys must match those read in initData.
     */
    public static EmptyBoxMyFavoriteFagment newInstance(String channelId,String channelName,String moduleName){
        Bundle args = new Bundle();
        EmptyBoxMyFavoriteFagment fragment =  new EmptyBoxMyFavoriteFagment();
        args.putString("bundle_key_param_channel_id",channelId);
        args.putString("bundle_key_param_channel_name",channelName);
        args.putString("bundle_key_param_module_name",moduleName);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registers for the EventBus tags handled below; onDestroy unregisters. Missing arguments
     * become empty strings.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            moduleName = bundle.getString("bundle_key_param_module_name","");
            channelName = bundle.getString("bundle_key_param_channel_name","");
            fragmentName = channelName;
        }
    }

    @Override
    protected void loadData() {
        queryData();
    }

    /**
     * Closes both the refresh and the load-more indicators; it does nothing once the binding has
     * been released.
     */
    public void finishLoading(){
        if(binding!=null && binding.refreshLayout!=null){
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onResult(FragmentHandlerEventEntity event) {
    }

    @Subscriber(tag = "connectedNetwork")
    public void connectedNetwork(String methodCode){


    }

    /**
     * Request code 101 carries a QR scan result: RESULT_TYPE 1 means a decoded string, and 2 means
     * decoding failed, which shows a toast and logs the failure.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 处理二维码扫描结果
        if (requestCode == 101) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 1) {
                    String result = bundle.getString(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING);

                } else if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 2) {

                    Toast.makeText(BaseApplication.getAppContext(), "解析二维码失败", Toast.LENGTH_LONG).show();
                    LogUtils.logInfo("EmptyBoxMyFavoriteFagment","二维码解析失败:");
                }

            }
        }
    }

    /**
     * Takes the host as listener as soon as the fragment is attached.
     */
    @Override
    public void onAttach(@NonNull Activity context) {
        super.onAttach(context);
        if (context instanceof ValueCallback2) {
            listener = (ValueCallback2) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        releaseResources();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseResources();
    }

    /**
     * Only the instance whose channel name matches the event's tab reacts, and clicks are
     * debounced to 1000 ms. For example, after a click at 5000 ms, a click at 5800 is ignored (800
     * ≤ 1000) and one at 6100 goes through. The detail URL is webviewUrl followed by the path that
     * ExpressUtils.buildUrl builds.
     */
    @Subscriber(tag = "onItemViewClick")
    public void onItemViewClick(SubItemCheckEntity itemModel){
        if(itemModel!=null && channelName.equals(itemModel.mTabName) && (System.currentTimeMillis() - lastItemClickTime>1000)){
            LogUtils.logInfo("EmptyBoxMyFavoriteFagment","onItemViewClick");
            lastItemClickTime = System.currentTimeMillis();
            Intent intent =  new Intent(BaseApplication.getAppContext(), JsBridgeActivity.class);
            String url =BaseApplication.webviewUrl+  ExpressUtils.buildUrl("todayGeneration/detail",  itemModel.mExpressCode, itemModel.code, 0, ExpressUtils.getOptType(moduleName),ExpressUtils.getOptType(moduleName),  ExpressUtils.getOptType(moduleName),  2);
            intent.putExtra("title","物流轨迹");
            intent.putExtra("url",url);
            intent.putExtra("INTENT_TAG_MODULE_NAME",moduleName);
            intent.putExtra("WAYBILL_NO",itemModel.model);
            intent.putExtra("IS_SHOW_BOTTOM_BTN",false);//控制是否显示底部系列按钮
            intent.putExtra("INTENT_TAG_SET_TITLE",true);//控制顶部标题是否为“物流轨迹”
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets setUserVisibleHint tell a real tab switch apart from the hint sent before the first
        // resume.
        resumed = true;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fragmentName = "ScanListFragment";
        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads from page 1 whenever the tab becomes visible after a resume, as long as the view
        // still exists.
        if (isVisibleToUser && resumed && binding != null) {
            reloadData();
        }

    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    protected String getPageName() {
        return fragmentName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_empty_box_my_favorite;
    }

    @Override
    public CollectCabinetViewModel createViewModel() {

        // The factory receives moduleName and channelName, so the view model posts to the same
        // channel keys this fragment observes.
        return new ViewModelProvider(this,new CollectCabinetViewModel.CollectCabinetViewModelFactory(moduleName,channelName)).get(CollectCabinetViewModel.class);
    }
}
