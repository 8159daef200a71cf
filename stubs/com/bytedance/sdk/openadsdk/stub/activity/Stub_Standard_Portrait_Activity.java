// Stand-in for the ad SDK's own full-screen activity (see TTAdSdk): an empty activity.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_Standard_Portrait_Activity extends Activity {
}
