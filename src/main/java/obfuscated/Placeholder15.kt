/*
 * Declares an empty internal class marked with DataClassAnnotation and GeneratedMarker.
 */
package obfuscated

@DataClassAnnotation
@GeneratedMarker
internal class Placeholder15
