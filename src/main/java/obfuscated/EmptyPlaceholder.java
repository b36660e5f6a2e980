package obfuscated;

/**
 * Declares no members, so it has no state or behavior of its own.
 */
final class EmptyPlaceholder {
}
