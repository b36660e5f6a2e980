/*
 * Empty class marked with AnnotationD; it declares no members.
 */
package obfuscated

@AnnotationD
class PlaceholderThree5
