package obfuscated

@GeneratedMarker
class StubA4
