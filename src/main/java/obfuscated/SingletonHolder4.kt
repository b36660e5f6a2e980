/*
 * Private singleton object with no members, marked with SingletonAnnotation.
 */
package obfuscated

@SingletonAnnotation
private object SingletonHolder4
