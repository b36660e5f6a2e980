package obfuscated;

/**
 * Declares no methods, so implementing it only tags a type.
 * Deprecated, and declares no members.
 * Declares no methods, so any class can implement it without extra code.
 * Declares no members; implementing it only tags a type.
 * Declares no methods; implementing it only tags a type.
 */
@Deprecated
public interface Marker {
}
