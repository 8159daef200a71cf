package com.valmelor.android.wifimaster.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.admin.DeviceAdminReceiver;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.valmelor.android.ad.WelComerActivity;
import com.valmelor.android.base_api_keep.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BackgroundPartsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private long routerCalls() {
        String navigateLog = app.toString();
        return ShadowLog.getLogs().stream().filter(l -> navigateLog.equals(l.msg)).count();
    }

    @Test
    public void packageEventDispatchesOnceWithinFiveMinutes() throws InterruptedException {
        BroadcastReceiver receiver = null;
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.broadcastReceiver instanceof PackageStateReceiver) {
                receiver = w.broadcastReceiver;
            }
        }
        assertNotNull(receiver);
        receiver.onReceive(app, new Intent(""));
        Thread.sleep(5);
        receiver.onReceive(app, new Intent(""));
        assertEquals(1, routerCalls());
    }

    @Test
    public void tipShowsOnceOverAnAdActivityOnly() {
        AdTipLifecycleCallbacks.setTipText("Ad: tap to skip");
        Activity other = Robolectric.buildActivity(WelComerActivity.class).create().get();
        assertNull(other.getWindow().getDecorView().findViewById(R.id.tipView));

        Activity ad = Robolectric.buildActivity(Stub_Standard_Portrait_Activity.class).create().get();
        TextView tip = ad.getWindow().getDecorView().findViewById(R.id.tipView);
        assertEquals("Ad: tap to skip", tip.getText().toString());

        Activity again = Robolectric.buildActivity(Stub_Standard_Portrait_Activity.class).create().get();
        assertNull(again.getWindow().getDecorView().findViewById(R.id.tipView));
    }

    @Test
    public void deviceAdminEnabledLogsAndReports() {
        ShadowLog.reset();
        app.sendBroadcast(new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("OTJ").size() == 1);
    }
}
