/*
 * Declares a marker annotation kept only in source. It can tag classes, fields, functions,
 * parameters and other annotations, and it carries two marker annotations itself.
 */
package obfuscated

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.ANNOTATION_CLASS
)
@MetaMarker
@MetaQualifier
annotation class ApiMarkerAnnotation
