/*
 * Empty public class carrying only the ClassMarker and DataClassAnnotation annotations.
 */
package obfuscated

@ClassMarker
@DataClassAnnotation
public class StabilityMarkerB
