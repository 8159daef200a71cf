package com.valmelor.android.base_api_keep.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.valmelor.android.base_api_keep.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final LayoutInflater inflater = LayoutInflater.from(context);

  @Test
  public void eachBindingInflatesItsLayoutAndHandsBackTheViews() {
    ActivityTipsSettingBinding tips = ActivityTipsSettingBinding.inflate(inflater);
    assertSame(tips.getRoot().findViewById(R.id.dialog_tips_finger), tips.dialogTipsFinger);
    assertEquals(R.id.container, tips.container.getId());

    AdTipBinding tip = AdTipBinding.inflate(inflater);
    assertEquals(R.id.tipView, tip.adTipText.getId());

    FrameLayout parent = new FrameLayout(context);
    DialogFingerTipsLayoutBinding dialog = DialogFingerTipsLayoutBinding.inflate(inflater, parent, true);
    assertSame(parent, dialog.getRoot().getParent());
    assertEquals(R.id.to_cancel, dialog.toCancel.getId());
    assertEquals(R.id.to_commit, dialog.toCommit.getId());

    OutWallpagerBinding wallpaper = OutWallpagerBinding.inflate(inflater);
    assertEquals(R.id.loading_animation, wallpaper.loadingAnimation.getId());
  }

  @Test
  public void bindNamesTheMissingView() {
    try {
      DialogFingerTipsLayoutBinding.bind(new FrameLayout(context));
      fail();
    } catch (NullPointerException e) {
      assertTrue(e.getMessage(), e.getMessage().endsWith("id/to_cancel"));
    }
  }
}
