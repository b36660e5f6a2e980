/*
 * Declares an empty interface with no members of its own.
 */
package obfuscated

public interface Tag4
