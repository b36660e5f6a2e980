package obfuscated

/**
 * This class declares no members and only carries the annotations.
 */
@AnnotationD
@GeneratedMarker
@ClassMarker
public class EmptyMarkerH
