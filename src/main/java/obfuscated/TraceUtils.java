/*
 * Static helpers over android.os.Trace for checking whether tracing is on and for opening or
 * closing async sections paired by name and cookie.
 */
package obfuscated;

import android.os.Trace;

@SingletonAnnotation
final class TraceUtils {
    private TraceUtils() {}

    @rb2
    public static boolean isEnabled() {
        return Trace.isEnabled();
    }

    public static void beginAsync(int cookie, String name) {
        // Takes the cookie first, the reverse of Trace, which takes the name first.
        Trace.beginAsyncSection(name, cookie);
    }

    public static void endAsync(int cookie, String name) {
        Trace.endAsyncSection(name, cookie);
    }
}
