package obfuscated

/**
 * Declares no members or annotation; instances carry no state at all.
 * No members; only the annotation.
 */
@GeneratedMarker
class EmptyHolderH0
