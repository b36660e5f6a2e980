package obfuscated

@GeneratedMarker
class PlaceholderA2
