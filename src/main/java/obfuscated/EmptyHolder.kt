package obfuscated

/**
 * Has no members; it is only a type marker.
 * Stateless type with only a no-argument constructor and no members.
 * Has no fields or methods; instances differ only by identity.
 * Has no members, so two instances are equal only when identical.
 * Class with no members or state.
 * Has no members, so it carries no state and no behaviour.
 * No members are declared, so instances carry no data.
 * Has no state or members; instances carry nothing to tell apart.
 * Declares no members, so instances differ only by identity.
 * Empty marked class with no members.
 * Has no members or state.
 * A class with no members.
 * Declares no members, so instances carry no state beyond the type.
 * Marker class with no members; its identity is its only content.
 */
@GeneratedMarker
@ClassMarker
@CommonMarker
@WR7
class EmptyHolder {
    constructor()
}
