package obfuscated;

/**
 * Declares nothing.
 */
public final class EmptyHelper {
}
