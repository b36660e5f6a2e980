package obfuscated

/**
 * This class declares no members and only carries the annotation.
 */
@AnnotationD
public class EmptyMarkerH
