/*
 * Memberless class that holds only the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
class StubShell
