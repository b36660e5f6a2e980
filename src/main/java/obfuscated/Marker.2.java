package obfuscated;

/**
 * Deprecated, package-private, and declares no members.
 */
@Deprecated
interface Marker
{
}
