package obfuscated

@GeneratedMarker
class StubA
