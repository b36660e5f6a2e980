package obfuscated;

/**
 * Marker interface with no members, so implementing it adds no behavior.
 */
public interface Tagged7 {
}
