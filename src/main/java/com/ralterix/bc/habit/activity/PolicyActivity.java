/*
 * Shows a page whose title and web address arrive as extras on the launching Intent, with a back
 * button that closes the screen.
 */
package com.ralterix.bc.habit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralterix.bc.habit.R;

public class PolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy2);

        Intent intent = getIntent();
        // The launching Intent must carry both the TITLE and CONTENT string extras; a missing one
        // makes getStringExtra return null and the toString call throws inside onCreate.
        String title = intent.getStringExtra("TITLE").toString();
        String myUrl = intent.getStringExtra("CONTENT").toString();


        ImageView backIv = findViewById(R.id.backIv);

        TextView title_tv = findViewById(R.id.title_tv);
        title_tv.setText(title);

        WebView webView = findViewById(R.id.webview);
        // The CONTENT extra is loaded unchanged as the address for the WebView.
        webView.loadUrl(myUrl);




        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing returns the user to whichever screen launched this one.
                finish();
            }
        });
    }
}
