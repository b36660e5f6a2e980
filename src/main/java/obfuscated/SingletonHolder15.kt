/*
 * Stateless singleton object with no members, marked only by SingletonAnnotation.
 */
package obfuscated

@SingletonAnnotation
internal object SingletonHolder15
