package obfuscated;

/**
 * Has no members and a private constructor, so it cannot be instantiated.
 */
public final class Utilities
{
    private Utilities()
    {
    }
}
