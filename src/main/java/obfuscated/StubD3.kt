package obfuscated

@GeneratedMarker
class StubD3
