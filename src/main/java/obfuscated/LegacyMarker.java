/*
 * Deprecated class with no members, whose private constructor prevents instances.
 */
package obfuscated;

@Deprecated
@ApiMarker
@InternalApi
public final class LegacyMarker {
    private LegacyMarker() {
    }
}
