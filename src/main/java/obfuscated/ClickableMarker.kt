/*
 * Declares a documented annotation kept in class files but not visible to runtime reflection.
 */
package obfuscated

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@AnnotationA
@AnnotationB
@AnnotationC
annotation class ClickableMarker
