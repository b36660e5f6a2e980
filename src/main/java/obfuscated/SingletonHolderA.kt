/*
 * Declares a singleton object with no members.
 */
package obfuscated

object SingletonHolder
