package obfuscated

/**
 * Empty class that carries only its annotation and declares no members.
 */
@GeneratedMarker
public class ReservedMarkerO3 {
}
