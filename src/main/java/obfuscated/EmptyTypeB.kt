package obfuscated

/**
 * An empty class definition.
 */
class EmptyTypeB
