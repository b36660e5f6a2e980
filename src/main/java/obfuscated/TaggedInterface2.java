/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package obfuscated;

public interface TaggedInterface2 {
}
