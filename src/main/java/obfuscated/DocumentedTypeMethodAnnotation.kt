/*
 * Annotation for classes, functions and constructors that is listed in generated API docs and kept
 * in class files, but cannot be read by reflection at runtime.
 */
package obfuscated

import java.lang.annotation.Documented
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Documented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@RetentionMarker
@TargetedMarker
annotation class DocumentedTypeMethodAnnotation
