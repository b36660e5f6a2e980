package obfuscated

/**
 * Declares nothing, so it holds no state and no behavior.
 * Empty class with no members or state.
 */
@GeneratedMarker
class PlaceholderFjord {
}
