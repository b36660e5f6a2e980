package obfuscated

@GeneratedMarker
internal class EmptyMarker8
