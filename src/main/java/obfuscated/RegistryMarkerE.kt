/*
 * Empty class carrying only a marker annotation and a no-argument constructor.
 */
package obfuscated

@GeneratedMarker
public class RegistryMarkerE public constructor()
