package obfuscated

/**
 * Repeatable, source-only marker for classes.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
@Repeatable
annotation class RepeatableMarker
