/*
 * Annotation allowed only on constructors, kept in compiled class files but not visible through
 * runtime reflection.
 */
package obfuscated

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
@RetentionMarker
@MetaAnnotation
public annotation class ConstructorTarget
