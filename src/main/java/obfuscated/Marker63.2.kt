package obfuscated

@GeneratedMarker
class Marker63 {
}
