package com.valmelor.base_api_plugin.file;

import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;

public final class FileUtils {
  private FileUtils() {}

  // Bytes free to the app on the file system that holds the file; 0 if it can't be read.
  public static long getAvailableSpace(File file) {
    try {
      return new StatFs(file.getPath()).getAvailableBytes();
    } catch (IllegalArgumentException e) {
      return 0;
    }
  }

  public static boolean fileExists(String path) {
    return !TextUtils.isEmpty(path) && new File(path).exists();
  }
}
