/*
 * An annotated class with an empty body and no behaviour.
 */
package obfuscated

@AnnotationD
class EmptyAnnotatedHolderThree
