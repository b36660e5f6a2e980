package obfuscated

/**
 * Placeholder class with no implementation.
 */
class MarkerStubFourteenPlaceholder
