/*
 * Declares an empty annotated class with no members and no supertype besides Any.
 */
package obfuscated

@AnnotationD
class EmptyHolderRFive
