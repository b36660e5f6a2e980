/*
 * Object declaration with no members; it has exactly one instance.
 */
package obfuscated

object Singleton77
