package obfuscated

@GeneratedMarker
class EmptyMarkerG
