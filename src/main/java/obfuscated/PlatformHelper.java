/*
 * Final class whose only constructor is private, so nothing outside can instantiate it.
 */
package obfuscated;

public final class PlatformHelper {
    private PlatformHelper() {}
}
