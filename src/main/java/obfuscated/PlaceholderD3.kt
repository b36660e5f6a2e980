package obfuscated

@GeneratedMarker
class PlaceholderD3
