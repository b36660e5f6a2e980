/*
 * Reads the platform SDK level once, by reflection, when SdkIntHolder initializes. sdkInt is null
 * when the lookup throws or the value is not positive.
 */
package obfuscated

open class AndroidVersion : ThrowableStrategy() {
    @GeneratedMarker
    object SdkIntHolder {
        val sdkInt: Int? = try {
            val sdkInt = Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")[null] as Int?
            if ((sdkInt ?: 0) > 0) sdkInt else null
        } catch (th: Throwable) {
            null
        }
    }
}
