package obfuscated;

/**
 * Empty holder with no members.
 * Holds no state and cannot be instantiated.
 * Final and memberless: no state, no behavior and no subclasses.
 * Empty class with no members.
 * Has no members and stores no state.
 * Has no members, and the private constructor blocks instantiation.
 * A final class with no members.
 */
public final class EmptyHolder {

    private EmptyHolder() {}
}
