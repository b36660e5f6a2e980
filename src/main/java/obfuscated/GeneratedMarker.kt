package obfuscated

/** Marker annotation for classes, kept in the binary. */
@MetaAnnotation
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class GeneratedMarker
