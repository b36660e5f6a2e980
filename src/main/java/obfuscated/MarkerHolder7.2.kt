package obfuscated

@GeneratedMarker
class MarkerHolder7
