package obfuscated

@RetentionMarker
@MarkerAnnotation
@Retention(AnnotationRetention.BINARY)
annotation class ClassRetainedMarker
