package obfuscated

@GeneratedMarker
class BlankMarker
