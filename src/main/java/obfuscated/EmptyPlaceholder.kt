package obfuscated

/**
 * Carries no members; only its annotations give it meaning.
 * An empty class with no fields, methods or parameters.
 */
@obfuscated.GeneratedMarker
@CommonMarker
class EmptyPlaceholder
