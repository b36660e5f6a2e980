/*
 * Empty class with no members, annotations or state of its own.
 */
package obfuscated

class PlaceholderEightA
