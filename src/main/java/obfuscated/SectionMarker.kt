/*
 * Declares an empty class marked with AnnotationD that has no fields or methods.
 */
package obfuscated

@AnnotationD
class SectionMarker {}
