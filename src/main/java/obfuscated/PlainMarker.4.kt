package obfuscated

/**
 * Has no annotation and no members, so instances hold no state.
 */
class PlainMarker
