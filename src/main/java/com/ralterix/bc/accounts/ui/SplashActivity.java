/*
 * Decides on launch whether the user has already agreed to the protocol, using a boolean
 * "isAgressment" flag read through SPUtil preferences. If the flag is unset, it shows
 * ProtocolDialog; agreeing stores the flag and continues, and disagreeing closes the app screen.
 * Once agreed, it opens StartActivity after a short delay and finishes itself.
 */
package com.ralterix.bc.accounts.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.box.R;
import com.ralterix.bc.accounts.dialog.ProtocolDialog;
import com.ralterix.bc.habit.activity.StartActivity;
import com.ralterix.bc.habit.utils.SPUtil;

public class SplashActivity extends AppCompatActivity {
    private void showProtocolDialog() {
        ProtocolDialog dialog = new ProtocolDialog(this, R.style.dialog);
        dialog.show();
        // The listener is attached after show(), which works because the callbacks only fire when
        // the user taps a choice.
        dialog.setProtocolListener(new ProtocolDialog.ProtocolListener() {
            @Override
            public void onAgree() {
                // Storing true here makes later launches take the direct path in onCreate and skip
                // the dialog.
                SPUtil.getInstance(SplashActivity.this).getPrefs().putBoolean("isAgressment", true);
                openStartActivity();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
    }

    private void openStartActivity() {
        // The no-argument Handler posts to the current thread's looper, so the Runnable runs on
        // the main thread 1500 ms later; finishing afterwards keeps the splash out of the back
        // stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(SplashActivity.this, StartActivity.class);
                startActivity(i);
                finish();
            }
        }, 1500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        //判断用户是否同意协议
        boolean isAgressment = SPUtil.getInstance(this).getPrefs().getBoolean("isAgressment", false);
        // The flag defaults to false, so a first launch or cleared app data shows the dialog.
        if (!isAgressment) {
            showProtocolDialog();
        } else {
            openStartActivity();
        }
    }
}
