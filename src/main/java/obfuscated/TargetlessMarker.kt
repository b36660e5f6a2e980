package obfuscated

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Annotation that declares no targets.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target()
annotation class TargetlessMarker
