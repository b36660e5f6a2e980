/*
 * Declares a documented annotation kept at runtime, with an empty target list.
 */
package obfuscated

@MustBeDocumented
@tm8
@Target()
@Lb5
@RE7
@Retention(AnnotationRetention.RUNTIME)
public annotation class PreviewAnnotation
