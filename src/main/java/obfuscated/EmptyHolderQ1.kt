/*
 * Declares an empty class marked with ClassMarker, holding no state.
 */
package obfuscated

@ClassMarker
public class EmptyHolderQ1
