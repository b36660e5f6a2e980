package obfuscated

/**
 * An empty type that defines no fields or methods.
 * Empty class with no members or state.
 */
@GeneratedMarker
class PlaceholderEmber {
}
