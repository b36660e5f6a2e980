/*
 * Declares an empty annotated class holding no fields or methods.
 */
package obfuscated

@GeneratedMarker
public class EmptyHolderR7
