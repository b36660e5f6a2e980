package obfuscated

@SourceMarker
class UnusedMarker2 {
}
