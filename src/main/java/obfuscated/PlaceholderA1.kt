package obfuscated

/**
 * Has no members or state; carries just its marker annotations.
 */
@GeneratedMarker
@AnnotationD
@TypeMarker
class PlaceholderA1
