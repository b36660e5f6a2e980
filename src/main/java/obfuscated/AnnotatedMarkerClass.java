/*
 * Declares an empty final class that carries only the TypeMarker annotation.
 */
package obfuscated;

@TypeMarker
public final class AnnotatedMarkerClass {
}
