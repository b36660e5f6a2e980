package obfuscated

/**
 * Empty class carrying only the GeneratedMarker annotation and no members.
 */
@GeneratedMarker
class PrepaidPlaceholderFour
