/*
 * Abstract fragment base that ties a data-binding layout to a view model across the lifecycle.
 * onViewCreated creates the view model once, attaches it to this fragment, binds it under
 * getVariableId and then calls initListeners; onActivityCreated calls loadData and onInitDone
 * afterwards. The class also offers a LoadSir status page, a non-cancelable loading dialog and
 * toast messages. Token expiry and permission requests are handed to a hosting MvvmActivity when
 * there is one. onDestroyView hides the dialog, drops the status page and detaches an
 * IMvvmBaseViewModel.
 */
package com.talnelin.base.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.activity.ViewStatusListener;
import com.talnelin.base.customview.DialogLoading;
import com.talnelin.base.loadsir.EmptyCallback;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.IMvvmBaseViewModel;
import com.talnelin.base.viewmodel.UIAttachable;

import org.simple.eventbus.EventBus;

/**
 * Fragment基类：onCreate 读取参数，onViewCreated 绑定布局与 ViewModel，onActivityCreated 加载数据
 */
public abstract class MvvmFragment<V extends ViewDataBinding, VM extends UIAttachable> extends Fragment implements ViewStatusListener {

    /**
     * Reassigned on every onCreateView from getLayoutId.
     */
    protected V binding;
    /**
     * Created only once: onViewCreated keeps an existing instance, so a view recreated from the
     * back stack is bound to the same view model.
     */
    protected VM viewModel;
    /**
     * Null until setLoadSir runs and again after onDestroyView; showContent and showEmptyView do
     * nothing while it is null.
     */
    private LoadService loadService;
    /**
     * Created lazily against the host activity, hidden in onDestroyView and released only in
     * onDestroy.
     */
    private DialogLoading loadingDialog;

    // 防重复点击/扫描的时间戳
    protected long lastClickTime;
    protected long lastItemClickTime;
    protected long lastCameraTime;
    protected long lastScanTime;
    protected long lastRequestTime;
    // 子类在 onResume 中置为 true，表示已经显示过一次
    protected boolean resumed;
    // 子类用来标记数据需要在可见时刷新
    protected boolean needRefresh;

    /**
     * Must be a data-binding layout; otherwise DataBindingUtil.inflate yields null and
     * onCreateView fails on getRoot.
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Called only while viewModel is null. A null return skips attaching and observing, and a
     * bound variable then receives null.
     */
    public abstract VM createViewModel();

    /**
     * 布局中 ViewModel 变量的 id，0 表示不绑定
     */
    public int getVariableId() {
        return 0;
    }

    /**
     * 页面名称，用于日志
     */
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * Defaults for subclasses; none of these is read in this class.
     */
    public int getPageType() {
        return 0;
    }

    public int getDefaultTabMode() {
        return 0;
    }

    public int getStatusBarId() {
        return 0;
    }

    public int getTitleBarHeight() {
        return 0;
    }

    // 在 onCreate 中读取 getArguments()
    protected void initArguments() {
    }

    // 在创建 ViewModel 之前准备页面数据
    protected void initData() {
    }

    /**
     * Runs at the end of onViewCreated, after binding and the view model are set, so listeners can
     * use both.
     */
    protected void initListeners() {
    }

    // 首次加载数据，在页面创建完成后调用
    protected void loadData() {
    }

    // 空页面上的重试，默认重新加载数据
    protected void onRetryBtnClick() {
        loadData();
    }

    /**
     * Runs right after loadData in onActivityCreated.
     */
    protected void onInitDone() {
    }

    public boolean isImmersionEnabled() {
        return true;
    }

