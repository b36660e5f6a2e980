/*
 * Annotation for classes, kept in compiled binaries but not visible to runtime reflection.
 */
package obfuscated

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@RetentionMarker
@MetaAnnotation
@OptInMarker
annotation class InternalApi
