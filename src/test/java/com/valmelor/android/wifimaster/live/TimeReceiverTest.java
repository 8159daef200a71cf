package com.valmelor.android.wifimaster.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.mmkv.MMKV;
import com.valmelor.android.common.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TimeReceiverTest {
    private long routerCalls() {
        String navigateLog = AppContext.getContext().toString();
        return ShadowLog.getLogs().stream().filter(l -> navigateLog.equals(l.msg)).count();
    }

    @Test
    public void checkNavigatesOnlyWhenTheIntervalPassedAndSchedulesTheNext() {
        TimeReceiver receiver = TimeReceiver.Companion.getInstance();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(
                new android.content.Intent(receiver.getFilterAction())));

        long fresh = System.currentTimeMillis();
        MMKV.defaultMMKV().encode(receiver.getLastTimeKey(), fresh);
        receiver.getCheckTask().run();
        assertEquals(0, routerCalls());
        assertEquals(fresh, MMKV.defaultMMKV().decodeLong(receiver.getLastTimeKey(), 0));

        long old = System.currentTimeMillis() - receiver.getTargetIntervalMs() - 1;
        MMKV.defaultMMKV().encode(receiver.getLastTimeKey(), old);
        receiver.getCheckTask().run();
        assertEquals(1, routerCalls());
        assertTrue(MMKV.defaultMMKV().decodeLong(receiver.getLastTimeKey(), 0) > old);

        // the next check runs a minute later
        ShadowLog.reset();
        MMKV.defaultMMKV().encode(receiver.getLastTimeKey(), old);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(receiver.getCheckIntervalMs()));
        assertTrue(routerCalls() >= 1);
    }
}
