/*
 * Annotation for functions only, included in generated docs and kept in class files but not
 * exposed to reflection at runtime.
 */
package obfuscated

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
@RetentionMarker
@TargetedMarker
@MetaMarker
@MustBeDocumented
@ScopeMarker
@QualifierMarker
annotation class MethodAnnotation
