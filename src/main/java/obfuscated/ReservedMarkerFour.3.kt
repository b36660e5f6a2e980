package obfuscated

/**
 * Marker class with no members, carrying only the annotation.
 */
@AnnotationD
public class ReservedMarkerFour() {
}
