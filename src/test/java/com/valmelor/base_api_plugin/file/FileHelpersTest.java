package com.valmelor.base_api_plugin.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class FileHelpersTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void namesAreSanitizedAndFallBackToTheDefault() {
    assertEquals("a_b__c_.txt", FileUtils.sanitizeFileName("a<b>:c?.txt"));
    assertEquals("", FileUtils.sanitizeFileName(null));
    // The hidden suffix is "" here, and every path ends with "": location and URL are passed over.
    assertEquals("d_1_", FileUtils.generateFileName(
        "https://a.example/x/y.apk", null, "https://b.example/z.apk", "d<1>"));
    assertEquals("dl", FileUtils.generateFileName("https://a.example/x/y.apk", null, null, "dl"));
  }

  @Test
  public void cacheFilesAreInsideTheStorageDirsOthersAreNot() {
    File cached = new File(context.getCacheDir(), "f.bin");
    File outside = new File("pom.xml");
    assertTrue(FileUtils.isWithinStorageDirs(context, cached));
    assertTrue(FileUtils.isInCacheDir(context, cached));
    assertFalse(FileUtils.isWithinStorageDirs(context, outside));
    assertFalse(FileUtils.isInCacheDir(context, outside));
    assertFalse(FileUtils.isInCacheDir(context, null));
    try {
      FileUtils.getStorageRootForPath("/nowhere/x");
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals("/nowhere/x", e.getMessage());
    }
  }

  @Test
  public void cacheSpaceComesFromTheFileSystemOfTheAppFolder() {
    String appDir = context.getCacheDir().getParent();
    ShadowStatFs.registerStats(appDir, 100, 20, 10);
    assertTrue(FileUtils.fileExists(appDir));
    assertFalse(FileUtils.fileExists(null));
    // External storage never counts as mounted: its state is compared with a hidden (empty) name.
    assertFalse(StorageUtils.isExternalStorageMounted());
    assertEquals(10L * ShadowStatFs.BLOCK_SIZE, StorageUtils.getInternalCacheSize(context));
    assertEquals(10L * ShadowStatFs.BLOCK_SIZE, StorageUtils.getCacheSize(context));
    assertEquals(100L * ShadowStatFs.BLOCK_SIZE, StorageUtils.getTotalCacheSpace(context));
    assertEquals(-1, StorageUtils.getTotalSpace(""));
  }
}
