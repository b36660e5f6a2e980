/*
 * Parameterless annotation, allowed only on classes, kept at runtime and tagged with TargetMarker.
 */
package obfuscated

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(allowedTargets = [AnnotationTarget.CLASS])
@Retention(value = AnnotationRetention.RUNTIME)
@TargetMarker
public annotation class TypeTagMarker
