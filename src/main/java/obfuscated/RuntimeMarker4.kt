/*
 * Annotation kept at runtime so reflection can read it; it is itself tagged ExperimentalMarker10.
 */
package obfuscated

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@ExperimentalMarker10
@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeMarker4
