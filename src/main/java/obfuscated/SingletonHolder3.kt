/*
 * Declares an empty singleton object with no members, annotated SingletonObject.
 */
package obfuscated

@SingletonObject
object SingletonHolder3
