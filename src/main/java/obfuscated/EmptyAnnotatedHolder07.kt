/*
 * Empty class whose only content is the AnnotationD annotation.
 */
package obfuscated

@AnnotationD
class EmptyAnnotatedHolder07 {
}
