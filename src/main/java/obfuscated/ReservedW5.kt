/*
 * An empty class whose only feature is the ClassMarker annotation.
 */
package obfuscated

@ClassMarker
public class ReservedW5
