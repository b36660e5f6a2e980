package obfuscated

/**
 * The annotation is kept in the class files but is not visible by reflection at runtime.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@RetentionMarker
@MetaMarker
annotation class TrackedAnnotation
