package obfuscated

/**
 * Empty class body, so it provides no methods or fields.
 */
class EmptyFacade
