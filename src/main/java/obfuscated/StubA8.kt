package obfuscated

@GeneratedMarker
class StubA8
