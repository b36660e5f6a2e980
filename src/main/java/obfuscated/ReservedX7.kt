/*
 * Declares an empty annotated class with no fields or methods.
 */
package obfuscated

@ClassMarker
public class ReservedX7
