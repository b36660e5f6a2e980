package obfuscated

/**
 * No members; nothing depends on its contents.
 */
class PlaceholderHotel
