/*
 * Annotation for functions and value parameters, stored in binary output but not visible through
 * reflection.
 */
package obfuscated

@Retention(AnnotationRetention.BINARY)
@Target(allowedTargets = [AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER])
@AnnotationMarker
@ApiMarker
@UsageMarker
@ScopeMarker
annotation class MethodParamAnnotation
