package obfuscated

/**
 * Carries only the annotation and declares no members.
 */
@GeneratedMarker
public class EmptyMarker
