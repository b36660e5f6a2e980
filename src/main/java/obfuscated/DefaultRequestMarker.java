/*
 * Declares an empty package-private final class that implements EmptyMarker15 and is annotated
 * SingletonAnnotation.
 */
package obfuscated;

@SingletonAnnotation
final class DefaultRequestMarker implements EmptyMarker15 {
}
