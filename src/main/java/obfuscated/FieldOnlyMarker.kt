/*
 * Marker annotation for fields only, kept in source and absent at runtime.
 */
package obfuscated

@MustBeDocumented
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
@MetaMarker
@RetentionMarker
@SourceMarker
annotation class FieldOnlyMarker
