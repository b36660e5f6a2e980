/*
 * Annotation with binary retention and no allowed targets, plus a nested annotation and an object.
 */
package obfuscated

@MetaAnnotation
@RetentionMarker
@Target(allowedTargets = [])
@Retention(AnnotationRetention.BINARY)
annotation class OptInMarker() {
    @RetentionMarker
    @Retention(AnnotationRetention.BINARY)
    annotation class ExperimentalUse

    object Defaults
}
