package obfuscated

/**
 * Empty marked class with no members.
 * A class with no members.
 * Stateless type with only a no-argument constructor and no members.
 * Marker class with no members.
 * Marker class with no members; its identity is its only content.
 * Has no members or constructor parameters; instances carry no state.
 * An empty class; instances carry no data.
 * Has no members, so it carries no state and no behaviour.
 * No members; the class exists only as an annotated type.
 */
@ClassMarker
@WR7
@GeneratedMarker
@CommonMarker
class EmptyShell {
    constructor()
}
