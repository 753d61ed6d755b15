/*
 * Starts the app under Robolectric against the test backend and checks that the application class,
 * its shared instance, the server URL and the app id are the ones the build sets up.
 */
package com.talnelin.commondelivery.application;

import com.talnelin.base.BaseApplication;
import com.talnelin.testsupport.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Robolectric creates the application before each test and after this hook, so the backend
     * already exists when the application reads its server URL, which the check on serverUrl
     * relies on.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void applicationStartsWithServerFromSetting() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CommonDeliveryApplication);
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getInstance());
        assertEquals(TestBackend.get().url(), BaseApplication.serverUrl);
        assertEquals("com.talnelin.commondelivery", BaseApplication.appId);
    }
}
