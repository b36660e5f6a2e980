/*
 * Declares an empty annotated class with no state or behaviour.
 */
package obfuscated

@GeneratedMarker
public class EmptyHolderQ7
