/*
 * Declares an empty annotated class with nothing inside it.
 */
package obfuscated

@GeneratedMarker
public class EmptyHolderS3
