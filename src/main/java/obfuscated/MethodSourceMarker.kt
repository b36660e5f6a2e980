/*
 * Function annotation with SOURCE retention, so the compiler discards it.
 */
package obfuscated

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
@AnnotationInfo
@MetaInfo
annotation class MethodSourceMarker
