package obfuscated

/** Marker annotation for classes, kept in the binary. */
@Retention(AnnotationRetention.BINARY)
annotation class Retained
