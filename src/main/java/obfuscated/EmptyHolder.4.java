package obfuscated;

/**
 * Declares no fields, methods or constructors.
 */
public final class EmptyHolder {
}
