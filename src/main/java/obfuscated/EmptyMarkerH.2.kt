package obfuscated

@GeneratedMarker
class EmptyMarkerH
