package obfuscated;

/**
 * Adds no members; it only narrows sp5 to a distinct type.
 */
public interface ScopeMarker extends sp5 {
}
