/*
 * Empty final class with no members that carries only the Keep2 annotation.
 */
package obfuscated;

@Keep2
public final class SharedMarker {}
