package obfuscated

@GeneratedMarker
class StubA1
