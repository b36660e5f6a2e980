/*
 * Empty singleton object with no members, annotated with AnnotationC.
 */
package obfuscated

@AnnotationC
object Constants8
