package obfuscated

@GeneratedMarker
class EmptyMarkerAlpha
