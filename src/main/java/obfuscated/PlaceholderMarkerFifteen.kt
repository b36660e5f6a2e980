/*
 * Declares an empty class with no annotations and no members of its own.
 */
package obfuscated

class PlaceholderMarkerFifteen
