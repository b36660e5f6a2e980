/*
 * Declares a source-retention annotation with an empty target list, itself marked by
 * RetentionMarker and MetaMarker.
 */
package obfuscated

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.SOURCE)
@Target()
@RetentionMarker
@MetaMarker
annotation class ExperimentalMarker2
