/*
 * Declares an empty class that is annotated with GeneratedMarker only.
 */
package obfuscated

@GeneratedMarker
public class ReservedStubEightE
