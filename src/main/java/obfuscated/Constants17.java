package obfuscated;

/**
 * Holds one constant, DEFAULT_VALUE, fixed at 0, in a class that cannot be instantiated from
 * outside.
 */
public final class Constants17 {
    public static final int DEFAULT_VALUE;
    
    static {
        DEFAULT_VALUE = 0;
        new Constants17();
    }
    
    private Constants17() {
    }
}
