package obfuscated;

/**
 * Has no members and stores no state.
 */
public final class EmptyHolder {
}
