package com.valmelor.android.wifimaster.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class LiveTimeReporterTest {
    private final MockWebServer server = new MockWebServer();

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

    @Test
    public void keptTimeIsPostedAndResetOnSuccess() throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));
        MMKV.defaultMMKV().encode("", 120000L);
        LiveTimeReporter.triggerUpload();

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        // with the hidden keys all empty, the report's fields share one name
        assertEquals("/live", request.getPath());
        for (int i = 0; i < 50 && MMKV.defaultMMKV().decodeLong("", 0) != 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, MMKV.defaultMMKV().decodeLong("", 0));
    }

    @Test
    public void nothingIsPostedWhenNoTimeIsKept() throws Exception {
        MMKV.defaultMMKV().encode("", 0L);
        LiveTimeReporter.triggerUpload();
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
    }
}
