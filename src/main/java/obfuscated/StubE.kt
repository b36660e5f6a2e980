package obfuscated

@GeneratedMarker
class StubE
