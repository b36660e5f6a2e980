/*
 * Declares an empty class carrying only the AnnotationD and WR7 annotations.
 */
package obfuscated

@AnnotationD
@WR7
class PlaceholderA7
