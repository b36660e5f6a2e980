package obfuscated

@GeneratedMarker
class EmptyMarker9
