/*
 * Declares an empty object: one shared instance with no members.
 */
package obfuscated

object SingletonHolder8
