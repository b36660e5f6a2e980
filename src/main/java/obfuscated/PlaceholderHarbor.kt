package obfuscated

/**
 * No members are declared, so it carries no behavior.
 */
@GeneratedMarker
class PlaceholderHarbor {
}
