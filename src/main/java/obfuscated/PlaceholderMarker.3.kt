package obfuscated

@GeneratedMarker
class PlaceholderMarker
