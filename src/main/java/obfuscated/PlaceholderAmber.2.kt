package obfuscated

/**
 * This is a marker type with no members.
 */
@TrackingOverlay
class PlaceholderAmber
