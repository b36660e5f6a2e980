/*
 * An empty class carrying only an annotation, with no members.
 */
package obfuscated

@AnnotationD
class EmptyAnnotatedHolderFive
