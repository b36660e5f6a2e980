/*
 * Annotation for classes and functions, retained at runtime so reflection can read it, and itself
 * tagged with SourceMarker.
 */
package obfuscated

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.RUNTIME)
@Target(allowedTargets = [AnnotationTarget.CLASS, AnnotationTarget.FUNCTION])
@SourceMarker
annotation class PreviewOnly
