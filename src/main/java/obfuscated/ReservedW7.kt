/*
 * Declares an annotated class that has no members at all.
 */
package obfuscated

@ClassMarker
public class ReservedW7
