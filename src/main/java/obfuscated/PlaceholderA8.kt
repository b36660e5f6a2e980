package obfuscated

/**
 * Empty class with only its marker annotations.
 */
@AnnotationD
@Extent
@TypeMarker
class PlaceholderA8
