/*
 * Robolectric tests that start WebActivity from an Intent carrying title, url, optional level and
 * optional headers, then check what the WebView's shadow recorded: the last loaded URL, the extra
 * HTTP headers, the cookie and the activity title. Two tests call the JavaScript interface
 * registered as "webview" directly with a JSON action, then idle the main looper before asserting.
 * One test destroys the activity and checks that registry 0 of the CommandDispatcher no longer
 * holds the title-update handler.
 */
package com.talnelin.webview;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.talnelin.webview.process.CommandDispatcher;
import com.talnelin.webview.remotewebview.jsinterface.WebViewJsInterface;

import com.talnelin.testsupport.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The generic web container, reachable only by its Intent (title, url, level). */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    /** The app reads the stand-in's address when its Application starts (also when this class runs first). */
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }


    /**
     * Looks the WebView up by R.id.web_view in the activity's own layout; the tests then read its
     * Robolectric shadow.
     */
    private static WebView webOf(WebActivity activity) {
        return activity.findViewById(R.id.web_view);
    }

    @Test
    public void pageLoadsWithItsTitleAndThePageCanRenameIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "帮助中心").putExtra("url", "http://h5.test/help").putExtra("level", 1);
        // setup() drives the activity through create, start and resume, so the page load has been
        // requested before the URL assertion.
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("帮助中心", activity.getTitle().toString());
        WebView web = webOf(activity);
        assertEquals("http://h5.test/help", shadowOf(web).getLastLoadedUrl());
        ((WebViewJsInterface) shadowOf(web).getJavascriptInterface("webview")).takeNativeAction(
                "{\"action\":\"xiangxue_webview_update_title\",\"param\":{\"xiangxue_webview_update_title_params_title\":\"常见问题\"}}");
        // The rename is asserted only after idling the main looper, so the test also passes when
        // the title change is posted to the main thread rather than applied inside
        // takeNativeAction.
        ShadowLooper.idleMainLooper();
        assertEquals("常见问题", activity.getTitle().toString());
    }

    @Test
    public void closedPageLeavesNoTitleHandlerBehind() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "帮助中心").putExtra("url", "http://h5.test/help");
        // The full pause, stop and destroy sequence is needed so the activity's teardown runs
        // before the registry is inspected.
        Robolectric.buildActivity(WebActivity.class, intent).setup().pause().stop().destroy();
        // Registry 0 is a process-wide singleton, so a handler left here would outlive the
        // destroyed page.
        assertFalse(CommandDispatcher.getInstance().getRegistry(0).getHandlers().containsKey("xiangxue_webview_update_title"));
    }

    @Test
    public void accountLevelSendsTheHeadersAndCookies() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "账户").putExtra("url", "http://h5.test/account").putExtra("level", 2).putExtra("headers", headers);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = webOf(activity);
        assertEquals("http://h5.test/account", shadowOf(web).getLastLoadedUrl());
        assertEquals("abc123", shadowOf(web).getLastAdditionalHttpHeaders().get("token"));
        // The same token must reach both the load request's headers and the CookieManager entry
        // for this URL as "token=abc123".
        assertTrue(CookieManager.getInstance().getCookie("http://h5.test/account").contains("token=abc123"));
    }

    @Test
    public void unknownPageActionIsAnsweredAsNotFound() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "帮助中心").putExtra("url", "http://h5.test/help");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = webOf(activity);
        ((WebViewJsInterface) shadowOf(web).getJavascriptInterface("webview")).takeNativeAction("{\"action\":\"openWallet\",\"param\":\"\"}");
        ShadowLooper.idleMainLooper();
        // The page's answer arrives as a newly loaded URL; the test only checks that it carries
        // -1000 and that the unknown action left the title unchanged.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("-1000"));
        assertEquals("帮助中心", activity.getTitle().toString());
    }
}
