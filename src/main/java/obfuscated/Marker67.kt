package obfuscated

@GeneratedMarker
class Marker67 {
}
