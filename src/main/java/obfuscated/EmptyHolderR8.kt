/*
 * Declares an annotated class that has no members or state.
 */
package obfuscated

@GeneratedMarker
public class EmptyHolderR8
