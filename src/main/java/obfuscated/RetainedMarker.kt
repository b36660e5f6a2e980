package obfuscated

/**
 * Marker annotation kept in the binary but not visible at runtime.
 */
@AnnotationMarker
@Retention(AnnotationRetention.BINARY)
annotation class RetainedMarker {
    companion object
}
