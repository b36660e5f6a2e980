package obfuscated;

/**
 * Empty holder class.
 * Holds nothing; the private constructor keeps it from being created.
 */
public final class Constants {

    private Constants() {}
}
