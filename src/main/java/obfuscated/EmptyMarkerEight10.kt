/*
 * Declares an empty class with no members and no annotations.
 */
package obfuscated

class EmptyMarkerEight10
