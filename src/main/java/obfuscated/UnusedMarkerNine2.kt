package obfuscated

/**
 * Empty class carrying only the marker annotation, with no state.
 * Declares no members, constructor parameters or supertype.
 */
@GeneratedMarker
public class UnusedMarkerNine2
