/*
 * Singleton no-argument function that returns null on every call.
 */
package obfuscated

object NullProvider16 : () -> Nothing? by { null }
