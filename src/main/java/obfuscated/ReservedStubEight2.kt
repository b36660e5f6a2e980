/*
 * Declares an empty public class that carries the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
public class ReservedStubEight2
