/*
 * Shows an about screen with a back arrow that finishes the activity, a version label read from
 * the package manager, and two rows that each open PolicyActivity. Each row passes a page title
 * under "TITLE" and a web address under "CONTENT". getVersionName is static, so it needs only a
 * Context and no instance of this screen.
 */
package com.ralterix.bc.habit.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tools.box.R;

public class AboutUs extends BaseActivity {

    /**
     * Looks up this app's own PackageInfo with no extra flags and returns its versionName. If the
     * lookup throws NameNotFoundException, it returns an empty string, and the label then reads
     * just "V: ".
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        Toolbar toolbar = findViewById(R.id.toolbar5);
        toolbar.setNavigationOnClickListener(
                v -> finish()
        );
        TextView textView = findViewById(R.id.about_us_app_version);
        // For example, a versionName of 1.2.0 is shown as "V: 1.2.0".
        textView.setText("V: " + getVersionName(this));

        // This row opens the privacy agreement page through PolicyActivity.
        findViewById(R.id.constraintLayout10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutUs.this, PolicyActivity.class);
                intent.putExtra("TITLE", "隐私协议");
                intent.putExtra("CONTENT", "https://agreement.example/privacy.html");
                startActivity(intent);
            }
        });

        // Despite the view's id, this row opens the user agreement page, using the same extras
        // keys as the privacy row.
        findViewById(R.id.contact_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutUs.this, PolicyActivity.class);
                intent.putExtra("TITLE", "用户协议");
                intent.putExtra("CONTENT", "https://agreement.example/user.html");
                startActivity(intent);
            }
        });
    }
}
