package obfuscated

/** Internal type placeholder. */
class PlaceholderU
