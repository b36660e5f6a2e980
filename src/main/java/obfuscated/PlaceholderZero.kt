package obfuscated

/**
 * Empty class; its KeepMarker annotation is the only thing it carries.
 */
@KeepMarker
class PlaceholderZero
