package obfuscated;

/**
 * Declares no members, so it has no state or behavior of its own.
 * Has no fields or methods. Only the default constructor exists.
 */
final class EmptyPlaceholder {
}
