/*
 * Marker annotation with no members, kept in class files but not visible to reflection at runtime.
 */
package obfuscated

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.BINARY)
@RetentionMarker
@TargetMarker
annotation class ClassAnnotation
