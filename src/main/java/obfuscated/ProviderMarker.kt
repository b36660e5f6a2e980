/*
 * Defines a class-level annotation that is stored in compiled output but is not visible through
 * reflection.
 */
package obfuscated

import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ProviderMarker
