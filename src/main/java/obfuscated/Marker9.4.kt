package obfuscated

@GeneratedMarker
class Marker9 {
}
