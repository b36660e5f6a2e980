/*
 * Marker interface with no members; it serves only as a type.
 */
package obfuscated;

public interface Listener4 {
}
