package obfuscated

/**
 * Empty class with no members, carrying only its two annotations.
 */
@GeneratedMarker
@TrackingOverlay
class PlaceholderQuartz {
}
