package obfuscated

@GeneratedMarker
class Stub93
