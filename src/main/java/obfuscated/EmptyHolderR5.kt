/*
 * Declares an annotated class with no properties or functions.
 */
package obfuscated

@GeneratedMarker
public class EmptyHolderR5
