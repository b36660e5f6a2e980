package obfuscated

/**
 * Empty marker class.
 * Carries no members; only its annotation gives it meaning.
 * An empty class with no fields or methods.
 */
@Suppress("unused")
@GeneratedMarker
class BlankStub
