/*
 * Declares an empty public class marked with GeneratedMarker.
 */
package obfuscated

@GeneratedMarker
public class ReservedStubZeroF
