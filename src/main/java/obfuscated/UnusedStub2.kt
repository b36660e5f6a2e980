package obfuscated

/**
 * Has no fields or methods.
 */
class UnusedStub2
