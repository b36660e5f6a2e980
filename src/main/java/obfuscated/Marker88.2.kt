package obfuscated

@GeneratedMarker
class Marker88 {
}
