package obfuscated

@GeneratedMarker
class Marker72 {
}
