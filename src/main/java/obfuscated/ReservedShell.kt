/*
 * Declares ReservedShell, an empty public class carrying the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
public class ReservedShell
