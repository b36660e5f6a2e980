package obfuscated

/**
 * Empty class annotated with SourceMarker, carrying no members or state.
 */
@SourceMarker
class UnusedMarker11 {
}
