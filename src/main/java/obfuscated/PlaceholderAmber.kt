package obfuscated

/**
 * Declares no members, so it carries neither state nor behavior.
 */
@GeneratedMarker
class PlaceholderAmber {
}
