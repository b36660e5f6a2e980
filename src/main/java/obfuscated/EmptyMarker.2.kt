package obfuscated

/**
 * Class with no members; instances carry no state.
 */
@GeneratedMarker
class EmptyMarker
