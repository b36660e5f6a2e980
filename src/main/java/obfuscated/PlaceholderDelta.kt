package obfuscated

/**
 * Empty class with no members; its annotation is its only content.
 * No members; nothing depends on its contents.
 * Empty class with no members or state.
 * Empty class with no members.
 */
@GeneratedMarker
class PlaceholderDelta
