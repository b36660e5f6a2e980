/*
 * Final class with no members beyond its public no-argument constructor.
 */
package obfuscated;

public final class EmptyHolder41
{

    public EmptyHolder41()
    {
    }
}
