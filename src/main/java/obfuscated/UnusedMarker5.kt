package obfuscated

@SourceMarker
class UnusedMarker5 {
}
