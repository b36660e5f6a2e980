package obfuscated

/**
 * Declares nothing, so it holds no state and no behavior.
 */
@GeneratedMarker
class PlaceholderFjord {
}
