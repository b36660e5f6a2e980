/*
 * Declares a memberless annotation kept in compiled output but hidden from runtime reflection.
 */
package obfuscated

@Retention(AnnotationRetention.BINARY)
@RetentionMarker
@TargetMarker
annotation class AnnotationHolderC2
