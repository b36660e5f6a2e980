package obfuscated

@GeneratedMarker
class Marker85 {
}
