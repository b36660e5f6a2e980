package obfuscated;

/**
 * Holds nothing; the private constructor keeps it from being created.
 */
public final class Constants {
    private Constants() {
    }
}
