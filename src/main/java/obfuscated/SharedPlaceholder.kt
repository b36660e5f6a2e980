/*
 * Empty class with no members, state or behaviour of any kind.
 */
package obfuscated

class SharedPlaceholder
