package obfuscated

/**
 * Marked class carrying no members or logic.
 */
@GeneratedMarker
class ReservedStub42
