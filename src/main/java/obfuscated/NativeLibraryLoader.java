/*
 * Locates native libraries packaged inside an app's installed APK files. getApkPaths lists the
 * base APK followed by any split APKs. findAbisForLibrary scans every entry of each APK to collect
 * the ABI directories that hold a library. findLibraryInApk probes the given ABIs in order and
 * returns the open ZipFile and entry of the first match. APKs that cannot be opened are skipped
 * instead of failing the search.
 */
package obfuscated;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibraryLoader {

    /** Find which ABIs the given library supports (can be empty array if it's Java only). */
    public static String[] findAbisForLibrary(
            Application application,
            String libraryName) {
        // Matches entry names of the form lib/<abi>/<libraryName> and captures the single path
        // segment in between, so with '/' the name lib/x86/libfoo.so captures x86. libraryName is
        // inserted unquoted, so a dot in it matches any character.
        Pattern pattern =
                Pattern.compile(
                        "lib"
                                + File.separatorChar
                                + "([^\\"
                                + File.separatorChar
                                + "]*)"
                                + File.separatorChar
                                + libraryName);

        // A set, so an ABI found in several APKs is reported once; the order of the returned array
        // is whatever order the HashSet iterates in.
        HashSet<String> selectedAbis = new HashSet<>();
        for (String apkPath : getApkPaths(application)) {
            ZipFile zipFile = null;
            try {
                zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
            } catch (IOException e) {
                // An unreadable APK is skipped and the remaining APKs are still scanned.
                continue;
            }

            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                Matcher matcher = pattern.matcher(entry.getName());
                if (matcher.matches()) {
                    String abi = matcher.group(1);
                    selectedAbis.add(abi);
                }
            }
            // Only entry names are read, so the zip is closed here; nothing from it is returned.
            closeQuietly(zipFile);
        }

        return selectedAbis.toArray(new String[selectedAbis.size()]);
    }

    public static String[] getApkPaths(Application application) {
        ApplicationInfo applicationInfo = application.getApplicationInfo();
        String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        // A null or an empty splitSourceDirs both count as having no splits.
        if (splitSourceDirs == null || splitSourceDirs.length == 0) {
            // no splits...
            return new String[] {applicationInfo.sourceDir};
        } else {
            // One extra slot puts the base APK at index 0, followed by the splits in their given
            // order, so two splits give three paths.
            String[] result = new String[splitSourceDirs.length + 1];
            result[0] = applicationInfo.sourceDir;
            System.arraycopy(splitSourceDirs, 0, result, 1, splitSourceDirs.length);
            return result;
        }
    }

    /**
     * Close a Closeable and swallow any IOExceptions it may throw.
     */
    public static void closeQuietly(Closeable closeable) {
        // A null argument is accepted and ignored, so a ZipFile that was never opened can be
        // passed.
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Result of findLibraryInApk. Its zipFile is still open so the entry stays readable, and the
     * caller takes over closing it.
     */
    public static class ApkLibraryEntry {
        public ZipFile zipFile;
        public ZipEntry zipEntry;
    }

    public static ApkLibraryEntry findLibraryInApk(
            Application context,
            String[] abis,
            String libName,
            LibraryLoadState abiSelector) {
        // APKs are searched in getApkPaths order and ABIs in array order within each APK, so the
        // first APK holding any listed ABI wins, and within it the earliest ABI does.
        String[] allApkPaths = NativeLibraryLoader.getApkPaths(context);

        for (String apkPath : allApkPaths) {

            // Opening the APK is attempted up to five times.
            ZipFile zipFile = null;
            // Opening stops at the first success; if all five attempts fail, zipFile stays null.
            for (int i = 0; i < 5; ++i) {
                try {
                    zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
                    break;
                } catch (IOException ioe) {
                }
            }
            if (zipFile == null) {
                continue;
            }

            for (int i = 0; i < 5; ++i) {
                for (String currentAbi : abis) {
                    String relativePath =
                            "lib" + File.separatorChar + currentAbi + File.separatorChar + libName;
                    LibraryLoadState.log("Looking for %s in APK %s...", relativePath, apkPath);
                    ZipEntry zipEntry = zipFile.getEntry(relativePath);

                    // On a match the ZipFile is handed back without being closed, because the
                    // caller still has to read the entry.
                    if (zipEntry != null) {
                        ApkLibraryEntry e = new ApkLibraryEntry();
                        e.zipFile = zipFile;
                        e.zipEntry = zipEntry;
                        return e;
                    }
                }
            }

            // Only APKs without a match are closed here.
            closeQuietly(zipFile);
        }

        // null means no APK held the library under any of the given ABIs, which is always the case
        // when abis is empty.
        return null;
    }
}
