package obfuscated

/**
 * This class has no members or state; only its type and annotations distinguish it.
 * Carries no state or behavior; instances exist only to be created.
 * Marker class with no members; its identity is its only content.
 * Marker class with no members.
 * Has no members; only its type is used.
 * Class with no members; instances carry no state.
 * Holds no state or behaviour; only its type is used.
 * Declares no members, so every instance is interchangeable and holds no state.
 * A class with no members.
 */
@ClassTag
@GeneratedMarker
@ClassMetadata
@SystemGenerated
@WR7
@InAppMessagingScope
public class EmptyMarker {
    constructor()
}
