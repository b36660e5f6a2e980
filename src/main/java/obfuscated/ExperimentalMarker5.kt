/*
 * Marks a declaration as needing opt-in, and the compiler checks this opt-in at each use site.
 */
package obfuscated

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.BINARY)
@RequiresOptIn
annotation class ExperimentalMarker5
