package obfuscated;

/**
 * Cannot be instantiated; holds no members.
 * Holds nothing; the private constructor keeps it from being created.
 */
public final class StaticHelpers {
    private StaticHelpers() {
    }
}
