package obfuscated

/**
 * No members are declared, so it carries no behavior.
 * Empty class with no members or state.
 */
@GeneratedMarker
class PlaceholderHarbor {
}
