package obfuscated

/**
 * Marker type with no state or members.
 * Has no members; only its type is used.
 */
@StableMarker
class ConfigStub
