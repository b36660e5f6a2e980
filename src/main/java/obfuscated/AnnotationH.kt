/*
 * Declares an annotation kept in binaries, usable on classes and functions.
 */
package obfuscated

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@ResType()
@XMember()
@AnnotationMarker()
public annotation class AnnotationH
