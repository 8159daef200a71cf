/*
 * Fills in what BaseWelcomActivity asks of a subclass: the activity_start layout, the
 * welcome_container view and its id, and a new AdDialog as the privacy dialog.
 */
package com.ralterix.bc.habit.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.box.R;
import com.valmelor.android.dialog.AdDialog;
import com.valmelor.android.wifimaster.splash.BaseWelcomActivity;

/** The app's welcome screen: privacy dialog and welcome flow, then the main screen. */
public class StartActivity extends BaseWelcomActivity {

    @Override
    protected Class<? extends AppCompatActivity> createMainActivity() {
        return AccountMainActivity.class;
    }

    /**
     * Both main activity hooks return AccountMainActivity, so either path ends on the same screen.
     */
    @Override
    protected Class<? extends AppCompatActivity> createMainNormActivity() {
        return AccountMainActivity.class;
    }

    @Override
    protected AdDialog createPrivaceFragmentDialog() {
        return new AdDialog();
    }

    @Override
    protected View getContentView() {
        return findViewById(R.id.welcome_container);
    }

    @Override
    protected int getContentViewId() {
        return R.id.welcome_container;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    /**
     * Nothing to set up beyond the layout.
     */
    @Override
    protected void initView() {
    }

    @Override
    protected boolean showView() {
        return true;
    }
}
