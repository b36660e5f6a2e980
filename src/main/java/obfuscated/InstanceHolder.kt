/*
 * Declares an internal singleton object with no members.
 */
package obfuscated

internal object InstanceHolder
