/*
 * Empty class with no members, annotations or constructor parameters.
 */
package obfuscated

class PlaceholderEightP
