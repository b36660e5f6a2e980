/*
 * Declares an empty marker interface with no members to implement.
 */
package obfuscated;

public interface Marker7 {}
