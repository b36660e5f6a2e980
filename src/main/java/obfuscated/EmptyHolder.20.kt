package obfuscated

/**
 * Has no members; only the marker annotation is attached.
 */
@CommonMarker
class EmptyHolder
