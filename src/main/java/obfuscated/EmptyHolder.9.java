package obfuscated;

/**
 * A final class with no members.
 */
public final class EmptyHolder {
}
