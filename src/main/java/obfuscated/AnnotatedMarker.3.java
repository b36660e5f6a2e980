package obfuscated;

/**
 * Carries no members; it exists only to bear the TypeMarker annotation.
 */
@TypeMarker
public interface AnnotatedMarker {
}
