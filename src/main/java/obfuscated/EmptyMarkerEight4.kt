/*
 * Declares an empty class with no annotations and no members.
 */
package obfuscated

class EmptyMarkerEight4
