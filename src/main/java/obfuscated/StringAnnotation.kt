/*
 * Wraps one string as an AnnotatedText annotation compared by value.
 */
package obfuscated

@AnnotationMarker
data class StringAnnotation(
    val value: String
) : AnnotatedText.Annotation
