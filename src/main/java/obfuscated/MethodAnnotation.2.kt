package obfuscated

/**
 * Applies only to functions and is kept in class files but not at runtime.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
@MetaMarker
@MustBeDocumented
@ScopeMarker
@QualifierMarker
public annotation class MethodAnnotation
