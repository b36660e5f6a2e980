package obfuscated;

/**
 * Marker interface with no members; implementing it adds no behaviour.
 * Marker interface with no members, so implementing it adds nothing.
 */
public interface CallbackMarker {
}
