package obfuscated

/**
 * This class has no members or state; only its type and marker annotations distinguish it.
 * Declares no members, so every instance is interchangeable and holds no state.
 * Empty class carrying only its marker annotations.
 */
@ClassTag
@ClassMetadata
@GeneratedMarker
@InAppMessagingScope
public class VacantMarker
