package obfuscated

/**
 * This class has no members or state; only its type and annotations distinguish it.
 * Carries no members; only its annotations give it meaning.
 * Declares no members, so every instance is interchangeable and holds no state.
 * Empty class carrying only marker annotations.
 * Marker class with no members.
 */
@ClassTag
@GeneratedMarker
@ClassMetadata
public class BlankMarker
