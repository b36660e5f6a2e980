package obfuscated

@GeneratedMarker
class Stub8
