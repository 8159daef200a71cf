package com.valmelor.android.wifimaster.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tencent.mmkv.MMKV;
import com.valmelor.android.ad.WelComerActivity;
import com.valmelor.android.common.state.AppState;
import com.valmelor.android.wifimaster.TipsSettingActivity;
import com.valmelor.android.wifimaster.utils.FlagUtils;
import com.valmelor.android.wifimaster.utils.MultiActivityUtils;
import com.valmelor.android.wifimaster.utils.PluginLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityRouterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppState.enabled = true;
        ActivityRouter.INSTANCE.registerRoute("tips", TipsSettingActivity.class);
    }

    @Test
    public void registeredRouteClosesWelcomeAndLaunchesThroughPluginManager() {
        ActivityController<WelComerActivity> welcome = Robolectric.buildActivity(WelComerActivity.class).setup();
        ActivityRouter.INSTANCE.navigateFromApp("tips");

        assertTrue(welcome.get().isFinishing());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TipsSettingActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void unknownEmptyOrThrottledRouteLaunchesNothing() {
        ActivityRouter.INSTANCE.navigateFromApp("nowhere");
        ActivityRouter.INSTANCE.navigateFromApp("");
        AppState.enabled = false;
        ActivityRouter.INSTANCE.navigateFromApp("tips");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void startFromActivityOpensTheHostOnlyForARegisteredRoute() {
        WelComerActivity activity = Robolectric.buildActivity(WelComerActivity.class).setup().get();
        ActivityRouter.INSTANCE.startFromActivity(activity, "nowhere");
        assertNull(shadowOf(activity).getNextStartedActivity());
        ActivityRouter.INSTANCE.startFromActivity(activity, "tips");
        assertEquals(WelComerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pluginCallReadsTheKeptFlagAndSurvivesAMissingPlugin() {
        MMKV.defaultMMKV().encode(MultiActivityUtils.KEY_MULTI_ACTIVITY, true);
        assertTrue(FlagUtils.getFlag());
        PluginLauncher.callPluginMethod(Robolectric.buildActivity(WelComerActivity.class).setup().get(),
                FlagUtils.getFlag());
    }
}
