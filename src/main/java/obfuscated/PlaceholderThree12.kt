/*
 * Empty class with no members, marked only by AnnotationD.
 */
package obfuscated

@AnnotationD
class PlaceholderThree12
