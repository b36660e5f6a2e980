package obfuscated

/**
 * Empty marked class with no members.
 * Has no members or constructor parameters; instances carry no state.
 * Empty class body, so it provides no methods or fields.
 */
@ClassMarker
class EmptyFacade
