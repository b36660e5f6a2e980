/*
 * A documented annotation for classes, kept at runtime, carrying four meta-annotations.
 */
package obfuscated

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.CLASS
)
@ScopeMarker
@RuntimeMarker
@RetentionMarker
@MetaMarker
annotation class TrackedAnnotation
