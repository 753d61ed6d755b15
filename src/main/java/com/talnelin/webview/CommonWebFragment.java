/*
 * Creates the plain web fragment used when no account headers are needed. Its three factory
 * methods differ only in the arguments they put into the Bundle: the url always, and optionally a
 * title and the INTENT_TAG_SET_TITLE flag. initImmersionBar sets a dark-font status bar in the
 * theme color without fitting system windows. getFragmentType returns 1, so base code can tell it
 * from AccountWebFragment's 2.
 */
package com.talnelin.webview;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.talnelin.webview.basefragment.BaseWebviewFragment;

public class CommonWebFragment extends BaseWebviewFragment {

    /**
     * Logs the url, then stores url, title and flag; the url goes in as a Serializable under
     * "url", the same key the other factories use.
     */
    public static CommonWebFragment newInstanceWithTitle(String url, String title, boolean isSetTitle) {
        CommonWebFragment fragment = new CommonWebFragment();
        Bundle bundle = new Bundle();
        Log.i("CommonWebFragment", "newInstance: "+url);
        bundle.putSerializable("url", url);
        bundle.putString("title", title);
        bundle.putBoolean("INTENT_TAG_SET_TITLE", isSetTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The isInitImmerbar value goes under "INTENT_TAG_SET_TITLE", the same key
     * newInstanceWithTitle uses for its title flag.
     */
    public static CommonWebFragment newInstance(String url, boolean isInitImmerbar) {
        CommonWebFragment fragment = new CommonWebFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("url", url);
        bundle.putBoolean("INTENT_TAG_SET_TITLE", isInitImmerbar);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Puts no title and no flag into the arguments, so readers of those keys get their defaults.
     */
    public static CommonWebFragment newInstanceForUrl(String url) {
        CommonWebFragment fragment = new CommonWebFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Dark font keeps status bar icons readable on the main_theme_color background set next.
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(com.talnelin.common.R.color.main_theme_color);
        immersionBar.fitsSystemWindows(false);
        // The settings above take effect only when init is called, so it must come last.
        immersionBar.init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getFragmentType() {
        return 1;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_common_webview;
    }
}
