/*
 * Declares an empty internal class marked only with GeneratedMarker.
 */
package obfuscated

@GeneratedMarker
internal class AnnotatedEmptyHolder {
}
