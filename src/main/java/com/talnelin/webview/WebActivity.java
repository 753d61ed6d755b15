/*
 * Hosts a web page in a fragment and lets the page change the activity title through a bridge
 * handler. onCreate reads title, url, the title flag and a level from the intent, registers the
 * title handler in registry 0, and puts in CommonWebFragment for level 1 or AccountWebFragment
 * with header cookies for any other level. onDestroy takes the handler out again, and onKeyDown
 * lets the fragment handle keys before the activity does.
 */
package com.talnelin.webview;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.talnelin.webview.basefragment.BaseWebviewFragment;
import com.talnelin.webview.handler.BridgeHandler;
import com.talnelin.webview.handler.ResultCallback;
import com.talnelin.webview.bridge.core.BridgeRegistry;
import com.talnelin.webview.process.CommandDispatcher;

import java.util.HashMap;
import java.util.Map;

public class WebActivity extends AppCompatActivity {

    private String title;
    private String url;
    private boolean setTitleFlag;
    /**
     * Kept so onKeyDown can pass key events to whichever fragment onCreate created.
     */
    BaseWebviewFragment fragment;

    /**
     * Named "xiangxue_webview_update_title"; when the params contain the title key it sets the
     * title and ignores the rest.
     */
    private final BridgeHandler titleUpdateListener = new BridgeHandler() {
        @Override
        public void handle(Context context, Map map, ResultCallback callback) {

            // A map without the title key leaves the title as it is, and the callback is never
            // used.
            if (map.containsKey("xiangxue_webview_update_title_params_title")){
                String title = (String) map.get("xiangxue_webview_update_title_params_title");
                WebActivity.this.setTitle(title);
            }
        }

        @Override
        public String name() {
            return "xiangxue_webview_update_title";
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        setTitleFlag = getIntent().getBooleanExtra("INTENT_TAG_SET_TITLE", false);
        setTitle(title);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // Registered before the fragment is created, so the page can update the title as soon as
        // it runs.
        BridgeRegistry.getInstance().register(0, titleUpdateListener);

        // Defaults to 1, so an intent without "level" gets CommonWebFragment and no headers.
        int level = getIntent().getIntExtra("level", 1);
        fragment = null;
        if (level ==1) {
            fragment = CommonWebFragment.newInstance(url, setTitleFlag);
        } else {
            // Only non-1 levels read "headers", passed on with isLongrunning true so
            // AccountWebFragment writes them as cookies before the page loads.
            HashMap headerMap = (HashMap) getIntent().getExtras().getSerializable("headers");
            fragment = AccountWebFragment.newInstance(url, headerMap, true);
        }
        // replace puts the fragment in R.id.web_view_fragment, replacing anything already there.
        fragmentTransaction.replace(R.id.web_view_fragment, fragment).commit();
        // The action bar is hidden after setTitle, so the title can't show there.
        getSupportActionBar().hide();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Looks up registry 0 in CommandDispatcher, the same index onCreate registered under.
        HashMap<String, BridgeHandler> handlers = CommandDispatcher.getInstance().getRegistry(0).getHandlers();
        // Removes the entry only if it is still this activity's handler, so a handler another
        // instance put under the same name stays.
        if (handlers.get(titleUpdateListener.name()) == titleUpdateListener) {
            handlers.remove(titleUpdateListener.name());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true when the fragment consumed the key, such as going back in page history;
        // otherwise the activity handles it.
        if (null != fragment && fragment instanceof BaseWebviewFragment) {
            boolean isDoKeyDown = fragment.handleKeyDown(keyCode, event);
            if (isDoKeyDown) {
                return isDoKeyDown;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
