/*
 * Annotation without parameters, kept at runtime so it can be read reflectively.
 */
package obfuscated

@RuntimeMeta
@Retention(AnnotationRetention.RUNTIME)
public annotation class RuntimeAnnotation {
}
