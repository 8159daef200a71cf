/*
 * Drives the launch flow under Robolectric: the splash with its protocol dialog, then
 * StartActivity with its welcome fragment and privacy dialog, then the main screen. Robolectric
 * records activity starts instead of performing them, so each test polls for the started intent
 * and builds the next activity from it. One test serves remote config from a MockWebServer whose
 * URL goes in the net.base.url system property, which tearDown clears.
 */
package com.ralterix.bc.accounts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralterix.bc.habit.activity.AccountMainActivity;
import com.ralterix.bc.habit.activity.StartActivity;
import com.ralterix.bc.habit.utils.SPUtil;
import com.tools.box.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The start as a user runs it. {@link #launcherAgreeConfirmReachesMainScreen} is the README's start
 * command: it prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        System.clearProperty("net.base.url");
    }

    private static void print(String screen, View root) {
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("[screen] " + screen + texts);
    }

    /**
     * An invisible view skips its whole subtree, so texts inside a hidden parent are not printed;
     * each visible non-empty text is appended after " | ".
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Each round sleeps 20 ms of real time, letting other threads run, then advances the main
     * looper by 100 ms. waited counts only the sleeps, so a maxMs of 1500 means 75 rounds and up
     * to 7.5 s of looper time. Returns null on timeout.
     */
    private static Intent awaitStarted(Activity from, long maxMs) throws InterruptedException {
        Intent next = null;
        for (long waited = 0; next == null && waited < maxMs; waited += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Takes the activity's first fragment as the welcome fragment and its first child as the
     * dialog; idling first lets the pending show transaction of the dialog commit.
     */
    private static DialogFragment privacyDialog(FragmentActivity activity) {
        Fragment welcome = activity.getSupportFragmentManager().getFragments().get(0);
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) welcome.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void launcherAgreeConfirmReachesMainScreen() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        print(splash.getClass().getSimpleName(), splash.getWindow().getDecorView());
        // The protocol dialog is a plain Dialog, so it is reached through ShadowDialog rather than
        // through a fragment manager.
        Dialog protocol = ShadowDialog.getLatestDialog();
        print(protocol.getClass().getSimpleName(), protocol.getWindow().getDecorView());
        protocol.findViewById(R.id.protocol_agree).performClick();

        Intent next = awaitStarted(splash, 1500);
        assertTrue(splash.isFinishing());
        // Building StartActivity from the recorded intent carries out the hop that the splash
        // asked for.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        Fragment welcome = start.getSupportFragmentManager().getFragments().get(0);
        print(start.getClass().getSimpleName() + " / " + welcome.getClass().getSimpleName(),
                start.getWindow().getDecorView());
        DialogFragment privacy = privacyDialog(start);
        print(privacy.getClass().getSimpleName(), privacy.requireView());
        privacy.requireView().findViewById(R.id.privacy_confirm).performClick();

        // The longer wait covers the remote config request that the confirm click sets off before
        // the main screen opens.
        next = awaitStarted(start, 10000);
        assertEquals(AccountMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        Activity main = Robolectric.buildActivity(AccountMainActivity.class, next).setup().get();
        print(main.getClass().getSimpleName(), main.getWindow().getDecorView());
    }

    @Test
    public void disagreeFinishesAndAnAgreedLaunchSkipsTheDialog() throws Exception {
        Activity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_disagree).performClick();
        assertTrue(first.isFinishing());
        assertFalse(SPUtil.getInstance(app).getPrefs().getBoolean("isAgressment", false));

        // The agreement is set by hand here, and ShadowDialog.reset clears the first dialog, so a
        // null from getLatestDialog proves the later launch shows no dialog.
        SPUtil.getInstance(app).getPrefs().putBoolean("isAgressment", true);
        ShadowDialog.reset();
        Activity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(StartActivity.class.getName(), awaitStarted(later, 1500).getComponent().getClassName());
    }

    @Test
    public void skipFinishesTheWelcome() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        privacyDialog(start).requireView().findViewById(R.id.privacy_skip).performClick();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void verifiedStrategyShowsTheSplashAdThenOpensMain() throws Exception {
        MockWebServer server = new MockWebServer();
        // A verified config with strategyEnabled on and a splash placement, the fields that
        // StrategyManager.apply reads.
        server.enqueue(new MockResponse().setBody(
                "{\"isVerity\":true,\"strategyEnabled\":true,\"adList\":[{\"position\":\"splash\"}]}"));
        server.start();
        // Set before StartActivity is built, so the URL is in place by the time the confirm click
        // sends the request.
        System.setProperty("net.base.url", server.url("/").toString());
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        privacyDialog(start).requireView().findViewById(R.id.privacy_confirm).performClick();

        Intent next = awaitStarted(start, 10000);
        // getRequestCount still works after shutdown and must show exactly one config fetch.
        server.shutdown();
        assertEquals(1, server.getRequestCount());
        ViewGroup splashContainer = start.findViewById(com.valmelor.android.base_api_keep.R.id.splash_container);
        // The strategy path must leave the splash container visible with one child before the main
        // screen opens.
        assertEquals(View.VISIBLE, splashContainer.getVisibility());
        assertEquals(1, splashContainer.getChildCount());
        assertEquals(AccountMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
