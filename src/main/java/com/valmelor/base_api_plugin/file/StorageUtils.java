/*
 * Answers storage-space and volume-location queries by checking whether external storage is
 * mounted, measuring space with StatFs, and reaching further Environment members through
 * reflection. Most space queries prefer external storage when it is mounted and otherwise measure
 * the parent of the app cache directory. Reflective lookups catch their failures and return a
 * fixed fallback rather than throwing. Free-space measurement of a File is delegated to FileUtils.
 */
package com.valmelor.base_api_plugin.file;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.valmelor.base_api_plugin.StringResolver;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

public class StorageUtils {
    /**
     * Mutable record describing one storage volume; equality and hashing follow only its path.
     */
    public static class VolumeInfo {
        public String label;
        public String path;
        public boolean primary;
        public boolean removable;
        public String state;

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof VolumeInfo) {
                VolumeInfo other = (VolumeInfo) obj;
                // TextUtils.equals is null-tolerant, so two volumes whose paths are both null
                // compare equal.
                return TextUtils.equals(this.path, other.path);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.path == null ? super.hashCode() : this.path.hashCode();
        }

        public String toString() {
            StringBuilder buffer = new StringBuilder();
            // Concatenates path, state, removable, primary and label in that order, each preceded
            // by its own resolved separator.
            buffer.append(StringResolver.resolve(new byte[]{}, new byte[]{})).append(this.path).append(StringResolver.resolve(new byte[]{}, new byte[]{})).append(this.state).append(StringResolver.resolve(new byte[]{}, new byte[]{})).append(this.removable).append(StringResolver.resolve(new byte[]{}, new byte[]{})).append(this.primary).append(StringResolver.resolve(new byte[]{}, new byte[]{})).append(this.label);
            return buffer.toString();
        }
    }

    private static final String ENV_KEY = StringResolver.resolve(new byte[]{}, new byte[]{});
    private static final String MEDIA_KEY = StringResolver.resolve(new byte[]{}, new byte[]{});
    private static final String PROPERTY_KEY = StringResolver.resolve(new byte[]{}, new byte[]{});

    private static final boolean DEBUG = false;


    private StorageUtils() {
        // Throwing here also blocks instantiation through reflection, not just through ordinary
        // construction.
        throw new UnsupportedOperationException(StringResolver.resolve(new byte[]{}, new byte[]{}));
    }


    public static long getCacheSize(final Context context) {
        // A mounted external volume wins even if the cache lives internally; otherwise free space
        // next to the cache directory is reported.
        return isExternalStorageMounted() ? getExternalStorageSize() : getInternalCacheSize(context);
    }

    private static String invokeStringGetter(Object obj, Object context, String arg) {
        try {
            // First asks the context object for a string through a no-argument method; any failure
            // falls through to the second lookup.
            return (String) context.getClass().getMethod(StringResolver.resolve(new byte[]{}, new byte[]{})).invoke(context);
        } catch (Exception ignored) {
        }
        try {
            // Second attempt calls a one-String-argument method on obj with arg; if this also
            // fails, a fixed resolved string is returned.
            return (String) obj.getClass().getMethod(StringResolver.resolve(new byte[]{}, new byte[]{}), String.class).invoke(obj, arg);
        } catch (Exception e) {
            e.printStackTrace();
            return StringResolver.resolve(new byte[]{}, new byte[]{});
        }
    }

    private static boolean isExternalStorageRemovable() {
        try {
            return (Boolean) Environment.class.getMethod(StringResolver.resolve(new byte[]{}, new byte[]{})).invoke(null);
        } catch (IllegalArgumentException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // Any reflection failure is treated as a removable volume.
            return true;
        }
    }

    @SuppressWarnings({"deprecation", "AnnotationAsSuper"})
    public static long getAvailableSpace(String path) {
        // Paths under the external storage root are measured on that root; every other path is
        // measured on the data partition.
        StatFs fs = new StatFs(
                path.startsWith(FileUtils.getExternalStoragePath()) ?
                        FileUtils.getExternalStoragePath() : Environment.getDataDirectory().getAbsolutePath());

        // Holds back four blocks and clamps at zero, e.g. 10 free blocks of 4096 bytes give 6 ×
        // 4096 = 24576 bytes, while 3 free blocks give 0.
        long blocks = Math.max(0L, fs.getAvailableBlocks() - 4L);
        return fs.getBlockSize() * blocks;
    }

    public static boolean isFeatureEnabled() {
        return false;
    }

    private static boolean isExternalStorageEmulated() {
        try {
            return (Boolean) Environment.class.getMethod(StringResolver.resolve(new byte[]{}, new byte[]{})).invoke(null);
        } catch (IllegalArgumentException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // Any reflection failure is treated as a non-emulated volume.
            return false;
        }
    }

    private static int getStorageVolumeId() {
        try {
            // Reads a static int from a class located by name at run time; 0 is used when the
            // class or method cannot be reached.
            return (Integer) Class.forName(StringResolver.resolve(new byte[]{}, new byte[]{})).getMethod(StringResolver.resolve(new byte[]{}, new byte[]{})).invoke(null);
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isExternalStorageMounted() {
        try {
            return Environment.getExternalStorageState().equals(StringResolver.resolve(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static long getTotalSpace(String path) {
        // Stays -1 when the path is empty or StatFs cannot read it, so callers can tell failure
        // from a real size.
        long total = -1;
        if (TextUtils.isEmpty(path)) {
            return -1;
        }
        try {
            StatFs statFs = new StatFs(path);
            @SuppressWarnings("deprecation") long blockSize = statFs.getBlockSize();
            @SuppressWarnings("deprecation") long totalBlocks = statFs.getBlockCount();
            total = blockSize * totalBlocks;
        } catch (Exception e) {
        }
        return total;
    }

    public static long getExternalStorageSize() {
        if (isExternalStorageMounted()) {
            return FileUtils.getAvailableSpace(new File(FileUtils.getExternalStoragePath()));
        }
        return 0;
    }

    public static long getInternalCacheSize(Context context) {
        File cacheDir = context.getCacheDir();
        if (!FileUtils.fileExists(cacheDir.getParent())) {
            // A missing cache parent yields the fixed value 1024 instead of a measurement.
            return 1024;
        }
        return FileUtils.getAvailableSpace(new File(cacheDir.getParent()));
    }

    public static long getTotalCacheSpace(Context context) {
        // Mirrors getCacheSize but returns total capacity rather than free space.
        return isExternalStorageMounted() ? getTotalSpace(FileUtils.getExternalStoragePath()) : getTotalSpace(context.getCacheDir().getParent());
    }

    public static File getStorageDirectory() {
        try {
            // Asks Environment, through reflection, for the directory of the current volume id; a
            // File or String result is accepted, and any other type falls through to the default
            // directory.
            Object result = Environment.class.getMethod(StringResolver.resolve(new byte[]{}, new byte[]{}), Integer.TYPE).invoke(Environment.class, getStorageVolumeId());
            if (result instanceof File) {
                return (File) result;
            }
            if (result instanceof String) {
                return new File((String) result);
            }
        } catch (Throwable th) {
            // Reflection failed: try the volume directory named by an environment variable
            try {
                // After a reflection failure, a directory named after the volume id under the
                // environment-variable path is tried next.
                File dir = getEnvVolumeDirectory(getStorageVolumeId());
                if (dir != null)
                    return dir;
            } catch (Throwable e) {
                // ignore
            }
        }
        return Environment.getExternalStorageDirectory();
    }

    private static File getEnvVolumeDirectory(int volumeId) {
        String path = System.getenv(ENV_KEY);
        // For volume id 0 this resolves to the child "0" inside the directory named by the
        // environment variable.
        File volumePath = new File(path, String.valueOf(volumeId));
        if (TextUtils.isEmpty(path) || !volumePath.exists()) {
            return null;
        }
        return volumePath;
    }

    public  static  String getExternalStoragePath(){

        return Environment.getExternalStorageDirectory().getPath();
    }

    public static long getAvailableExternalMegabytes() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Integer division truncates twice, e.g. 5000 blocks × 4096 = 20480000 bytes → 20000 KiB →
        // 19 MiB.
        return (availableBlocks * blockSize) / 1024 / 1024;

    }
}
