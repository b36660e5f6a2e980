/*
 * Declares an annotated class with no fields or methods.
 */
package obfuscated

@GeneratedMarker
public class EmptyHolderQ2
