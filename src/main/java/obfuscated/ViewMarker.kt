/*
 * Declares an empty class with no members, state or annotations.
 */
package obfuscated

class ViewMarker
