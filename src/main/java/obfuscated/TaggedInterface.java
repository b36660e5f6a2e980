/*
 * Declares an empty public interface with no methods to implement.
 */
package obfuscated;

public interface TaggedInterface {
}
