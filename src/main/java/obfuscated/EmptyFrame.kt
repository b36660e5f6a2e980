package obfuscated

/**
 * Stateless type with only a no-argument constructor and no members.
 * Marker class with no members; its identity is its only content.
 */
class EmptyFrame {
    constructor()
}
