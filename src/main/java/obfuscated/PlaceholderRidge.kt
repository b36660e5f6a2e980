package obfuscated

/**
 * An empty class without properties, methods or constructor arguments.
 * Empty class with no members or state.
 */
@GeneratedMarker
class PlaceholderRidge {
}
