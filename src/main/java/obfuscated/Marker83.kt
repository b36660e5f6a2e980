package obfuscated

@GeneratedMarker
class Marker83 {
}
