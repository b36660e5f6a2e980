package obfuscated

@GeneratedMarker
class EmptyMarker4
