/*
 * Defines a QualifierMarker-tagged annotation that is kept at runtime, so reflection can read it.
 */
package obfuscated

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@QualifierMarker
annotation class RuntimeMarker3
