package com.valmelor.android.common.config;

public final class FeatureFlags {
  // Debug build switch: ApiClient picks its service address by it.
  public static boolean isDebug = false;

  private FeatureFlags() {}
}
