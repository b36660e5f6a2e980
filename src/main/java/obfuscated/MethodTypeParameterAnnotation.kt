/*
 * Documented marker annotation for functions, type parameters and type uses. With binary retention
 * it is kept in class files but cannot be seen through reflection at runtime.
 */
package obfuscated

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.TYPE_PARAMETER,
    AnnotationTarget.TYPE
)
@TypeQualifier
@QualifierHierarchy
@QualifierDefault
public annotation class MethodTypeParameterAnnotation
