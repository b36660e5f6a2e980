package obfuscated

@ClassMarker
internal class EmptyMarkerH
