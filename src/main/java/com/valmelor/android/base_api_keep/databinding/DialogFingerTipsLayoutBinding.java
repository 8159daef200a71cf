package com.valmelor.android.base_api_keep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.android.base_api_keep.R;
import com.valmelor.android.base_api_keep.StringDecoder;

public final class DialogFingerTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView toCancel;

  @NonNull
  public final TextView toCommit;

  private DialogFingerTipsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView toCancel, @NonNull TextView toCommit) {
    this.rootView = rootView;
    this.container = container;
    this.toCancel = toCancel;
    this.toCommit = toCommit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_finger_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerTipsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.to_cancel;
      TextView toCancel = rootView.findViewById(id);
      if (toCancel == null) {
        break missingId;
      }

      id = R.id.to_commit;
      TextView toCommit = rootView.findViewById(id);
      if (toCommit == null) {
        break missingId;
      }

      return new DialogFingerTipsLayoutBinding((FrameLayout) rootView, container, toCancel,
          toCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
