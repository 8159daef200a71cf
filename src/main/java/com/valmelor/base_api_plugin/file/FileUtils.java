/*
 * File helpers for downloads and storage. generateFileName builds a name from a
 * content-disposition value, a location or a URL, then sanitises it. The path checks test whether
 * a file lies under the app's files or cache directory, or under the download-cache or
 * external-storage root. Many constants and compared strings come from StringResolver at run time,
 * so their text does not appear here.
 */
package com.valmelor.base_api_plugin.file;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.valmelor.base_api_plugin.StringResolver;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileUtils {
    public static final String DEFAULT_NAME = StringResolver.resolve(new byte[] {  }, new byte[] {  });
    public static final String RESERVED_NAME = StringResolver.resolve(new byte[] {  }, new byte[] {  });
    /**
     * Resolved once when the class loads; group 1 of this pattern is what
     * extractFromContentDisposition returns as the name.
     */
    private static final Pattern CONTENT_DISPOSITION_PATTERN = Pattern.compile(StringResolver.resolve(new byte[] {  }, new byte[] {  }));
    private static String cachedDataPath;
    private static String cachedPath;


    public static long getDefaultSize() {
        return 0;
    }

    /**
     * Rejects control chars 0 to 31 and 127, plus | ? * < > : " / and \; every other char passes,
     * including spaces and non-ASCII.
     */
    private static boolean isValidFileNameChar(char ch) {
        return ch > 31 && ch != 127 && ch !='|' && ch != '?' && ch !='*' && ch !='<' && ch !='>' && ch !=':' && ch != '"' && ch != '/' && ch != '\\';
    }

    /**
     * Null or empty input, and two specific resolved names, are not sanitised but replaced by a
     * resolved default name.
     */
    public static String sanitizeFileName(String fileName) {
        if (TextUtils.isEmpty(fileName) || StringResolver.resolve(new byte[] { 125 }, new byte[] {  }).equals(fileName) || StringResolver.resolve(new byte[] {  }, new byte[] {  }).equals(fileName)) {
            return StringResolver.resolve(new byte[] {  }, new byte[] {  });
        }
        // Each rejected char becomes one '_', so the length is kept: "a:b?.txt" becomes
        // "a_b_.txt".
        StringBuilder sb = new StringBuilder(fileName.length());
        for (int i = 0; i < fileName.length(); i++) {
            char ch = fileName.charAt(i);
            if (isValidFileNameChar(ch)) {
                sb.append(ch);
            } else {
                sb.append('_');
            }
        }
        return sb.toString();
    }

    /**
     * A name is free only when it differs from RESERVED_NAME, ignoring case, and nothing with that
     * name exists under any root; with no roots, only the reserved check applies.
     */
    private static boolean isNameAvailable(File[] roots, String value) {
        if (RESERVED_NAME.equalsIgnoreCase(value)) {
            return false;
        }
        for (File root : roots) {
            if (new File(root, value).exists()) {
                return false;
            }
        }
        return true;
    }

    public static boolean isWithinStorageDirs(Context context, File file) {
        File canonicalFile;
        try {
            // Canonical paths resolve .. segments and symbolic links before the comparison, so a
            // file is judged by where it really points; an IOException counts as outside.
            canonicalFile = file.getCanonicalFile();
            File[] dirs = new File[]{context.getFilesDir().getCanonicalFile(), context.getCacheDir().getCanonicalFile(), Environment.getDownloadCacheDirectory().getCanonicalFile(), Environment.getExternalStorageDirectory().getCanonicalFile()};
            for (File dir : dirs) {
                if (isSameOrChildPath(dir, canonicalFile)) {
                    return true;
                }
            }
            return false;
        } catch (IOException ex) {
            return false;
        }
    }

    /**
     * When the lowercased path starts with a resolved prefix and is longer than 6 chars, its first
     * 6 chars are replaced by the external storage root and the rest keeps its case; otherwise
     * only the root is returned. A 10-char match returns the root plus the last 4 chars.
     */
    public static String resolveExternalPath(String path) {
        String externalStoragePath = StorageUtils.getExternalStoragePath();
        String lowerCase = path.toLowerCase();
        if (lowerCase.startsWith(StringResolver.resolve(new byte[] {  }, new byte[] {  })) && lowerCase.length() > 6) {
            return externalStoragePath + path.substring(6);
        }
        return externalStoragePath;
    }

    /**
     * Returns group 1 of the first match anywhere in the value, or null when nothing matches or
     * the matcher throws IllegalStateException.
     */
    private static String extractFromContentDisposition(String contentDisposition) {
        try {
            Matcher matcher = FileUtils.CONTENT_DISPOSITION_PATTERN.matcher(contentDisposition);
            if (matcher.find()) {
                return matcher.group(1);
            } else {
                return null;
            }
        } catch (IllegalStateException ex) {
        }
        return null;
    }

    /**
     * Calls a static method found by resolved class and method names and unboxes its result; every
     * reflection failure is rethrown unchecked with its cause, including an exception thrown
     * inside that method.
     */
    public static boolean isSystemFile(File file) {
        try {
            Method isSystemFile = Class.forName(StringResolver.resolve(new byte[] {  }, new byte[] {  })).getDeclaredMethod(StringResolver.resolve(new byte[] {  }, new byte[] {  }), File.class);
            return (boolean) isSystemFile.invoke(null, file);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean isInCacheDir(Context context, File file) {
        if(file == null){
            return false;
        }

        try {
            String cacheDirRoot = context.getCacheDir().getCanonicalPath();
            String fileRoot = file.getCanonicalPath();

            // The appended separator keeps a sibling such as cache2 from matching cache, while the
            // cache directory itself counts as inside; a null file or an IOException gives false.
            return fileRoot.equals(cacheDirRoot) || fileRoot.startsWith(cacheDirRoot + File.separator);
        } catch (IOException ex) {
            return false;
        }
    }


    /**
     * Uses plain string prefix tests without canonicalising, checking the download-cache root
     * first and then external storage; a path under neither throws IllegalArgumentException whose
     * message ends with the path.
     */
    public static File getStorageRootForPath(String path) {
        File downloadCacheDir = Environment.getDownloadCacheDirectory();
        if (path.startsWith(downloadCacheDir.getPath())) {
            return downloadCacheDir;
        }

        File externalDir = Environment.getExternalStorageDirectory();
        if (path.startsWith(externalDir.getPath())) {
            return externalDir;
        }

        throw new IllegalArgumentException((StringResolver.resolve(new byte[] {  }, new byte[] {  }) + path));
    }

    /**
     * A null child is outside and an equal path is inside; otherwise the parent gets a resolved
     * suffix, unless it already ends with one, and the child must start with the result.
     */
    private static boolean isSameOrChildPath(File parent, File child) {
        if (child == null) {
            return false;
        }
        String parentPath = parent.getAbsolutePath();
        String childPath = child.getAbsolutePath();
        if (parentPath.equals(childPath)) {
            return true;
        }
        if (!parentPath.endsWith(StringResolver.resolve(new byte[] {  }, new byte[] {  }))) {
            parentPath = parentPath + StringResolver.resolve(new byte[] {  }, new byte[] {  });
        }
        return childPath.startsWith(parentPath);
    }

    /**
     * Tries three sources in order and keeps the first that yields a name: the content-disposition
     * match, the decoded location, then the decoded URL. defaultName covers the rest, and every
     * result passes through sanitizeFileName.
     */
    public static String generateFileName(String url,String contentDisposition,String location,String defaultName) {
        String filename = null;
        String decodedPath = null;
        if (contentDisposition != null) {
            filename = extractFromContentDisposition(contentDisposition);
            if (filename != null) {
                // Keeps only the text after the last '/'; with no slash, lastIndexOf gives -1 and
                // lastSlash is 0, so the name stays whole. "a/b/c.pdf" gives "c.pdf".
                final int lastSlash = filename.lastIndexOf('/') + 1;
                if (lastSlash > 0) {
                    filename = filename.substring(lastSlash);
                }
            }
        }
        if (filename == null && location != null) {
            decodedPath = Uri.decode(location);
            // A decoded location that ends with a resolved suffix or contains any '?' is not used;
            // one with no '/' is taken whole, so "report.pdf" becomes the name.
            if (decodedPath != null && !
                    decodedPath.endsWith(StringResolver.resolve(new byte[] {  }, new byte[] {  })) && decodedPath.indexOf('?') < 0) {
                final int lastSlash = decodedPath.lastIndexOf('/') + 1;
                if (lastSlash > 0) {
                    decodedPath = decodedPath.substring(lastSlash);
                }
                filename = decodedPath;
            }
        }
        if (filename == null) {
            decodedPath = Uri.decode(url);
            if (decodedPath != null && !
                    decodedPath.endsWith(StringResolver.resolve(new byte[] {  }, new byte[] {  })) && decodedPath.indexOf('?') < 0) {
                // Unlike the location branch, a URL with no '/' yields no name: "report.pdf"
                // leaves filename null, so defaultName is used.
                final int lastSlash = decodedPath.lastIndexOf('/') + 1;
                if (lastSlash > 0) {
                    filename = decodedPath.substring(lastSlash);
                }
            }
        }
        filename = sanitizeFileName(filename != null ? filename : defaultName);
        return filename;
    }

    public static String getCacheDirPath(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    /**
     * Built on the first call from the data directory plus a resolved suffix, then returned from
     * the static field on later calls.
     */
    public static String getCachedDataPath() {
        if (!TextUtils.isEmpty(FileUtils.cachedDataPath)) {
            return FileUtils.cachedDataPath;
        }
        File dataDir = Environment.getDataDirectory();
        FileUtils.cachedDataPath = dataDir.getAbsolutePath() + StringResolver.resolve(new byte[] {  }, new byte[] {  });
        return FileUtils.cachedDataPath;
    }

    public static String getDataDirectoryPath() {
        File dataDir = Environment.getDataDirectory();
        return dataDir.getAbsolutePath();
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    // Bytes free to the app on the file system that holds the file; 0 if it can't be read.
    public static long getAvailableSpace(File file) {
        try {
            return new StatFs(file.getPath()).getAvailableBytes();
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    /**
     * A null or empty path counts as absent without touching the file system.
     */
    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
