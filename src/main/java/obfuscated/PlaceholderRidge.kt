package obfuscated

/**
 * An empty class without properties, methods or constructor arguments.
 */
@GeneratedMarker
class PlaceholderRidge {
}
