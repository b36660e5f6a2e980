package obfuscated

/** Internal type placeholder. */
@GeneratedMarker
class Placeholder2
