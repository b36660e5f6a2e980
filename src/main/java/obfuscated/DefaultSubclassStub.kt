package obfuscated

/**
 * Adds nothing to StubBase; it is open, so it can be extended further.
 */
internal open class DefaultSubclassStub : StubBase()
