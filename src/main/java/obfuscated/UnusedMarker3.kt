package obfuscated

@SourceMarker
class UnusedMarker3 {
}
