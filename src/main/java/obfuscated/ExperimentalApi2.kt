/*
 * Opt-in style marker for classes, functions and constructors, kept in class files but not visible
 * at runtime.
 */
package obfuscated

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@ApiLevelMarker
@RetentionMarker
@MetaAnnotation
@UsageMarker
annotation class ExperimentalApi2
