/*
 * Documented class annotation kept only in source, so it is absent from compiled classes.
 */
package obfuscated

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
@AnnotationTag
@AnnotationKind
@AnnotationGroup
@AnnotationRole
annotation class SourceTypeMarker
