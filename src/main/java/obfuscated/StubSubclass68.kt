package obfuscated

/**
 * Open subclass of StubBase that adds no members.
 */
internal open class StubSubclass68 : StubBase()
