/*
 * Documented annotation that applies only to type uses; it is kept in compiled classes but is not
 * visible through reflection.
 */
package obfuscated

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.TYPE)
@Legacy
@ObfuscatedRetention
@Experimental
annotation class TypeUseAnnotation
