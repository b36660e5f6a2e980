/*
 * Declares an empty singleton object with no members or behavior.
 */
package obfuscated

object Instances
