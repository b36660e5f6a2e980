/*
 * Declares an empty class whose sole content is the AnnotationD annotation.
 */
package obfuscated

@AnnotationD


class EmptyHolderThree3
