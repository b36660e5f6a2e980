/*
 * Stores downloaded data in a lottie_network_cache folder inside the context's cache directory,
 * under names derived from a cache key. cacheFileName strips non-word characters from the key and
 * replaces names that are too long with an MD5 hex digest. It then adds the lottie_cache_ prefix
 * and a type extension, with .temp in front of the extension for temporary names. getCachedFile
 * looks only for non-temp names, in JSON, ZIP, then GZIP order. writeToCache creates the
 * temp-named file.
 */
package obfuscated;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@Retained
public class NetworkCache {
    public final ContextHolder contextHolder;

    public NetworkCache(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    public static String cacheFileName(String cacheKey, CacheFileType fileType, boolean isTemp) {
        String extension = isTemp ? ".temp" + fileType.extension : fileType.extension;
        String fileName = cacheKey.replaceAll("\\W+", "");
        // The stripped key is limited to 242 minus the extension length. For example, a
        // 5-character extension allows 237 characters, and anything longer is hashed.
        int maxLength = 242 - extension.length();
        if (fileName.length() > maxLength) {
            MessageDigest messageDigest;
            try {
                messageDigest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // Without MD5 the name is only truncated
                fileName = fileName.substring(0, maxLength);
                return StringUtil.concat("lottie_cache_", fileName, extension);
            }
            // getBytes uses the platform default charset. The 16-byte MD5 digest becomes 32 hex
            // characters, well under the limit.
            byte[] digest = messageDigest.digest(fileName.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros and prints negative bytes as two digits, for example -1
                // as ff.
                hex.append(String.format("%02x", b));
            }
            fileName = hex.toString();
        }
        return StringUtil.concat("lottie_cache_", fileName, extension);
    }

    public final File getCachedFile(String cacheKey) {
        // Names are checked in JSON, ZIP, GZIP order, so a JSON file wins if several exist. Null
        // means none of the three non-temp files exists.
        File file = new File(getCacheDir(), cacheFileName(cacheKey, CacheFileType.JSON, false));
        if (file.exists()) {
            return file;
        }
        File file2 = new File(getCacheDir(), cacheFileName(cacheKey, CacheFileType.ZIP, false));
        if (file2.exists()) {
            return file2;
        }
        File file3 = new File(getCacheDir(), cacheFileName(cacheKey, CacheFileType.GZIP, false));
        if (file3.exists()) {
            return file3;
        }
        return null;
    }

    public final File getCacheDir() {
        CacheDirProvider defaultProvider = NetworkCacheDefaults.PROVIDER;
        // Each call recomputes the directory path. A plain file occupying that path is deleted,
        // and missing directories are created before the path is returned.
        File parent = new File(this.contextHolder.context.getCacheDir(), "lottie_network_cache");
        if (parent.isFile()) {
            parent.delete();
        }
        if (!parent.exists()) {
            parent.mkdirs();
        }
        return parent;
    }

    public final File writeToCache(String cacheKey, InputStream is, CacheFileType fileType) throws IOException {
        // Writes to the .temp name for this key and type, so an earlier temp file with the same
        // name is overwritten.
        File file = new File(getCacheDir(), cacheFileName(cacheKey, fileType, true));
        // The nested finally blocks close the output stream first and the caller's input stream
        // last, even if reading or writing throws.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, read);
                }
                fos.flush();
            } finally {
                fos.close();
            }
        } finally {
            is.close();
        }
        return file;
    }
}
