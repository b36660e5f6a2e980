/*
 * Marks functions; BINARY retention keeps it in class files, not at runtime.
 */
package obfuscated

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
@MetaMarker
@ScopeMarker
annotation class MethodMarker4
