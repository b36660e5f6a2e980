package obfuscated

@GeneratedMarker
class Stub88
