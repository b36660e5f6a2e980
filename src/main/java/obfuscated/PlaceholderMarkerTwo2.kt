/*
 * An empty final class, holding no members and no behavior.
 */
package obfuscated

public final class PlaceholderMarkerTwo2 {}
