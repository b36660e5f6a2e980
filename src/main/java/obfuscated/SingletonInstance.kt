/*
 * Internal object with no members, annotated with SingletonAnnotation.
 */
package obfuscated

@SingletonAnnotation
internal object SingletonInstance
