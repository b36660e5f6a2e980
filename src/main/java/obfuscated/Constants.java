package obfuscated;

/**
 * Empty holder class.
 */
public final class Constants {
}
