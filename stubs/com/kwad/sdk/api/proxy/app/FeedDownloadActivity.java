// Stand-in for another ad SDK's download activity, which can't be had here: an empty activity.
package com.kwad.sdk.api.proxy.app;

import android.app.Activity;

public class FeedDownloadActivity extends Activity {
}
