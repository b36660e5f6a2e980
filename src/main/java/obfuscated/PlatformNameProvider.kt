/*
 * Function that reads the platform string from the given PlatformInfo2's platformSource anew on
 * each call.
 */
package obfuscated

private class PlatformNameProvider(private val outer: PlatformInfo2 ) : Function0<String> {
    override fun invoke(): String = outer.platformSource.platform
}
