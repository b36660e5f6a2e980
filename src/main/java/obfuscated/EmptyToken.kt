package obfuscated

/**
 * A class with no members.
 * Stateless type with only a no-argument constructor and no members.
 * Marker class with no members.
 * Declares no members, so instances carry no state beyond the type.
 * This class has no members, so it is used only as a type.
 * Marker class with no members; its identity is its only content.
 */
@WR7
@GeneratedMarker
internal class EmptyToken {
    constructor()
}
