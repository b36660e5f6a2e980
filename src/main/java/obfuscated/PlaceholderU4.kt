package obfuscated

/** Internal type placeholder. */
@GeneratedMarker
class PlaceholderU4
