/*
 * Declares an empty class that carries the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
public class ReservedStubNine2
