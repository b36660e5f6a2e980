package obfuscated

@ClassMarker
class EmptyMarker13 {
}
