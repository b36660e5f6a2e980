package obfuscated

@GeneratedMarker
class PlaceholderMarkerD
