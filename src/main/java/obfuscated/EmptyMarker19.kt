package obfuscated

/**
 * Carries only the class marker annotation and declares no members.
 * Has no members; it carries no state or behavior.
 */
@ClassMarker()
public final class EmptyMarker19 {
}
