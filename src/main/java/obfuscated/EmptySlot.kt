package obfuscated

/**
 * Stateless type with only a no-argument constructor and no members.
 * Marker class with no members.
 * Marker class with no members; its identity is its only content.
 * This class declares nothing and holds no state at all.
 */
@WR7
class EmptySlot {
    constructor()
}
