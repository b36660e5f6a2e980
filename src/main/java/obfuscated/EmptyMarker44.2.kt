package obfuscated

@GeneratedMarker
class EmptyMarker44
