package obfuscated

@GeneratedMarker
class EmptyMarkerDelta
