package com.valmelor.android.wifimaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.valmelor.android.base_api_keep.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TipsSettingActivityTest {
  @Test
  public void fingerAnimatesTouchClosesAndDestroyCancels() {
    // create() alone: the looper is not idled, so the animator set is still running.
    ActivityController<TipsSettingActivity> controller =
        Robolectric.buildActivity(TipsSettingActivity.class).create();
    TipsSettingActivity activity = controller.get();
    ImageView finger = activity.findViewById(R.id.dialog_tips_finger);
    assertNotNull(finger.getDrawable());
    assertTrue(activity.getAnimatorSet().isStarted());
    assertEquals(2, activity.getAnimatorSet().getChildAnimations().size());
    assertSame(finger, ((ObjectAnimator) activity.getAnimatorSet().getChildAnimations().get(0)).getTarget());
    boolean[] cancelled = {false};
    activity.getAnimatorSet().addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationCancel(Animator animation) {
        cancelled[0] = true;
      }
    });

    long now = SystemClock.uptimeMillis();
    activity.findViewById(R.id.container)
        .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
    assertTrue(activity.isFinishing());

    controller.destroy();
    assertTrue(cancelled[0]);
  }
}
