/*
 * Empty class that carries only the GeneratedMarker annotation and declares no members.
 */
package obfuscated

@GeneratedMarker
public class EmptyHolderF2
