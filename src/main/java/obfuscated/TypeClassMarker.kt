/*
 * Documented class annotation with BINARY retention, so it is stored in class files but is not
 * visible through reflection.
 */
package obfuscated

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@QualifierInfo
@AnnotationInfo
@ScopeInfo
@MetaInfo
public annotation class TypeClassMarker
