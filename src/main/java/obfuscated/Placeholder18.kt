/*
 * Empty internal class carrying only the DataClassAnnotation and GeneratedMarker annotations.
 */
package obfuscated

@DataClassAnnotation
@GeneratedMarker
internal class Placeholder18
