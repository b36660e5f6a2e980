/*
 * Exposes one shared default instance each of the primary and secondary strategies.
 */
package obfuscated;

public final class Providers
{

    public static final PrimaryStrategy primary = new DefaultPrimaryStrategy();

    public static final SecondaryStrategy secondary = new DefaultSecondaryStrategy();
}
