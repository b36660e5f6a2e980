/*
 * Looks up the calling class through Dalvik's VMStack. The static initializer runs once when the
 * class loads: it probes for VMStack.getStackClass2, calls getCallerClassName and reads
 * Build.FINGERPRINT. Any Throwable from the VMStack probe is swallowed, so a runtime without that
 * API does not stop the class from loading.
 */
package obfuscated;

import android.os.Build;

import dalvik.system.VMStack;

public final class CallerClassResolver extends CallerResolverBase {

    // Probes for the VMStack API and the Robolectric fingerprint; the results are not kept.
    static {
        try {
            Class.forName("dalvik.system.VMStack").getMethod("getStackClass2");
            String callerName = getCallerClassName();
            CallerClassMarker.class.getName().equals(callerName);
        } catch (Throwable unused) {
        }
        String fingerprint = Build.FINGERPRINT;
        if (fingerprint != null) {
            "robolectric".equals(fingerprint);
        }
        new CallerResolverFallback() {
        };
    }

    /**
     * Returns the name of the class that VMStack.getStackClass2 reports, or null if that call
     * throws any Throwable.
     */
    public static String getCallerClassName() {
        try {
            return VMStack.getStackClass2().getName();
        } catch (Throwable unused) {
            return null;
        }
    }
}
