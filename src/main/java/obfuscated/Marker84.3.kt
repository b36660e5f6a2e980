package obfuscated

@GeneratedMarker
class Marker84 {
}
