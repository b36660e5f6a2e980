package obfuscated

@GeneratedMarker
class StubA3
