package obfuscated

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * BINARY retention keeps the annotation in class files but hides it from runtime reflection.
 */
@Retention(AnnotationRetention.BINARY)
@RetentionMarker
@TargetMarker
annotation class MarkerAnnotation
