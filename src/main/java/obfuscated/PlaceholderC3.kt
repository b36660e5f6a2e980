package obfuscated

@GeneratedMarker
class PlaceholderC3
