package obfuscated

@GeneratedMarker
class Stub94
