package obfuscated

/**
 * A plain empty class, without annotations, members or any behaviour.
 */
class ReservedHolderT3
