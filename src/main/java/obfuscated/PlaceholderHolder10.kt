/*
 * Declares an empty marked class with no members or behavior.
 */
package obfuscated

@TypeMarker
class PlaceholderHolder
