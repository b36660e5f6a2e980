/*
 * Declares an internal singleton object with no members, visible within its module.
 */
package obfuscated

internal object ObjectHolder6
