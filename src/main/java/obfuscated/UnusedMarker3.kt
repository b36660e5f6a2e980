package obfuscated

/**
 * Empty class annotated with SourceMarker and Keep, carrying no members or state.
 */
@SourceMarker
@Keep
class UnusedMarker3 {
}
