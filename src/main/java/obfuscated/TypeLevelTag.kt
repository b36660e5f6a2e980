/*
 * Repeatable class annotation that is kept in compiled binaries but is not visible to runtime
 * reflection.
 */
package obfuscated

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Repeatable
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@RetentionMarker
@TypeMarker
public annotation class TypeLevelTag
