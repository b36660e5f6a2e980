package obfuscated

@GeneratedMarker
class StubE0
