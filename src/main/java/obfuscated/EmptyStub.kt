package obfuscated

/**
 * Empty marker class.
 * Empty class carrying marker annotations; it has no state or behaviour.
 * Empty class with no members.
 * Carries no members; only its annotations give it meaning.
 * A class with no members.
 * Stateless type with only a no-argument constructor and no members.
 * Marker class with no members.
 * Marker class with no members; its identity is its only content.
 * Has no members or constructor parameters; instances carry no state.
 * Has no members; only the type itself is used.
 * Declares nothing; it has no fields, methods or constructor parameters.
 * Carries no state; only marker annotations applies to it.
 */
@Suppress("unused")
@ClassMarker
@GeneratedMarker
@WR7
@CommonMarker
class EmptyStub {
    constructor()
}
