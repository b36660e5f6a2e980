package obfuscated

/**
 * Declares no members, so it holds no state and has no behavior.
 * Empty class that carries only the GeneratedMarker annotation.
 */
@GeneratedMarker
class StubA3
