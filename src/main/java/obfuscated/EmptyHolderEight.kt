/*
 * Declares an annotated class with no fields, constructor arguments or methods.
 */
package obfuscated

@GeneratedMarker
public class EmptyHolderEight
