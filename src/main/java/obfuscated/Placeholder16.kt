/*
 * Declares an empty public class marked with DataClassAnnotation and GeneratedMarker.
 */
package obfuscated

@DataClassAnnotation
@GeneratedMarker
class Placeholder16
