/*
 * Declares an annotated class that has no members at all.
 */
package obfuscated

@GeneratedMarker
public class EmptyHolderP
