package obfuscated

@GeneratedMarker
class PlaceholderIota
