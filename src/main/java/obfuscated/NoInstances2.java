/*
 * Final class whose only constructor is private, so code outside it cannot create one.
 */
package obfuscated;

public final class NoInstances2
{

    private NoInstances2()
    {
    }
}
