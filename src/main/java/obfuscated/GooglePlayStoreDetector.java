/*
 * Checks, on the first call, whether either of two app-store package names is installed, and keeps
 * the answer in a static cache for later calls.
 */
package obfuscated;

import android.content.Context;
import android.content.pm.PackageManager;

public class GooglePlayStoreDetector {
    public static Boolean installedCache;
    public static Boolean vendingCache;

    public static boolean isGooglePlayInstalled(Context context) {
        if (installedCache == null) {
            boolean result = false;
            try {
                context.getPackageManager().getPackageInfo("com.android.vending", 0);
                result = true;
            } catch (PackageManager.NameNotFoundException e) {
                // The second name is tried only when the first is not found.
                try {
                    context.getPackageManager().getPackageInfo("com.google.market", 0);
                    result = true;
                } catch (PackageManager.NameNotFoundException ignored) {}
            }
            // A false answer is cached as well, so a later install is not noticed.
            installedCache = result;
        }
        return installedCache;
    }
}
