/*
 * Empty class with no members, state or behavior of its own.
 */
package obfuscated

class IdleHolder
