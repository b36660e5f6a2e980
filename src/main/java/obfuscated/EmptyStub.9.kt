package obfuscated

/**
 * Has no members or constructor parameters; instances carry no state.
 */
class EmptyStub
