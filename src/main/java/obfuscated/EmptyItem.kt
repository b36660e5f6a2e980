package obfuscated

/**
 * Stateless type with only a no-argument constructor and no members.
 */
class EmptyItem {
    constructor()
}
