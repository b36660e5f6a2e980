/*
 * Declares an empty interface that has no members of its own.
 */
package obfuscated

public interface MarkerInterface16
