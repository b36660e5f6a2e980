/*
 * Declares an annotated class that defines no members of its own.
 */
package obfuscated

@GeneratedMarker
public class EmptyHolderR2
