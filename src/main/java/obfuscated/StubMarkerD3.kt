/*
 * Empty class declaring no state or behavior besides its no-argument constructor.
 */
package obfuscated

@GeneratedMarker
public class StubMarkerD3 public constructor()
