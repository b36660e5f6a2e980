package obfuscated

/**
 * Empty marker class.
 * Declares no members and holds no state.
 */
@Suppress("unused")
class SpareStub
