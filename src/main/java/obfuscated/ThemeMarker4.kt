/*
 * Declares an empty class whose only content is the AnnotationD annotation.
 */
package obfuscated

@AnnotationD
class ThemeMarker4 {
}
