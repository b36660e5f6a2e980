/*
 * Declares an empty singleton object with no members.
 */
package obfuscated

object UtilityHolder
