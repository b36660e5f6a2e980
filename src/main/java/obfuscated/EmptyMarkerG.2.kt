package obfuscated

@ClassMarker
internal class EmptyMarkerG
