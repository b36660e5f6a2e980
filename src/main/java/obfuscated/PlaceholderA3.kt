/*
 * Declares an empty class carrying only the AnnotationD and Marker annotations.
 */
package obfuscated

@AnnotationD
@Marker
class PlaceholderA3
