/*
 * Runtime-retained, documented annotation allowed only on annotation classes, and annotated with
 * itself.
 */
package obfuscated

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(
    allowedTargets = [
        AnnotationTarget.ANNOTATION_CLASS
    ]
)
@AnnotationMarker
@MetaAnnotation
annotation class MetaAnnotation
