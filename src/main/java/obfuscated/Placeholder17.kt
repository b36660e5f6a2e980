/*
 * Empty public class carrying only the DataClassAnnotation and GeneratedMarker annotations.
 */
package obfuscated

@DataClassAnnotation
@GeneratedMarker
class Placeholder17
