/*
 * Declares an empty final class carrying only its type marker annotation.
 */
package obfuscated

@TypeMarker
public final class PlaceholderK3 {
}
