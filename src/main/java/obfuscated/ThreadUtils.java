package obfuscated;

public final class ThreadUtils
{
    /**
     * Private constructor so the class cannot be instantiated.
     */
    private ThreadUtils() {
    }
}
