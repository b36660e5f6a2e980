/*
 * Declares an annotated class with no fields, methods or state.
 */
package obfuscated

@GeneratedMarker
public class EmptyHolderTwoO
