/*
 * An annotation kept in compiled binaries but not visible through reflection.
 */
package obfuscated

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.BINARY)
@RetentionMarker
@TargetMarker
public annotation class ExperimentalMarker3
