package obfuscated

/**
 * Empty marked class with no members.
 * Stateless type with only a no-argument constructor and no members.
 * Holds no data; only the type itself is used.
 * Declares no members, so instances have neither state nor behaviour.
 */
@ClassMarker
@GeneratedMarker
@CommonMarker
class EmptyContainer {
    constructor()
}
