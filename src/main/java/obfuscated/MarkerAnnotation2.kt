/*
 * Declares a marker annotation with binary retention, kept in compiled classes but not visible
 * through reflection.
 */
package obfuscated

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.BINARY)
@TargetMarker
@UsageMarker
annotation class MarkerAnnotation2
