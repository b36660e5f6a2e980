package obfuscated

/**
 * Declares no members, so it carries neither state nor behavior.
 * This is a marker type with no members.
 */
@GeneratedMarker
@TrackingOverlay
class PlaceholderAmber {
}
