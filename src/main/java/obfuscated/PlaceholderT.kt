package obfuscated

/** Internal type placeholder. */
@GeneratedMarker
class PlaceholderT
