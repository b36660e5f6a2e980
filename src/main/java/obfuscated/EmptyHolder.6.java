package obfuscated;

/**
 * Final and memberless: no state, no behavior and no subclasses.
 */
public final class EmptyHolder {
}
