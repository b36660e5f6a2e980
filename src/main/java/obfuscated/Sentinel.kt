/*
 * Private singleton with no members, usable only in this file as a unique identity.
 */
package obfuscated

@SingletonAnnotation
private object Sentinel
