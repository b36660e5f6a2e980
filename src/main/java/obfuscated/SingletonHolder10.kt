/*
 * Private annotated object with no members, visible only within this file.
 */
package obfuscated

@SingletonAnnotation
private object SingletonHolder10
