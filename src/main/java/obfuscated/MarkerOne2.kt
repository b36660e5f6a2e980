/*
 * Empty class carrying only the AnnotationD annotation, with no members.
 */
package obfuscated

@AnnotationD
class MarkerOne2
