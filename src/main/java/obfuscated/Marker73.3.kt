package obfuscated

@GeneratedMarker
class Marker73 {
}
