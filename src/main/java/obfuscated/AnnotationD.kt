package obfuscated

import kotlin.annotation.AnnotationTarget.CLASS
import kotlin.annotation.AnnotationTarget.CONSTRUCTOR
import kotlin.annotation.AnnotationTarget.EXPRESSION
import kotlin.annotation.AnnotationTarget.FIELD
import kotlin.annotation.AnnotationTarget.FILE
import kotlin.annotation.AnnotationTarget.FUNCTION
import kotlin.annotation.AnnotationTarget.LOCAL_VARIABLE
import kotlin.annotation.AnnotationTarget.PROPERTY
import kotlin.annotation.AnnotationTarget.PROPERTY_GETTER
import kotlin.annotation.AnnotationTarget.PROPERTY_SETTER
import kotlin.annotation.AnnotationTarget.TYPEALIAS
import kotlin.annotation.AnnotationTarget.VALUE_PARAMETER

/**
 * A marker the compiled code carries on files, classes and members; it has no effect at run time.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(CLASS, FILE, FUNCTION, PROPERTY, FIELD, CONSTRUCTOR, PROPERTY_GETTER, PROPERTY_SETTER, VALUE_PARAMETER, TYPEALIAS, LOCAL_VARIABLE, EXPRESSION)
annotation class AnnotationD
