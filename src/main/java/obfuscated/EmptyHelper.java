package obfuscated;

/**
 * Declares nothing.
 * Holds no state. Its no-argument constructor does nothing beyond creating the object.
 */
public final class EmptyHelper {
}
