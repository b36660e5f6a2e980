/*
 * An annotation for functions that is kept at runtime and included in generated documentation.
 */
package obfuscated

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
@MetaMarker
@MetaTag
@MetaFlag
annotation class RuntimeMethodMarker
