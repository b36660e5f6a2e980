package obfuscated

/**
 * Carries only the class marker annotation and declares no members.
 */
@ClassMarker()
public final class EmptyMarker8 {
}
