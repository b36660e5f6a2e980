package obfuscated

/**
 * An empty class with no fields or methods.
 */
@GeneratedMarker
class BlankStub
