/*
 * Declares an annotated class whose only member is an empty, annotated constructor.
 */
package obfuscated

@AnnotationC
class DependencyModule @AnnotationF constructor(
)
