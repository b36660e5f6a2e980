/*
 * Declares a class with no members and an empty primary constructor.
 */
package obfuscated

class EmptyMarker36(
)
