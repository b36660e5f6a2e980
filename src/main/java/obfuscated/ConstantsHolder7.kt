/*
 * Declares an empty singleton object with no members or initializer.
 */
package obfuscated

object ConstantsHolder7
