package obfuscated

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@RetentionMarker
@TypeQualifierMarker
annotation class TypeMarker
