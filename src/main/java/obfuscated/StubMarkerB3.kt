/*
 * Memberless public class that exposes nothing beyond its no-argument constructor.
 */
package obfuscated

@GeneratedMarker
public class StubMarkerB3 public constructor()
