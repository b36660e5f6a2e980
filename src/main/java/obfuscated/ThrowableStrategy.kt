/*
 * Adds and reads suppressed exceptions, choosing between Throwable's own methods and
 * PlatformSupport's versions by the Android SDK level that BuildVersion reads once by reflection.
 */
package obfuscated

open class ThrowableStrategy : PlatformSupport() {

    /**
     * Below SDK 19 the parent's version runs; at 19 or above, or with no known level,
     * Throwable.addSuppressed is called.
     */
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        BuildVersion.sdkInt
            ?.let {
                if (it < 19) {
                    super.addSuppressed(cause, exception)
                } else {
                    cause.addSuppressed(exception)
                }
            }
            ?: cause.addSuppressed(exception)
    }

    /**
     * Same split, e.g. SDK 21 returns the suppressed array as a list.
     */
    final override fun getSuppressed(exception: Throwable): List<Throwable> {
        return BuildVersion.sdkInt
            ?.let { sdkInt ->
                if (sdkInt < 19) {
                    super.getSuppressed(exception)
                } else {
                    exception.suppressed.asList()
                }
            }
            ?: exception.suppressed.asList()
    }

    /**
     * Describes the current versions of Android
     */
    @TypeMarker
    object BuildVersion {
        /**
         * Gets the version of the software currently installed on this Android device.
         */
        val sdkInt: Int? = run {
            // Null if the class or field is missing or anything throws; zero or below also counts
            // as unknown.
            try {
                Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")
                    .get(null) as? Int
            } catch (_: Throwable) {
                null
            }?.takeIf { it > 0 }
        }
    }
}
