/*
 * Declares an empty singleton object carrying only the SingletonAnnotation annotation.
 */
package obfuscated

@SingletonAnnotation
internal object NonInstantiable7
