/*
 * Declares an annotated class with no members, state or behaviour.
 */
package obfuscated

@AnnotationD
class PlaceholderFive2
