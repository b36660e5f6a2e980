/*
 * Declares an empty class carrying just the ClassMarker annotation.
 */
package obfuscated

@ClassMarker
public class ReservedX2
