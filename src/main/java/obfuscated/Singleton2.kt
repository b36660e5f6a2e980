/*
 * Declares an empty singleton object named Singleton, with no members.
 */
package obfuscated

object Singleton
