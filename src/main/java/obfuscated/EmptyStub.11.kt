package obfuscated

/**
 * Declares nothing; it has no fields, methods or constructor parameters.
 */
class EmptyStub
