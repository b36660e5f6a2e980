/*
 * Declares an empty annotated class; instances carry no data.
 */
package obfuscated

@GeneratedMarker
public class EmptyHolderR3
