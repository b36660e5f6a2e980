/*
 * Declares a public interface with no members or supertypes.
 */
package obfuscated

public interface EmptyMarkerNineteen3
