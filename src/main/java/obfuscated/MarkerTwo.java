/*
 * Declares an empty public marker interface with no members.
 */
package obfuscated;

public interface MarkerTwo {
}
