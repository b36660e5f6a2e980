/*
 * Declares an empty marker-annotated class with no body.
 */
package obfuscated

@ClassMarker
public class ReservedW2
