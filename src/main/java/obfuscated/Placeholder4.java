package obfuscated;

/**
 * Empty class with no members.
 * Internal type placeholder.
 */
@AnnotationD
@DataClassAnnotation
@GeneratedMarker
public class Placeholder4 {
}
