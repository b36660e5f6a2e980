/*
 * Declares a stateless singleton object marked with SingletonAnnotation.
 */
package obfuscated

@SingletonAnnotation
internal object Singleton4
