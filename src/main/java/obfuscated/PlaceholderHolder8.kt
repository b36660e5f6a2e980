/*
 * Annotated class with no members and no state.
 */
package obfuscated

@GeneratedMarker
class PlaceholderHolder8
