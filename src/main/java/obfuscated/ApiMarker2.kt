package obfuscated

/**
 * Marks API that requires an explicit opt-in.
 */
@MustBeDocumented
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@RequiresOptIn
public annotation class ApiMarker2
