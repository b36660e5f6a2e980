/*
 * Public class with no fields or methods, only a no-argument constructor.
 */
package obfuscated

@GeneratedMarker
public class StubMarkerC3 public constructor()
