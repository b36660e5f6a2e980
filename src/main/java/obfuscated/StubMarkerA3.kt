/*
 * Empty public class with only a no-argument constructor and no members.
 */
package obfuscated

@GeneratedMarker
public class StubMarkerA3 public constructor()
