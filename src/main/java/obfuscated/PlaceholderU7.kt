package obfuscated

/** Internal type placeholder. */
@GeneratedMarker
class PlaceholderU7
