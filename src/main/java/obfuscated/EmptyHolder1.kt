package obfuscated

/**
 * Empty class carrying only marker annotations; it holds no state.
 * Carries only annotations and declares no members.
 */
@ClassMarker
@ObfuscatedKotlinMetadata
class EmptyHolder1
