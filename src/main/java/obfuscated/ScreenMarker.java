/*
 * Declares an empty package-private interface annotated KeepMarker, with no members.
 */
package obfuscated;

@KeepMarker
interface ScreenMarker {
}
