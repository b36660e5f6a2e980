package obfuscated

@GeneratedMarker
class Marker8 {
}
