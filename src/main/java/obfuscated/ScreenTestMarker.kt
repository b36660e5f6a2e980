/*
 * Declares a marker annotation for classes, functions and constructors. With BINARY retention it
 * is stored in compiled classes but cannot be seen through reflection.
 */
package obfuscated

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CONSTRUCTOR
)
@RetentionMarker
@SourceMarker
annotation class ScreenTestMarker
