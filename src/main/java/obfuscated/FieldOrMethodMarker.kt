/*
 * Defines an annotation for fields and functions that is stored in compiled class files but is not
 * visible through reflection.
 */
package obfuscated

import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class FieldOrMethodMarker
