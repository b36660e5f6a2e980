/*
 * Declares a parameterless annotation that may be placed only on classes and stays visible at
 * runtime.
 */
package obfuscated

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(allowedTargets = [AnnotationTarget.CLASS])
@Retention(value = AnnotationRetention.RUNTIME)
@RetentionMarker
@TargetMarker
public annotation class AnnotationA
