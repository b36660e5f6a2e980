package obfuscated

/**
 * Empty class with no members or state; it carries only its marker annotations.
 */
@AnnotationD
@WR7
public class ReservedMarkerSeventh
