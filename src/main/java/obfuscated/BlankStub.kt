package obfuscated

/**
 * Empty marker class.
 */
@Suppress("unused")
class BlankStub
