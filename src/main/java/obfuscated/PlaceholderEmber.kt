package obfuscated

/**
 * An empty type that defines no fields or methods.
 */
@GeneratedMarker
class PlaceholderEmber {
}
