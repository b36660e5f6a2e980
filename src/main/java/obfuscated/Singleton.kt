/*
 * Declares a member-less object that has exactly one instance.
 */
package obfuscated

object Singleton
