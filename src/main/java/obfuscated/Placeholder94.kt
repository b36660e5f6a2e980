package obfuscated

/**
 * Memberless class whose only content is the GeneratedMarker annotation.
 */
@GeneratedMarker
class Placeholder94
