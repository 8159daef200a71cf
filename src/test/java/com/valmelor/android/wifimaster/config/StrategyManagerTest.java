package com.valmelor.android.wifimaster.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.valmelor.android.ad_api_new.adconfig.NAdConfig;
import com.valmelor.android.common.state.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class StrategyManagerTest {
    private final MockWebServer server = new MockWebServer();
    private final List<String> calls = new ArrayList<>();
    private final StrategyManager.StrategyListener listener = new StrategyManager.StrategyListener() {
        public void onDefault() { calls.add("default"); }
        public void onPluginEnabled() { calls.add("plugin"); }
        public void onStrategyEnabled() { calls.add("strategy"); }
        public void onFreshInstall() { calls.add("fresh"); }
    };

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("net.base.url", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("net.base.url");
        server.shutdown();
    }

    private void fetch() throws InterruptedException {
        new StrategyManager().fetchConfig("", listener);
        for (int i = 0; i < 250 && calls.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void updatedInstallTakesTheDefaultWithoutAsking() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).lastUpdateTime += 1000;
        fetch();
        assertEquals(List.of("default"), calls);
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void failedOrUnverifiedConfigTakesTheDefault() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        fetch();
        assertEquals(List.of("default"), calls);
        server.enqueue(new MockResponse().setBody("{\"isVerity\":false,\"strategyEnabled\":true}"));
        calls.clear();
        fetch();
        assertEquals(List.of("default"), calls);
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void verifiedConfigChoosesByItsSwitchesAndSetsAppState() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"isVerity\":true,\"pluginEnabled\":true,\"enabled\":true,"
                + "\"intervalEnabled\":true,\"throttleMinutes\":\"15\",\"adList\":[{\"position\":\"tips\"}]}"));
        fetch();
        assertEquals(List.of("plugin"), calls);
        assertTrue(AppState.enabled && AppState.intervalEnabled && StrategyManager.isPluginEnabled());
        assertEquals("15", AppState.throttleMinutes);
        assertEquals("tips", NAdConfig.getInstance().getAdList().get(0).position);

        server.enqueue(new MockResponse().setBody("{\"isVerity\":true}"));
        calls.clear();
        fetch();
        assertEquals(List.of("fresh"), calls);
    }
}
