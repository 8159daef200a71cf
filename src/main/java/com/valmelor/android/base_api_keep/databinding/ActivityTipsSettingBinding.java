package com.valmelor.android.base_api_keep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.android.base_api_keep.R;
import com.valmelor.android.base_api_keep.StringDecoder;

public final class ActivityTipsSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dialogTipsFinger;

  @NonNull
  public final FrameLayout container;

  private ActivityTipsSettingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dialogTipsFinger, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.dialogTipsFinger = dialogTipsFinger;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tips_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipsSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_tips_finger;
      ImageView dialogTipsFinger = rootView.findViewById(id);
      if (dialogTipsFinger == null) {
        break missingId;
      }

      FrameLayout container = (FrameLayout) rootView;

      return new ActivityTipsSettingBinding((FrameLayout) rootView, dialogTipsFinger, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