    /**
     * Runs from onResume while visible, and from setUserVisibleHint when a resumed page becomes
     * visible, so it can run more than once per resume.
     */
    public void initImmersionBar() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No view exists yet, so argument parsing must not touch binding.
        initArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        if (viewModel == null) {
            viewModel = createViewModel();
        }
        if (viewModel != null) {
            // Attaches this fragment as the view model's UI, and lets a view model that is a
            // LifecycleObserver follow the fragment lifecycle, not the view's.
            viewModel.attachUI(this);
            if (viewModel instanceof LifecycleObserver) {
                // On view recreation this adds the same observer again; LifecycleRegistry keeps
                // one entry per observer, so it is not registered twice.
                getLifecycle().addObserver((LifecycleObserver) viewModel);
            }
        }
        // Only ids above 0 are bound, so the default 0 leaves the layout variable unset.
        if (getVariableId() > 0) {
            binding.setVariable(getVariableId(), viewModel);
        }
        // The view lifecycle owner stops LiveData-driven binding updates once the view is
        // destroyed, even while the fragment waits on the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Applies bindings now so initListeners and loadData see populated views.
        binding.executePendingBindings();
        initListeners();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the view model is ready; it runs again each time the view
        // is recreated.
        loadData();
        onInitDone();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(getPageName(), "onResume");
        // getUserVisibleHint defaults to true, so outside a pager that sets hints every resume
        // calls initImmersionBar; inside one only the visible page does.
        if (getUserVisibleHint()) {
            initImmersionBar();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers a page swiped into view while already resumed, which gets no new onResume.
        if (isVisibleToUser && isResumed()) {
            initImmersionBar();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the dialog while the window still exists; the dialog object itself is kept for
        // reuse.
        hideLoadingDialog();
        // The service wraps the destroyed view, so a new view needs setLoadSir again.
        loadService = null;
        // Only IMvvmBaseViewModel has detachUI; a view model of another UIAttachable type is not
        // detached here.
        if (viewModel instanceof IMvvmBaseViewModel) {
            ((IMvvmBaseViewModel) viewModel).detachUI();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released here rather than in onDestroyView, so a recreated view reuses the same dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 在 view（一般为刷新布局）上显示加载状态页，重试时调用 onRetryBtnClick
     */
    public void setLoadSir(View view) {
        // Each call replaces the stored service. A retry runs onRetryBtnClick, which calls
        // loadData unless a subclass overrides it.
        loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onRetryBtnClick();
            }
        });
    }

    public void showContent() {
        if (loadService != null) {
            loadService.showSuccess();
        }
    }

    @Override
    public void showEmptyView() {
        if (loadService != null) {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void onMessage(String msg) {
        ToastUtils.showToast(getActivity(), msg);
    }

    public void initLoadingDialog() {
        // Needs an attached activity; before attach or after detach no dialog is created and
        // showLoadingDialog does nothing.
        if (loadingDialog == null && getActivity() != null) {
            // cancelable is false, so neither the back key nor an outside touch dismisses it.
            loadingDialog = DialogLoading.create(getActivity(), false);
        }
    }

    public void showLoadingDialog() {
        initLoadingDialog();
        // The isShowing check makes repeated calls harmless: a second showLoadingDialog does not
        // show it again.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 登录过期：由所在的 MvvmActivity 提示重新登录，否则通知首页处理
     */
    public void showTokenExpiredDialog(String message) {
        // Hides the loading dialog first in both branches, so it cannot cover the expiry prompt.
        hideLoadingDialog();
        FragmentActivity activity = getActivity();
        if (activity instanceof MvvmActivity) {
            ((MvvmActivity) activity).showTokenExpiredDialog(message);
        } else {
            // Used for any non-MvvmActivity host, including a null activity; the message reaches
            // EventBus subscribers of this tag.
            EventBus.getDefault().post(message, "showTokenOverTimeDiloag");
        }
    }

    /**
     * 申请权限，由所在的 MvvmActivity 处理；不在 MvvmActivity 中时只检查是否已授权
     */
    public void requestPermissions(MvvmActivity.PermissionCallback callback, String... permissions) {
        FragmentActivity activity = getActivity();
        // The hosting MvvmActivity handles the request and reports through the callback.
        if (activity instanceof MvvmActivity) {
            ((MvvmActivity) activity).requestPermissions(callback, permissions);
            return;
        }
        // With no activity to check against or no callback to report to, nothing happens.
        if (activity == null || callback == null) {
            return;
        }
        // This fallback never prompts the user. The first permission not yet granted reports
        // onDenied once and stops. For example, camera granted but storage not gives a single
        // onDenied. An empty list reports onGranted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied();
                return;
            }
        }
        callback.onGranted();
    }
}
