/*
 * KeyHolder implementation that exposes a set of keys of any type.
 */
package obfuscated

class SetBackedHolder(val keys: Set<*>) : KeyHolder
