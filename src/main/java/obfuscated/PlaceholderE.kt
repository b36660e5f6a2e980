/*
 * Empty class declaration with no members of its own.
 */
package obfuscated

class PlaceholderE
