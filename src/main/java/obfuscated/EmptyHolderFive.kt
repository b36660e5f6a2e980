/*
 * Declares an empty annotated class; it carries no state or behaviour.
 */
package obfuscated

@GeneratedMarker
public class EmptyHolderFive
