package obfuscated

/**
 * Empty class; nothing but the marker annotation is declared.
 */
@CommonMarker
class EmptyPlaceholder
