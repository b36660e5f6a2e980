package obfuscated;

import android.content.Context;

/**
 * Static holder for an application context and a flag.
 */
@Annotation3
public class AppContextHolder3 {
    public static Context appContext;
    /**
     * Both fields start null. cachedFlag is boxed, so unboxing it before it is assigned throws
     * NullPointerException.
     */
    public static Boolean cachedFlag;
}
