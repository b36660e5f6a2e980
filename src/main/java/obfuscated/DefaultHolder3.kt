/*
 * Singleton object marked with AnnotationC that declares no members.
 */
package obfuscated

@AnnotationC
object DefaultHolder3
