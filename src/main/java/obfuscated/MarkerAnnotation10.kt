/*
 * Source-retained, memberless marker for functions, fields and value parameters.
 */
package obfuscated

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@MarkerA
@MustBeDocumented
@MarkerB
@Retention(AnnotationRetention.SOURCE)
@MetaAnnotation
annotation class MarkerAnnotation10
