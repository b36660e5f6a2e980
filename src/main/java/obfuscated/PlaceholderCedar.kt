package obfuscated

/**
 * No members are declared, so instances carry no state.
 */
@GeneratedMarker
class PlaceholderCedar {
}
