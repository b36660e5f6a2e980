package obfuscated

@GeneratedMarker
class StubD
