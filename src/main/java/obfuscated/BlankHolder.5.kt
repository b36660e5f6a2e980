package obfuscated

/**
 * An empty class with no state of its own.
 */
@GeneratedMarker
class BlankHolder
