package obfuscated

@GeneratedMarker
class Marker92 {
}
