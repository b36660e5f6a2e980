package obfuscated;

/**
 * The private constructor and lack of members mean nobody outside can instantiate it.
 */
public final class ConstantsHolder {
    private ConstantsHolder() {
    }
}
