package obfuscated

/**
 * An empty class; instances carry no data.
 */
@GeneratedMarker
class EmptyShell
